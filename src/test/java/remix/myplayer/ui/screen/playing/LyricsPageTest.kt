/*
 * Robolectric UI tests for the lyrics page of the player. Setup writes a 30-line .lrc file, one
 * line a second, next to a 30-second song. It plays the song and pauses it, so the position stays
 * still, then opens the player from the mini bar and swipes to the lyrics page. The tests then
 * check seeking by tapping a line, lines following playback, loading a file sent by broadcast, and
 * the lyrics panel on the cover.
 */
package remix.myplayer.ui.screen.playing

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.isShown
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.shown
import remix.myplayer.startServices
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class LyricsPageTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var service: ServiceController<MusicService>
    /**
     * Both are getters, so each read sees the current service and the latest state instead of a
     * copy taken at setup.
     */
    private val playback get() = MusicServiceHolder.service!!.playback
    private val state get() = PlaybackStateHolder.playbackState.value

    // Evening, whose .lrc file has a line a second, played and paused; the player opened on its lyrics page.
    @Before
    fun openLyrics() {
        resetPlayer()
        addWavSong("Evening", "Ann", "Light", seconds = 30.0)
        File(RuntimeEnvironment.getApplication().cacheDir, "music/light/Evening.lrc").writeText((0 until 30).joinToString("\n") { "[00:%02d.00]Line $it".format(it) })
        rule.launchApp()
        service = startServices()
        rule.waitForText("Evening")
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        rule.shown(hasContentDescription("PlayPause")).performClick()
        assertTrue(runPlayer { !state.isPlaying })
        rule.shown(hasText("Ann") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitForIdle()
        // A left swipe on the title moves from the cover page to the lyrics page.
        rule.shown(hasText("Evening")).performTouchInput { swipeLeft() }
        rule.waitForText("Line 0")
    }

    @After
    fun stop() {
        service.destroy()
    }

    @Test
    fun theCurrentLineFollowsThePositionAndATapSeeks() {
        assertTrue(rule.isShown("Line 0"))
        assertFalse(rule.isShown("Line 20"))
        // Tapping a line seeks to its time stamp, here 20 seconds.
        rule.click("Line 20")
        assertTrue(runPlayer(2_000) { playback.getPosition() >= 20_000 })
        // Playing on, the lines follow: line 20 comes to the middle, line 0 leaves the screen.
        rule.mainClock.autoAdvance = false
        rule.shown(hasContentDescription("PlayingPlayPause")).performClick()
        rule.mainClock.advanceTimeBy(500)
        assertTrue(runPlayer { state.isPlaying })
        // The player runs for a second, and then the frames are advanced so that the lines scroll.
        runPlayer(1_000)
        rule.mainClock.advanceTimeBy(2_000)
        assertTrue(rule.isShown("Line 20") && !rule.isShown("Line 0"))
    }

    @Test
    fun theReloadBroadcastLoadsAPickedFile() {
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.lrc").apply { writeText("[00:00.00]Picked line") }
        // The broadcast carries extra_lyric 1 and the picked file's uri, and it is limited to the
        // app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("action_lyric").setPackage(RuntimeEnvironment.getApplication().packageName)
            .putExtra("extra_lyric", 1).putExtra("extra_lyric_uri", Uri.fromFile(picked)))
        rule.waitForText("Picked line")
    }

    @Test
    fun aTapOnTheCoverShowsTheLyricsPanelWhichHidesFiveSecondsLaterAndTheBroadcastShowsIt() {
        // A right swipe returns to the cover page, where the lyrics are hidden.
        rule.shown(hasText("Line 0")).performTouchInput { swipeRight() }
        rule.waitForIdle()
        assertFalse(rule.isShown("Line 0"))
        // The last node described "Light" is taken as the cover and tapped.
        rule.onAllNodes(hasContentDescription("Light")).onLast().performClick()
        rule.waitForIdle()
        assertTrue(rule.isShown("Line 0"))
        rule.mainClock.autoAdvance = false
        // Six seconds is past the five-second hide in the test's name.
        rule.mainClock.advanceTimeBy(6_000)
        assertFalse(rule.isShown("Line 0"))
        // The same action with extra_lyric 3 has to bring the panel back.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("action_lyric").setPackage(RuntimeEnvironment.getApplication().packageName).putExtra("extra_lyric", 3))
        // Each check advances the frame clock by 50ms, so the panel's appearance can be seen while
        // the clock is manual.
        assertTrue(runPlayer(2_000) { rule.mainClock.advanceTimeBy(50); rule.isShown("Line 0") })
    }
}
