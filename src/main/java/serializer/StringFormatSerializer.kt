package serializer

import kotlinx.serialization.StringFormat

class StringFormatSerializer(format: StringFormat)
