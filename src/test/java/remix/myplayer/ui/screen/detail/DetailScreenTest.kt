/*
 * Robolectric UI tests for the detail screen that opens from a library row. Each test seeds three
 * songs, starts the app and the music service, and then drives the screen through the compose
 * rule. Playback results are read from PlaybackStateHolder and from the service's queue, which
 * MusicServiceHolder exposes. The setup order matters: the songs are added before launch, the
 * service starts after the activity, and the test waits for "Morning" so that every test begins on
 * a loaded songs tab.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.launchApp
import remix.myplayer.pressLong
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

/**
 * PacedShadowAudioTrack stands in for the platform audio track, and media3 is instrumented, so
 * real playback state can be awaited through runPlayer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class DetailScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>

    @Before
    fun start() {
        // The player is reset before the songs are seeded, so each test starts from an empty
        // player.
        resetPlayer()
        addWavSong("Morning", "Ann", "Light", "Jazz")
        addWavSong("Evening", "Ann", "Light", "Jazz")
        addWavSong("Storm", "Bo", "Weather", "Rock")
        scenario = rule.launchApp()
        service = startServices()
        // Launch and start-up are asynchronous, so the test waits for a seeded title to show
        // before it clicks anything.
        rule.waitForText("Morning")
    }

    @After
    fun stop() {
        // The service is destroyed after each test so that no playback carries over into the next
        // test.
        service.destroy()
    }

    /**
     * This sends back the way the system would, then waits for recomposition so the next assertion
     * sees the new screen.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    @Test
    fun anAlbumsDetailPlaysItsSongsAndBackReturnsHome() {
        rule.click("Albums")
        rule.click("Light")
        rule.waitForText("Shuffle play")
        rule.waitForText("Morning")
        val texts = rule.texts()
        // The Light album holds Morning and Evening only, so Storm must not appear on its detail
        // list.
        assertTrue(texts.toString(), texts.containsAll(listOf("Light", "Evening", "Morning")) && "Storm" !in texts)
        rule.click("Morning")
        assertTrue(runPlayer { PlaybackStateHolder.playbackState.value.isPlaying })
        assertEquals("Morning", PlaybackStateHolder.playbackState.value.song.title)
        // Tapping a song queues the whole album in the order the detail list shows it, which is
        // Evening before Morning.
        assertEquals(listOf("Evening", "Morning"), MusicServiceHolder.service!!.playback.getSongs().map { it.title })
        back()
        assertFalse(rule.texts().contains("Shuffle play"))
        assertTrue(rule.texts().contains("Albums"))
    }

    @Test
    fun eachKindOpensItsSongs() {
        // The playlist's ids are 3 then 1. Its detail is expected to show Storm before Morning,
        // keeping its own order instead of sorting by title.
        runBlocking { AppDatabase.instance!!.playListDao().insert(PlayList(0, "Road", arrayListOf(3L, 1L), 1)) }
        val all = listOf("Evening", "Morning", "Storm")
        // Folders are matched by the lower-case row name "weather". The other tabs show their
        // names as they were seeded.
        for ((tab, row, songs) in listOf(
            Triple("Artists", "Bo", listOf("Storm")),
            Triple("Genres", "Jazz", listOf("Evening", "Morning")),
            Triple("Folders", "weather", listOf("Storm")),
            Triple("Playlists", "Road", listOf("Storm", "Morning")),
        )) {
            rule.click(tab)
            rule.click(row)
            rule.waitForText("Shuffle play")
            rule.waitForText(songs.first())
            // The detail list shows the model's songs in its order, and no other.
            assertEquals(tab, songs, rule.texts().filter { it in all })
            // Each pass goes back to the home screen, so the next tab click lands on the tab row.
            back()
        }
    }

    @Test
    fun shufflePlayPlaysTheSongsShuffled() {
        rule.click("Albums")
        rule.click("Light")
        rule.click("Shuffle play")
        assertTrue(runPlayer { PlaybackStateHolder.playbackState.value.isPlaying })
        assertTrue(MusicServiceHolder.service!!.playback.player.real.shuffleModeEnabled)
        // The queue is compared as a set because shuffle makes the order random. Only its members
        // are fixed.
        assertEquals(setOf("Evening", "Morning"), MusicServiceHolder.service!!.playback.getSongs().map { it.title }.toSet())
    }

    @Test
    fun aLongPressSelectsAndTheCloseButtonClears() {
        rule.click("Albums")
        // The long press selects Light, and a plain click on Weather then adds to the selection
        // instead of opening it, which gives "2 selected".
        rule.pressLong("Light")
        rule.click("Weather")
        rule.waitForText("2 selected")
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        // Any remaining "N selected" text would mean the selection bar is still shown.
        assertFalse(rule.texts().any { it.endsWith("selected") })
    }

    @Test
    fun backLeavesTheDetailSelectionFirst() {
        rule.click("Albums")
        rule.click("Light")
        rule.pressLong("Evening")
        rule.waitForText("1 selected")
        // The first back only clears the selection and leaves the detail open. The second back,
        // below, leaves the detail screen.
        back()
        assertFalse(rule.texts().contains("1 selected"))
        assertTrue(rule.texts().contains("Shuffle play"))
        back()
        assertFalse(rule.texts().contains("Shuffle play"))
    }

    @Test
    fun theSelectionDialogAddsTheSongsToTheQueue() {
        // Tapping Storm on the songs tab queues the tab's three songs: Evening, Morning, Storm.
        rule.click("Storm")
        assertTrue(runPlayer { PlaybackStateHolder.playbackState.value.isPlaying })
        rule.click("Albums")
        rule.pressLong("Light")
        rule.onNodeWithContentDescription("Actions").performClick()
        // Adding the selected album appends its two songs to the end of the queue. 3 songs plus 2
        // gives 5, which is why runPlayer waits for that size.
        rule.click("Add to play queue")
        val playback = MusicServiceHolder.service!!.playback
        assertTrue(runPlayer { playback.getSongs().size == 5 })
        assertEquals(listOf("Evening", "Morning", "Storm", "Evening", "Morning"), playback.getSongs().map { it.title })
    }
}
