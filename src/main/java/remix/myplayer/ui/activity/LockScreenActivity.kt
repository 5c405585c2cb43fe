/*
 * Shows the player over the lock screen. It collects the playback store's state and progress and
 * loads the lyrics for each new song. The lyric list is cleared at the start of each load, so the
 * old lines go away while the new ones load. LyricState.at then picks lines for the current
 * position.
 */
package remix.myplayer.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.App
import remix.myplayer.lyric.LyricLine
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.LyricState
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.service.playback.PlaybackStore

/** The lock-screen player, shown over the lock screen: the playing song, its controls and its lyric lines. */
class LockScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this window appear above the keyguard without unlocking.
        setShowWhenLocked(true)
        val lyricManager = (application as App).component.lyricManagerProvider.get<LyricManager>()
        setContent {
            val state by PlaybackStore.state.collectAsStateWithLifecycle()
            val progress by PlaybackStore.progress.collectAsStateWithLifecycle()
            val lyrics = remember { mutableStateOf<List<LyricLine>>(emptyList()) }
            // Keyed on the song, so a song change cancels any load still running and starts a new
            // one.
            LaunchedEffect(state.song) {
                lyrics.value = emptyList()
                // When load returns null there is nothing to await. The manager's lyrics are read
                // either way, and become an empty list when null.
                lyricManager.load(state.song, null)?.await()
                lyrics.value = lyricManager.lyrics.orEmpty()
            }
            // The line lookup runs again on every progress change and applies the manager's
            // offset.
            LockScreenContent(PlaybackController, LyricState.at(lyrics.value, progress.position, lyricManager.offset), lyricManager)
        }
    }
}
