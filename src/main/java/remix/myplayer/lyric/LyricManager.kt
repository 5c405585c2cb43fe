package remix.myplayer.lyric

import android.content.Context
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.data.prefs.PlaybackPreferences
import ui.theme.ThemeStateHolder

class LyricManager(context: Context, themeStateHolder: ThemeStateHolder, lyricPreferences: LyricPreferences, playbackPreferences: PlaybackPreferences, lyricSearcher: LyricSearcher) {
    /** The song whose lyrics are loaded. */
    var song: Song? = null
        private set

    fun setSong(song: Song) {
        this.song = song
    }
}

/** Searches lyrics through every provider in [providers]. */
class LyricSearcher(context: Context, playbackPreferences: PlaybackPreferences, providers: Set<Any>)
