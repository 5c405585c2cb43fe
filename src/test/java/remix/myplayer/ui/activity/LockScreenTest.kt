/*
 * Tests the lock screen that a screen-off broadcast opens while a song plays. play adds two
 * 20-second songs, gives Morning a two-line .lrc file and starts Morning through the UI; screenOff
 * sends the broadcast and returns the activity that was started, if any. Robolectric only records
 * started activities, so the first test launches the returned intent itself, then checks the
 * lyrics, the three buttons and the swipe that closes it. The second test checks that neither the
 * setting turned off nor a paused song opens it.
 */
package remix.myplayer.ui.activity

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.texts
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class LockScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var service: ServiceController<MusicService>
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = PlaybackStateHolder.playbackState.value

    // Morning, whose .lrc file has two lines, plays.
    @Before
    fun play() {
        resetPlayer()
        // At 20 seconds long, each song covers both lyric times, 0 s and 10 s.
        addWavSong("Morning", "Ann", "Light", seconds = 20.0)
        addWavSong("Evening", "Ann", "Light", seconds = 20.0)
        File(app.cacheDir, "music/light/Morning.lrc").writeText("[00:00.00]Morning has broken\n[00:10.00]Like the first morning")
        rule.launchApp()
        service = startServices()
        rule.waitForText("Morning")
        rule.click("Morning")
        assertTrue(runPlayer { state.isPlaying })
    }

    @After
    fun stop() {
        service.destroy()
    }

    private fun screenOff(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The player runs for 100 so the receiver can act before the shadow is asked for the next
        // started activity, which is null when nothing started.
        runPlayer(100)
        return shadowOf(app).nextStartedActivity
    }

    // The lock screen's previous, play or pause, and next buttons.
    private fun tap(index: Int) {
        // Nodes come in screen order, so 0, 1 and 2 pick the buttons in the order above; the clock
        // is advanced because the test that taps has turned auto advance off.
        rule.onAllNodes(hasContentDescription("LockScreenPlay"))[index].performClick()
        rule.mainClock.advanceTimeBy(500)
    }

    @Test
    fun aScreenOffWhilePlayingShowsTheLockScreenWhoseButtonsActAndASwipeDismissesIt() {
        val started = screenOff()!!
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)
        // While a song plays, the test moves the frame clock itself.
        rule.mainClock.autoAdvance = false
        val lock = ActivityScenario.launch<LockScreenActivity>(started)
        // The lyrics load off the main thread.
        for (i in 0 until 50) if ("Morning has broken" !in rule.texts()) { runPlayer(100); rule.mainClock.advanceTimeBy(100) }
        // Up to 50 rounds run the player and the frame clock by 100 each until the first lyric
        // line shows; title, artist and both lines must then be on screen, and a failure prints
        // what was shown.
        assertTrue(rule.texts().toString(), rule.texts().containsAll(listOf("Morning", "Ann", "Morning has broken", "Like the first morning")))
        // Play or pause pauses Morning, next moves on to Evening, and previous goes back to
        // Morning.
        tap(1)
        assertTrue(runPlayer { !state.isPlaying })
        tap(2)
        assertTrue(runPlayer { state.song.title == "Evening" })
        tap(0)
        assertTrue(runPlayer { state.song.title == "Morning" })
        // A right swipe on the cover closes the lock screen; a second of frame time passes before
        // the activity is checked for finishing.
        rule.onNode(hasContentDescription("LockScreenCover")).performTouchInput { swipeRight() }
        rule.mainClock.advanceTimeBy(1_000)
        lock.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun noLockScreenWhilePausedOrWithTheSettingOff() {
        // With lock_screen set to false, nothing starts even though Morning is playing.
        app.getSharedPreferences("Setting", 0).edit().putBoolean("lock_screen", false).apply()
        assertNull(screenOff())
        app.getSharedPreferences("Setting", 0).edit().putBoolean("lock_screen", true).apply()
        // With the setting back on, a paused song still opens nothing.
        remix.myplayer.service.playback.PlaybackController.playOrPause()
        assertTrue(runPlayer { !state.isPlaying })
        assertNull(screenOff())
    }
}
