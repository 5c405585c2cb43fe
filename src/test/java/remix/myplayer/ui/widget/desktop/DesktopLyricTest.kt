/*
 * Drives the floating desktop-lyric window end to end under Robolectric. A song with a two-line
 * .lrc plays, and the test reads the window's two text lines. It then taps each of the window's
 * buttons, checking playback state, text size, colour, touch flags and the saved setting. The
 * window is reached only through LyricManager, whose lyricView is null while nothing floats. The
 * overlay permission is set per test through ShadowSettings before playback starts, so a second
 * test can check that no window is made without it.
 */
package remix.myplayer.ui.widget.desktop

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import remix.myplayer.App
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.R
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.launchApp
import remix.myplayer.lyric.LyricManager
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class DesktopLyricTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var service: ServiceController<MusicService>
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, not a stored value, so each poll inside runPlayer reads the current playback
     * state.
     */
    private val state get() = PlaybackStateHolder.playbackState.value
    private val lyricManager get() = app.component.lyricManagerProvider.get<LyricManager>()

    // Morning, whose .lrc file has two lines, plays with desktop lyrics on.
    @Before
    fun play() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light", seconds = 20.0)
        addWavSong("Evening", "Ann", "Light", seconds = 20.0)
        File(app.cacheDir, "music/light/Morning.lrc").writeText("[00:00.00]Morning has broken\n[00:10.00]Like the first morning")
        // Desktop lyrics are switched on in the "Setting" preferences before the app launches and
        // the services start; the close button later writes false to this same key.
        app.getSharedPreferences("Setting", 0).edit().putBoolean("desktop_lyric", true).apply()
        rule.launchApp()
        service = startServices()
        rule.waitForText("Morning")
    }

    @After
    fun stop() {
        service.destroy()
    }

    private fun startMorning() {
        rule.click("Morning")
        // runPlayer is used as a condition here: the assertion fails unless playback is seen to
        // start.
        assertTrue(runPlayer { state.isPlaying })
    }

    // A tap on the button [id]; the debounced buttons take the next tap after the main looper has run.
    private fun tap(view: DesktopLyricView, id: Int) {
        view.findViewById<View>(id)!!.performClick()
        runPlayer(100)
    }

    @Test
    fun theFloatingLyricsShowTheLinesAndTheirButtonsAct() {
        ShadowSettings.setCanDrawOverlays(true)
        startMorning()
        assertTrue(runPlayer { lyricManager.lyricView?.mText1?.text == "Morning has broken" })
        val view = lyricManager.lyricView!!
        assertEquals("Like the first morning", view.mText2!!.text)
        tap(view, R.id.widget_play)
        assertTrue(runPlayer { !state.isPlaying })
        tap(view, R.id.widget_next)
        assertTrue(runPlayer { state.song.title == "Evening" })
        tap(view, R.id.widget_prev)
        assertTrue(runPlayer { state.song.title == "Morning" })
        val size = view.mText1!!.textSize
        tap(view, R.id.widget_lrc_bigger)
        assertTrue(view.mText1!!.textSize > size)
        tap(view, R.id.widget_lrc_smaller)
        // Bigger then smaller must give back the starting size, within 0.01 px to allow for float
        // rounding.
        assertEquals(size, view.mText1!!.textSize, 0.01f)
        tap(view, R.id.widget_setting)
        assertEquals(View.VISIBLE, view.mLrcSettingContainer!!.visibility)
        // With the green bar at 0 the text turns rgb(255, 0, 255), so red and blue must already
        // stand at 255 and only green changed.
        view.mSeekBarG!!.progress = 0
        assertEquals(Color.rgb(255, 0, 255), view.mText1!!.currentTextColor)
        tap(view, R.id.widget_lock)
        // Locking sets FLAG_NOT_TOUCHABLE on the window's layout params, so touches pass through
        // the window.
        assertTrue(view.params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        tap(view, R.id.widget_close)
        assertNull(lyricManager.lyricView)
        // The default is true, so this passes only if close stored false, not if it merely removed
        // the key.
        assertTrue(!app.getSharedPreferences("Setting", 0).getBoolean("desktop_lyric", true))
    }

    @Test
    fun withoutTheOverlayPermissionNothingFloats() {
        ShadowSettings.setCanDrawOverlays(false)
        startMorning()
        // Half a second of playback gives the manager time to try to show the window before the
        // null check.
        runPlayer(500)
        assertNull(lyricManager.lyricView)
    }
}
