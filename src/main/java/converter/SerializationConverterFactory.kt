/*
 * A Retrofit converter factory that hands both request and response conversion to
 * kotlinx.serialization's factory. That factory is built from the given serializer's format and
 * content type.
 */
package converter

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import serializer.StringFormatSerializer

/** Retrofit converters reading and writing bodies of [contentType] with the serializer's format. */
class SerializationConverterFactory(contentType: MediaType, serializer: StringFormatSerializer) : Converter.Factory() {
    /**
     * This is built once per factory. A null from the delegate tells Retrofit to try the next
     * registered factory.
     */
    private val factory = serializer.format.asConverterFactory(contentType)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
