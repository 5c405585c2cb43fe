/*
 * Holds the one shared OkHttp client, which is null until something sets it.
 */
package http

import okhttp3.OkHttpClient

/** The shared OkHttp client, built once by the application component. */
object OkHttpHolder {
    var client: OkHttpClient? = null
}
