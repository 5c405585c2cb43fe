package serializer

import kotlinx.serialization.StringFormat

class StringFormatSerializer(val format: StringFormat)
