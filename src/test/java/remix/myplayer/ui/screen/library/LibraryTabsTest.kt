package remix.myplayer.ui.screen.library

import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.click
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.settle
import remix.myplayer.startActivityScene
import remix.myplayer.texts

@RunWith(RobolectricTestRunner::class)
class LibraryTabsTest {
    @Before
    fun installMediaStore() {
        FakeMediaStore.install()
        // The app's database of an earlier test is not this test's.
        AppDatabase.instance = null
    }

    private fun seed() {
        FakeMediaStore.add("Morning", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/morning.mp3")
        FakeMediaStore.add("Evening", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/evening.mp3")
    }

    private fun tab(title: String): List<String> = startActivityScene().run { click(title); settle(60); texts() }

    @Test
    fun songsTabListsSongs() {
        seed()
        val texts = startActivityScene().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("2 songs", "Morning", "Evening", "Ann")))
    }

    @Test
    fun albumsTabListsAlbums() {
        seed()
        val texts = tab("Albums")
        assertTrue(texts.toString(), texts.containsAll(listOf("Light", "Ann")))
    }

    @Test
    fun artistsTabListsArtists() {
        seed()
        val texts = tab("Artists")
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann", "2 songs")))
    }

    @Test
    fun genresTabListsGenres() {
        seed()
        val texts = tab("Genres")
        assertTrue(texts.toString(), texts.containsAll(listOf("Jazz", "2 songs")))
    }

    @Test
    fun foldersTabListsFolders() {
        seed()
        val texts = tab("Folders")
        assertTrue(texts.toString(), texts.containsAll(listOf("jazz", "/music/jazz", "2 songs")))
    }

    @Test
    fun playlistsTabListsPlaylists() {
        seed()
        runBlocking { DatabaseBuilder.build(RuntimeEnvironment.getApplication()).playListDao().insert(PlayList(0, "Road", arrayListOf(1L), 1)) }
        val texts = tab("Playlists")
        assertTrue(texts.toString(), texts.containsAll(listOf("Road", "1 song")))
    }

    @Test
    fun albumViewTypeToggleIsKeptInSettings() {
        seed()
        startActivityScene().run { click("Albums"); settle(60); click("Grid") }
        // A new start shows the grid again: the choice is kept in the settings.
        assertTrue(tab("Albums").contains("List"))
        startActivityScene().run { click("Albums"); settle(60); click("List") }
        assertTrue(tab("Albums").contains("Grid"))
    }

    @Test
    fun emptyMediaStoreGivesEmptyTabs() {
        for (title in listOf("Songs", "Albums", "Artists", "Genres", "Folders", "Playlists")) {
            val texts = tab(title)
            assertFalse(texts.toString(), texts.any { it.endsWith(" songs") || it.endsWith(" song") })
        }
    }
}
