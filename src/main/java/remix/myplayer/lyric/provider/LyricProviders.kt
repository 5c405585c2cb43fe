package remix.myplayer.lyric.provider

import android.content.Context
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.provider.network.KuGouLyricProvider
import remix.myplayer.lyric.provider.network.LastFmLyricProvider
import remix.myplayer.lyric.provider.network.NetworkLyricProvider

class LocalLyricProvider(context: Context)

class FileLyricProvider(context: Context)

class EmbeddedLyricProvider(context: Context)

class CompositeLyricProvider(context: Context, playbackPreferences: PlaybackPreferences, local: LocalLyricProvider, embedded: EmbeddedLyricProvider, kuGou: KuGouLyricProvider, lastFm: LastFmLyricProvider, network: NetworkLyricProvider, file: FileLyricProvider)
