// Stand-in for an R8-merged class; kind 17 is retrofit2.Retrofit.Builder: e() is baseUrl, b the
// OkHttp client, d the converter factories, g() build and m() create. Retrofit is not served: m()
// gives a proxy of the API interface whose calls fail, as no call is declared yet.
package androidx.work.impl.model

import java.lang.reflect.Proxy
import okhttp3.OkHttpClient

class i_2(@JvmField val kind: Int) {
    @JvmField var a: String? = null
    @JvmField var b: OkHttpClient? = null
    @JvmField val d: MutableList<Any?> = ArrayList()

    fun e(baseUrl: String) { a = baseUrl }

    fun g() = this

    fun m(service: Class<*>): Any = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
        throw UnsupportedOperationException("$a${method.name}")
    }
}
