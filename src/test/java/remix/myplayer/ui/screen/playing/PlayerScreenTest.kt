/*
 * Robolectric UI tests for the full-screen player: opening and closing it, the transport controls,
 * seeking, play modes, volume, and the play queue. Setup seeds three 20-second songs, plays
 * Evening from the songs tab, pauses it, and opens the player by tapping the mini bar. Results
 * come from PlaybackStateHolder, from the service's playback, and from AudioManager. Tests that
 * play turn off the compose clock's auto-advance and step it by hand, and tap keeps working under
 * either clock mode.
 */
package remix.myplayer.ui.screen.playing

import android.content.Context
import android.media.AudioManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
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
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.shown
import remix.myplayer.startServices
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class PlayerScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>
    /**
     * Like playback below, this is a getter, so every read takes the latest value.
     */
    private val state get() = PlaybackStateHolder.playbackState.value

    // A song of the songs tab paused, and the player opened from the mini bar. While the player
    // plays, its position moves with each frame: then the test moves the frame clock itself.
    @Before
    fun openPlayer() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light", seconds = 20.0)
        addWavSong("Evening", "Ann", "Light", seconds = 20.0)
        addWavSong("Storm", "Bo", "Weather", seconds = 20.0)
        scenario = rule.launchApp()
        service = startServices()
        rule.waitForText("Morning")
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        rule.shown(hasContentDescription("PlayPause")).performClick()
        assertTrue(runPlayer { !state.isPlaying })
        miniBar().performClick()
        rule.waitForIdle()
    }

    // The mini bar, a button with the song's names.
    private fun miniBar() = rule.shown(hasText("Ann") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    @After
    fun stop() {
        service.destroy()
    }

    // Taps, then lets the frames pass.
    private fun tap(description: String) {
        rule.shown(hasContentDescription(description)).performClick()
        // With auto-advance off, waiting for idle would not end while playback animates, so the
        // clock is moved 500ms instead.
        if (rule.mainClock.autoAdvance) rule.waitForIdle() else rule.mainClock.advanceTimeBy(500)
    }

    private val playback get() = MusicServiceHolder.service!!.playback

    @Test
    fun theMiniBarOpensThePlayerAndBackClosesIt() {
        // The Collapse button shows only while the full player is open.
        rule.shown(hasContentDescription("Collapse")).assertIsDisplayed()
        assertTrue(rule.texts().containsAll(listOf("Evening", "Ann")))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // runCatching turns a failed display assertion into false, so the test can check that
        // Collapse has disappeared.
        assertFalse(runCatching { rule.shown(hasContentDescription("Collapse")).assertIsDisplayed() }.isSuccess)
        // A swipe up on the mini bar opens it again.
        miniBar().performTouchInput { swipeUp(startY = bottom, endY = top - 300f, durationMillis = 100) }
        rule.waitForIdle()
        rule.shown(hasContentDescription("Collapse")).assertIsDisplayed()
    }

    @Test
    fun theControlsActOnThePlayer() {
        // Playback starts at the first tap, so the clock is stepped by hand from the start.
        rule.mainClock.autoAdvance = false
        tap("PlayingPlayPause")
        assertTrue(runPlayer { state.isPlaying })
        tap("PlayingPlayPause")
        assertTrue(runPlayer { !state.isPlaying })
        tap("PlayingNext")
        // Morning is expected after Evening, so Next moves on from the paused Evening to Morning.
        assertTrue(runPlayer { state.song.title == "Morning" })
        tap("PlayingPrev")
        assertTrue(runPlayer { state.song.title == "Evening" })
    }

    @Test
    fun draggingTheProgressSeeks() {
        // The progress bar's value is in milliseconds, so 12000 seeks to 12 seconds.
        rule.shown(hasContentDescription("Progress")).performSemanticsAction(SemanticsActions.SetProgress) { it(12_000f) }
        rule.waitForIdle()
        assertTrue(runPlayer(1_000) { playback.getPosition() >= 12_000 })
    }

    @Test
    fun theModeButtonCyclesThePlayModes() {
        tap("Playing the list in a loop")
        // The mode button shows the next mode's text only after recomposition.
        rule.waitForText("Shuffling")
        assertTrue(runPlayer { state.playMode == 2 })
        // Shuffling also switches on shuffle mode in the underlying player.
        assertTrue(playback.player.real.shuffleModeEnabled)
        tap("Shuffling")
        assertTrue(runPlayer { state.playMode == 3 })
        tap("Repeating one song")
        // The cycle runs list loop, shuffle, repeat one and back to loop, which reads here as
        // playMode 2, 3 and then 1.
        assertTrue(runPlayer { state.playMode == 1 })
    }

    @Test
    fun theVolumeStepsAndSlides() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume starts at 5, so each step can be checked as exactly one up or one down.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        tap("VolumeUp")
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        tap("VolumeDown")
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The slider's value is the stream volume itself, so 9 sets volume 9.
        rule.shown(hasContentDescription("Volume")).performSemanticsAction(SemanticsActions.SetProgress) { it(9f) }
        rule.waitForIdle()
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theQueuePlaysATappedSongAndDeletesOne() {
        tap("PlayingPlayQueue")
        // The header count shows the queue's three songs.
        rule.waitForText("Play queue (3)")
        rule.mainClock.autoAdvance = false
        rule.click("Storm")
        // Tapping a queue row plays that song. The clock is advanced so the tap can take effect.
        rule.mainClock.advanceTimeBy(500)
        assertTrue(runPlayer { state.song.title == "Storm" })
        tap("Delete from the play queue")
        // The header count drops from 3 to 2, and the service's queue must drop with it.
        rule.waitForText("Play queue (2)")
        assertEquals(2, playback.getSongs().size)
    }
}
