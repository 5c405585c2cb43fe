package remix.myplayer.ui.screen.setting

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class PlaySettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openPlaySettings() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light")
        addWavSong("Evening", "Ann", "Light")
        addWavSong("Storm", "Bo", "Weather")
        scenario = rule.launchApp()
        service = startServices()
        rule.waitForText("Storm")
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Play")
    }

    @After
    fun stop() {
        service.destroy()
    }

    private fun toggle(title: String) = rule.onNode(isToggleable() and hasText(title)).performClick().also { rule.waitForIdle() }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    private fun enterSpeed(speed: String) {
        rule.click("Playback speed")
        rule.onNode(hasSetTextAction()).performTextReplacement(speed)
        rule.click("OK")
    }

    @Test
    fun aSpeedFrom0_5To2IsKeptAndThePlayerFollowsIt() {
        val player = MusicServiceHolder.service!!.playback.player.real
        enterSpeed("2.5")
        rule.waitForText("The speed must be from 0.5 to 2.0")
        assertEquals(1f, player.playbackParameters.speed)
        // The message goes after its time.
        rule.mainClock.advanceTimeBy(5_000)
        enterSpeed("1.5")
        rule.waitForText("1.5")
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals("1.5", app.getSharedPreferences("Setting", 0).getString("speed", null))
    }

    @Test
    fun songsInAFolderWithANomediaFileAreLeftOut() {
        File(app.cacheDir, "music/weather/.nomedia").createNewFile()
        toggle("Leave out folders with a .nomedia file")
        back()
        back()
        // The library is read again on the return to the home screen.
        rule.waitUntil(5_000) { rule.texts().let { "Morning" in it && "Storm" !in it } }
    }

    @Test
    fun aShakeSkipsToTheNextSong() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        fun move(vararg values: Float) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build())
        toggle("Shake to play the next song")
        back()
        back()
        rule.click("Morning")
        val state = PlaybackStateHolder.playbackState
        assertTrue(runPlayer { state.value.isPlaying })
        // A light move skips nothing; a shake plays the next song.
        move(0f, 0f, 9.8f)
        assertFalse(runPlayer(500) { state.value.song.title != "Morning" })
        move(30f, 0f, 9.8f)
        assertTrue(runPlayer { state.value.song.title == "Storm" })
    }
}
