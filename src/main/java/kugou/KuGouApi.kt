/*
 * Fetches lyrics from the configured KuGou server in two blocking requests. The first is a search
 * that takes its first candidate. The second downloads that candidate's LRC by id and access key.
 * The result is null when the server setting is absent, a response is not successful, or no
 * candidate or content comes back.
 */
package kugou

import android.util.Base64
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.ApiConstants
import okhttp3.OkHttpClient

/** KuGou's lyric search: the candidates for a keyword, then the first one's LRC, sent in base64. */
class KuGouApi(private val client: OkHttpClient) {
    fun searchLyrics(keyword: String): String? {
        val base = ApiConstants.baseUrl("kugou") ?: return null
        // newBuilder resolves the path relative to the base, so the base needs a trailing slash to
        // keep its last segment.
        val search = base.newBuilder("search")!!.addQueryParameter("keyword", keyword).build()
        val candidate = ApiConstants.getJson(client, search.toString())?.get("candidates")?.jsonArray?.firstOrNull()?.jsonObject ?: return null
        val download = base.newBuilder("download")!!.addQueryParameter("id", candidate["id"]!!.jsonPrimitive.content)
            .addQueryParameter("accesskey", candidate["accesskey"]!!.jsonPrimitive.content).addQueryParameter("fmt", "lrc").build()
        val content = ApiConstants.getJson(client, download.toString())?.get("content")?.jsonPrimitive?.content ?: return null
        // The content field is base64 text, and decoding it gives the LRC bytes, read with the
        // platform's default charset.
        return String(Base64.decode(content, Base64.DEFAULT))
    }
}
