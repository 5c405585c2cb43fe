package converter

import okhttp3.MediaType
import serializer.StringFormatSerializer

class SerializationConverterFactory(contentType: MediaType, serializer: StringFormatSerializer)
