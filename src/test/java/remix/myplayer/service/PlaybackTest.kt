/*
 * Drives the app end to end: seed resets the player and adds three WAV songs, and each test
 * launches the app, starts the music service and taps songs in the Compose UI. Results are read
 * from the shared PlaybackStateHolder state or from the service's playback object. runPlayer is
 * polled for conditions that hold only after the player has run. Every service controller is kept
 * so that stop can destroy all of them, including the replacement built in the restore test.
 */
package remix.myplayer.service

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.helper.AudioEffectHelper
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class PlaybackTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * A list, because the restore test destroys the first service and adds a new one.
     */
    private var services = ArrayList<ServiceController<MusicService>>()

    @Before
    fun seed() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light")
        addWavSong("Evening", "Ann", "Light")
        addWavSong("Storm", "Bo", "Weather")
    }

    @After
    fun stop() = services.forEach { it.destroy() }

    private fun start() {
        rule.launchApp()
        services.add(startServices())
        // Morning on screen means the song list has loaded from the media store.
        rule.waitForText("Morning")
    }

    private val state get() = PlaybackStateHolder.playbackState.value

    @Test
    fun tappingASongPlaysTheTabFromIt() {
        start()
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        assertEquals("Evening", state.song.title)
        // Tapping Evening queues the whole tab in its list order and starts at Evening, which is
        // first in that order.
        assertEquals(listOf("Evening", "Morning", "Storm"), MusicServiceHolder.service!!.playback.getSongs().map { it.title })
    }

    @Test
    fun miniBarPausesAndPlays() {
        start()
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        rule.onNodeWithContentDescription("PlayPause").performClick()
        assertTrue(runPlayer { !state.isPlaying })
        rule.onNodeWithContentDescription("PlayPause").performClick()
        assertTrue(runPlayer { state.isPlaying })
    }

    @Test
    fun miniBarNextPlaysTheNextSong() {
        start()
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        rule.onNodeWithContentDescription("Next").performClick()
        // Next from Evening, the first song in the queue, plays Morning.
        assertTrue(runPlayer { state.song.title == "Morning" && state.isPlaying })
    }

    @Test
    fun aNewServicePreparesTheSavedQueueAtTheLastSong() {
        start()
        rule.click("Storm")
        assertTrue(runPlayer { state.isPlaying })
        val queue = AppDatabase.instance!!.playQueueDao()
        // The queue is saved asynchronously, so the test waits for all three rows before
        // destroying the service.
        assertTrue(runPlayer { runBlocking { queue.getAll().size == 3 } })
        services.removeAt(0).destroy()
        // The new service's create step restores the queue, so playback is read again from the
        // holder afterwards.
        services.add(Robolectric.buildService(MusicService::class.java).create())
        val playback = MusicServiceHolder.service!!.playback
        // Restoring is asynchronous too, so the test waits until the three songs are in place and
        // prepared.
        assertTrue(runPlayer { playback.getSongs().size == 3 && playback.prepared })
        assertEquals(listOf("Evening", "Morning", "Storm"), playback.getSongs().map { it.title })
        // It only prepares the song: nothing asked it to play on.
        assertEquals("Storm", playback.getCurrentSong()?.title)
        assertFalse(playback.isPlaying())
    }

    @Test
    fun aPlayedSongIsCountedInTheHistory() {
        start()
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        val history = AppDatabase.instance!!.historyDao()
        // Evening is the media store's second song.
        assertTrue(runPlayer { runBlocking { history.selectByAudioId(2) }?.playCount == 1 })
        // The history row appears only once playback is under way, hence the polling above;
        // Morning, id 1, was never played and has no row.
        assertEquals(null, runBlocking { history.selectByAudioId(1) })
    }

    @Test
    fun theEqualizerTakesTheStoredBandLevels() {
        // The equalizer settings are committed synchronously to the "Setting" preferences before
        // the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit()
            .putBoolean("equalizer_enabled", true).putInt("band0", 300).putInt("band1", -200).commit()
        start()
        rule.click("Evening")
        assertTrue(runPlayer { state.isPlaying })
        val equalizer = AudioEffectHelper.equalizer!!
        assertTrue(equalizer.enabled)
        assertEquals(300.toShort(), equalizer.getBandLevel(0))
        assertEquals((-200).toShort(), equalizer.getBandLevel(1))
        // Band 2 has no stored level and stays at 0.
        assertEquals(0.toShort(), equalizer.getBandLevel(2))
    }
}
