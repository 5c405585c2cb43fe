/*
 * Keeps the playing song's lyrics and drives the floating desktop lyrics. load records the song,
 * then searches on an IO coroutine through LyricSearcher. LyricSearcher tries the given provider,
 * then the CompositeLyricProvider entries, parses the text with LrcParser and keeps the first
 * result with lines. The result is stored only if the song is still current. updateDesktopLyric
 * picks the current and next line with LyricState.at and shows them in a window-level view.
 */
package remix.myplayer.lyric

import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.provider.CompositeLyricProvider
import remix.myplayer.lyric.provider.LyricProvider
import remix.myplayer.ui.widget.desktop.DesktopLyricView
import ui.theme.ThemeStateHolder

/** The playing song's lyrics: [lyrics] and the [offset] that they give, as the last load found them. */
class LyricManager(private val context: Context, themeStateHolder: ThemeStateHolder, private val lyricPreferences: LyricPreferences, playbackPreferences: PlaybackPreferences, private val lyricSearcher: LyricSearcher) {
    /**
     * SupervisorJob keeps one failed search from cancelling the scope and the loads after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The song whose lyrics are loaded. */
    var song: Song? = null
        private set
    var lyrics: List<LyricLine>? = null
        private set
    var offset: Long = 0
        private set

    /** The floating lyrics while they show, in [windowManager]'s window. */
    var lyricView: DesktopLyricView? = null
        private set
    /**
     * Looked up on first use, which is when updateDesktopLyric adds or removes the view.
     */
    val windowManager: WindowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /**
     * Shows the floating lyrics at [position] while the setting is on and the app may draw over others,
     * else removes them. Their close button turns the setting off.
     */
    fun updateDesktopLyric(position: Long, playing: Boolean) {
        // Both the setting and the overlay permission are checked on every call, so losing the
        // permission removes the view at the next update.
        if (!lyricPreferences.desktopLyric || !Settings.canDrawOverlays(context)) {
            lyricView?.let(windowManager::removeView)
            lyricView = null
            return
        }
        // The view is made once and reused. Its close callback turns the setting off and calls
        // this method again, which takes the removal branch.
        val view = lyricView ?: DesktopLyricView(context, windowManager) {
            lyricPreferences.desktopLyric = false
            updateDesktopLyric(position, playing)
        }.also {
            windowManager.addView(it, it.params)
            lyricView = it
        }
        // With no lyrics loaded the list is empty, so both lines show empty text.
        val state = LyricState.at(lyrics.orEmpty(), position, offset)
        view.setLines(state.currentLine?.content.orEmpty(), state.nextLine?.content.orEmpty(), playing)
    }

    val prefs get() = lyricPreferences

    /** Whether the floating lyrics show, and whether they are locked, as the notification asks. */
    val desktopLyricOpen = LyricSwitch { lyricView != null }
    /**
     * Each switch reads the view's state when asked, not when it is made.
     */
    val desktopLyricLock = LyricSwitch { lyricView?.locked == true }

    class LyricSwitch(private val enabled: () -> Boolean) {
        fun isEnabled() = enabled()
    }

    /** Searches the lyrics of the song again. */
    fun reload() = song?.let { load(it, null) }

    /**
     * Changing the song before a search ends makes load drop that search's result.
     */
    fun setSong(song: Song) {
        this.song = song
    }

    companion object {
        /** How far [line] is sung at [position] when it ends at [end]: words for a karaoke line, else 0 to 1. */
        fun lineProgress(line: LyricLine, position: Long, end: Long): Double = when {
            // The position is kept between startTime and end, never below startTime, so a position
            // before the line is read as its start.
            line is KaraokeLyricLine -> line.progressAt(position.coerceIn(line.startTime, maxOf(end, line.startTime)), end)
            // A line with no length is either unsung or done: 1.0 once the position passes its
            // time. Otherwise, for example, a line from 2000 to 4000 at position 3000 gives (3000
            // − 2000) / 2000 = 0.5.
            end <= line.time -> if (position > line.time) 1.0 else 0.0
            else -> (position.coerceIn(line.time, end) - line.time).toDouble() / (end - line.time)
        }
    }

    /** Searches [song]'s lyrics, in [uriProvider]'s file first if one is given; null for a song without a file. */
    fun load(song: Song, uriProvider: LyricProvider?): Deferred<Unit>? {
        // A song that fails valid(), such as Song.EMPTY, returns null and leaves the current
        // lyrics in place.
        if (!song.valid()) return null
        // The song is set before the search starts, so the check after the search can tell whether
        // a newer load replaced it.
        setSong(song)
        return scope.async {
            val found = lyricSearcher.search(song, uriProvider)
            // Compared with ==, which for these data classes means equal fields, not the same
            // object.
            if (this@LyricManager.song == song) {
                lyrics = found?.lines
                // If nothing is found, both are cleared, so the previous song's lines are not
                // kept.
                offset = found?.offset ?: 0
            }
        }
    }
}

/** The playing song's [currentLine] and the one after it, [nextLine]. */
data class LyricState(val currentLine: LyricLine?, val nextLine: LyricLine?) {
    companion object {
        /** The line of [lines] at [position] (shifted by [offset]) and the next. */
        fun at(lines: List<LyricLine>, position: Long, offset: Long): LyricState {
            // Example: lines at 0, 5000 and 9000 with offset 500 at position 4600 compare against
            // 5100. That gives 5000 as current and 9000 as next.
            val index = lines.indexOfLast { it.time <= position + offset }
            // Before the first line, index is −1, so current is null and next is the first line.
            // Past the last line, next is null.
            return LyricState(lines.getOrNull(index), lines.getOrNull(index + 1))
        }
    }
}

/** Searches lyrics through the composite of [providers], after a file the user picked. */
class LyricSearcher(context: Context, playbackPreferences: PlaybackPreferences, private val providers: Set<Any>) {
    /**
     * Only the CompositeLyricProvider entries of providers are used. A provider that throws, or
     * whose text parses to no lines, is skipped, and the first one with lines wins.
     */
    fun search(song: Song, uriProvider: LyricProvider?): ParsedLyrics? =
        (listOfNotNull(uriProvider) + providers.filterIsInstance<CompositeLyricProvider>()).firstNotNullOfOrNull { provider ->
            runCatching { provider.lyricsOf(song) }.getOrNull()?.let(LrcParser::parse)?.takeIf { it.lines.isNotEmpty() }
        }
}
