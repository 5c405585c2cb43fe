/*
 * Exercises the menu that each library item opens across the Albums, Artists, Genres, Folders and
 * Playlists tabs. It checks which entries the menu lists and what Play, Add to play queue, Add to
 * playlist, Add songs and Delete do to the play queue, the Room playlist table and the lists on
 * screen. Each test starts from three songs and a playlist named Road that holds the single id 3,
 * in a fresh database built before the app launches. Results are read back from
 * MusicServiceHolder's playback queue or the playlist DAO and polled with waitUntil, since the
 * changes can land after the click returns.
 */
package remix.myplayer.ui.widget.popup

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import remix.myplayer.ui.activity.ComposeActivity
import androidx.test.espresso.Espresso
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.addWavSong
import remix.myplayer.answerDeleteRequest
import remix.myplayer.chooseFromMenu
import remix.myplayer.click
import remix.myplayer.data.db.room.AppDatabase
import database.DatabaseBuilder
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.texts
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class LibraryItemMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>
    /**
     * Lazy, so its first read in start comes after AppDatabase.instance is replaced and takes the
     * freshly built database.
     */
    private val database by lazy { AppDatabase.instance!! }

    @Before
    fun start() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light", "Jazz")
        addWavSong("Evening", "Ann", "Light", "Jazz")
        addWavSong("Storm", "Bo", "Weather", "Rock")
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        // Road starts with id 3 only; the expected lists below (3, 2, 1 and 3, 1) are built on
        // that first entry.
        runBlocking { database.playListDao().insert(PlayList(0, "Road", arrayListOf(3L), 1)) }
        scenario = rule.launchApp()
        service = startServices()
        rule.waitForText("Morning")
    }

    @After
    fun stop() {
        service.destroy()
    }

    /**
     * The playlist's song ids in stored order; throws a NullPointerException if Road no longer
     * exists.
     */
    private fun road() = runBlocking { database.playListDao().selectByName("Road")!!.audioIds }

    @Test
    fun eachKindsMenuListsItsEntries() {
        val common = listOf("Play", "Add to play queue", "Add to playlist")
        for ((tab, title, more) in listOf(
            Triple("Albums", "Light", listOf("Delete")), Triple("Artists", "Ann", listOf("Delete")),
            Triple("Genres", "Jazz", emptyList()), Triple("Folders", "light", listOf("Delete")),
            Triple("Playlists", "Road", listOf("Add songs", "Delete")),
        )) {
            rule.chooseFromMenu(tab, title)
            val texts = rule.texts()
            assertTrue("$tab: $texts", texts.containsAll(common + more))
            // Genres has no extra entries, so for it the test also checks that Delete is absent,
            // not only that the common entries appear.
            if (more.isEmpty()) assertFalse(texts.toString(), "Delete" in texts)
            // Closing the menu and idling brings back the tabs before the next kind's menu is
            // opened.
            Espresso.pressBack()
            rule.waitForIdle()
        }
    }

    @Test
    fun playPlaysTheItemsSongs() {
        rule.chooseFromMenu("Artists", "Ann", "Play")
        assertTrue(runPlayer { PlaybackStateHolder.playbackState.value.isPlaying })
        // Ann has two songs, and the queue is expected to hold Evening before Morning.
        assertEquals(listOf("Evening", "Morning"), MusicServiceHolder.service!!.playback.getSongs().map { it.title })
    }

    @Test
    fun addToPlayQueueGrowsTheQueue() {
        rule.chooseFromMenu("Albums", "Light", "Play")
        rule.chooseFromMenu("Genres", "Rock", "Add to play queue")
        // The album's two songs plus the genre's one make 3.
        rule.waitUntil(5_000) { MusicServiceHolder.service!!.playback.getSongs().size == 3 }
        assertEquals("Storm", MusicServiceHolder.service!!.playback.getSongs().last().title)
    }

    @Test
    fun addToPlaylistAddsTheItemsSongsToTheChosenOne() {
        rule.chooseFromMenu("Albums", "Light", "Add to playlist")
        rule.click("Road")
        rule.waitUntil(5_000) { road().size == 3 }
        // The album's songs go after the existing 3, as 2 then 1.
        assertEquals(listOf(3L, 2L, 1L), road())
        rule.click("Playlists")
        // The Playlists tab then shows Road's new count.
        rule.waitForText("3 songs")
    }

    @Test
    fun aPlaylistsAddSongsOpensTheChooserAndSavesThePickedSongs() {
        rule.chooseFromMenu("Playlists", "Road", "Add songs")
        rule.waitForText("Evening")
        rule.click("Evening")
        rule.click("Storm")
        // The second tap on Evening unpicks it, so only Storm and Morning stay picked.
        rule.click("Evening")
        rule.click("Morning")
        rule.click("Add to playlist")
        rule.waitUntil(5_000) { road().size == 2 }
        // Picking Storm and Morning leaves Road as 3 then 1, two entries, with no repeat of the 3
        // it already held.
        assertEquals(listOf(3L, 1L), road())
        rule.waitForText("2 songs")
    }

    @Test
    fun aPlaylistsDeleteRemovesItAndLeavesItsSongs() {
        rule.chooseFromMenu("Playlists", "Road", "Delete")
        // Both the database row and the entry on screen are polled until they are gone.
        rule.waitUntil(5_000) { runBlocking { database.playListDao().selectByName("Road") } == null }
        rule.waitUntil(5_000) { "Road" !in rule.texts() }
        rule.click("Songs")
        // Storm, the song Road held, still shows under Songs, so deleting the playlist kept the
        // song.
        rule.waitForText("Storm")
    }

    @Test
    fun deleteAsksAndroidAndShowsTheResult() {
        rule.chooseFromMenu("Albums", "Weather", "Delete")
        // The user cancels: nothing is deleted.
        rule.answerDeleteRequest(scenario, false)
        rule.waitForText("Could not delete")
        // The message goes after its time.
        rule.mainClock.advanceTimeBy(5_000)
        rule.chooseFromMenu("Albums", "Weather", "Delete")
        // This time the request is granted, so the album's song is removed and the Songs tab stops
        // showing Storm.
        rule.answerDeleteRequest(scenario, true)
        rule.waitForText("Deleted")
        rule.click("Songs")
        rule.waitUntil(5_000) { "Storm" !in rule.texts() }
    }
}
