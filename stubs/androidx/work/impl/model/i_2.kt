// Stand-in for an R8-merged class; kind 17 is retrofit2.Retrofit.Builder: e() is baseUrl, b the
// OkHttp client, d the converter factories, g() build and m() create. Hands on to Retrofit.
package androidx.work.impl.model

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class i_2(@JvmField val kind: Int) {
    @JvmField var a: String? = null
    @JvmField var b: OkHttpClient? = null
    @JvmField val d: MutableList<Any?> = ArrayList()

    fun e(baseUrl: String) { a = baseUrl }

    fun g() = this

    /**
     * Each call builds a new Retrofit; kind is ignored.
     */
    fun <T> m(service: Class<T>): T = Retrofit.Builder().baseUrl(a!!).client(b!!)
        .apply { d.forEach { addConverterFactory(it as Converter.Factory) } }.build().create(service)
}
