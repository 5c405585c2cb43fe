/*
 * Asks the server stored under lastfm_server for a track's synced lyrics by artist and track name.
 * It returns null when that setting is missing, the response is not successful, or the response
 * has no syncedLyrics field.
 */
package netease

import android.content.Context
import kotlinx.serialization.json.jsonPrimitive
import network.ApiConstants
import okhttp3.OkHttpClient

/** The lyric server that the Last.fm source asks, by artist and track. */
class RemoteApiClient(context: Context, private val client: OkHttpClient) {
    fun lyrics(artist: String, track: String): String? {
        val url = (ApiConstants.baseUrl("lastfm") ?: return null).newBuilder("get")!!
            .addQueryParameter("artist_name", artist).addQueryParameter("track_name", track).build()
        return ApiConstants.getJson(client, url.toString())?.get("syncedLyrics")?.jsonPrimitive?.content
    }
}
