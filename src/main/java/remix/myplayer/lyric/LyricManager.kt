package remix.myplayer.lyric

import android.content.Context
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.data.prefs.PlaybackPreferences
import ui.theme.ThemeStateHolder

class LyricManager(context: Context, themeStateHolder: ThemeStateHolder, lyricPreferences: LyricPreferences, playbackPreferences: PlaybackPreferences, lyricSearcher: LyricSearcher)

/** Searches lyrics through every provider in [providers]. */
class LyricSearcher(context: Context, playbackPreferences: PlaybackPreferences, providers: Set<Any>)
