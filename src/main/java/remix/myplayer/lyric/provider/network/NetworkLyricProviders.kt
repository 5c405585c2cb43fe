/*
 * Three LyricProvider implementations each turn a song into one lookup on a network API and return
 * that call's result. KuGou and NetEase get one query string, with the fields in different orders.
 * The Last.fm source gets artist and title as separate values.
 */
package remix.myplayer.lyric.provider.network

import android.content.Context
import kugou.KuGouApi
import netease.RemoteApiClient
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.provider.LyricProvider
import song.qq.NeteaseApi

/** KuGou's lyrics, searched by artist and title. */
class KuGouLyricProvider(context: Context, private val api: KuGouApi) : LyricProvider {
    /**
     * The query joins artist and title with " - ". For example, artist X and title Y give "X - Y".
     */
    override fun lyricsOf(song: Song) = api.searchLyrics("${song.artist} - ${song.title}")
}

/** The lyrics that the Last.fm source's server keeps by artist and track. */
class LastFmLyricProvider(context: Context, private val client: RemoteApiClient) : LyricProvider {
    override fun lyricsOf(song: Song) = client.lyrics(song.artist, song.title)
}

/** NetEase's lyrics, searched by title and artist. */
class NetEaseLyricProvider(context: Context, private val api: NeteaseApi) : LyricProvider {
    /**
     * Title comes first and a single space separates it from the artist. For example, the same
     * song gives "Y X".
     */
    override fun lyricsOf(song: Song) = api.searchLyrics("${song.title} ${song.artist}")
}
