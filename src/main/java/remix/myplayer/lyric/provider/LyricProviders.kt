package remix.myplayer.lyric.provider

import android.content.Context
import android.net.Uri
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.provider.network.KuGouLyricProvider
import remix.myplayer.lyric.provider.network.LastFmLyricProvider
import remix.myplayer.lyric.provider.network.NetworkLyricProvider

/** A source of a song's lyrics. */
interface LyricProvider

/** The lyrics in a file that the user picked. */
class UriLyricProvider(context: Context, val uri: Uri) : LyricProvider

class LocalLyricProvider(context: Context)

class FileLyricProvider(context: Context)

class EmbeddedLyricProvider(context: Context)

class CompositeLyricProvider(context: Context, playbackPreferences: PlaybackPreferences, local: LocalLyricProvider, embedded: EmbeddedLyricProvider, kuGou: KuGouLyricProvider, lastFm: LastFmLyricProvider, network: NetworkLyricProvider, file: FileLyricProvider)
