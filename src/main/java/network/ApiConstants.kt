/*
 * Shared network helpers for the lyric sources. They provide a lenient JSON parser, the JSON media
 * type, a server address read from the Setting preferences, and a blocking GET that parses its
 * answer as a JSON object.
 */
package network

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import remix.myplayer.App

object ApiConstants {
    /**
     * Unknown keys are ignored, so extra fields from a server do not break decoding.
     */
    val json = Json { ignoreUnknownKeys = true }
    val contentType: MediaType = "application/json".toMediaType()

    /** The base address of the lyric server [name]: the setting "<name>_server"; without it the source is off. */
    fun baseUrl(name: String): HttpUrl? =
        App.context.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("${name}_server", null)?.toHttpUrl()

    /** The JSON object that a GET of [url] answers, or null if the request fails. */
    fun getJson(client: OkHttpClient, url: String): JsonObject? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) json.parseToJsonElement(response.body.string()).jsonObject else null
        }
}
