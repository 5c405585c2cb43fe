package song.qq

import android.content.Context
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.ApiConstants
import okhttp3.OkHttpClient

/** NetEase's music API: the songs that a search finds, then a song's LRC. */
class NeteaseApi(context: Context, private val client: OkHttpClient) {
    fun searchLyrics(keywords: String): String? {
        val base = ApiConstants.baseUrl("netease") ?: return null
        val search = base.newBuilder("search/get")!!.addQueryParameter("s", keywords).addQueryParameter("type", "1").addQueryParameter("limit", "1").build()
        val song = ApiConstants.getJson(client, search.toString())?.get("result")?.jsonObject?.get("songs")?.jsonArray?.firstOrNull()?.jsonObject ?: return null
        val lyric = base.newBuilder("song/lyric")!!.addQueryParameter("id", song["id"]!!.jsonPrimitive.content).addQueryParameter("lv", "1").build()
        return ApiConstants.getJson(client, lyric.toString())?.get("lrc")?.jsonObject?.get("lyric")?.jsonPrimitive?.content
    }
}
