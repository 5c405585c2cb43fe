/*
 * Seeds the fake media store with three songs by two artists in two folders and checks that each
 * library repository reads them back and groups them with the right counts.
 */
package remix.myplayer.data

import database.DatabaseBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.AlbumRepository
import remix.myplayer.repo.ArtistRepository
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.FolderRepository
import remix.myplayer.repo.GenreRepository
import remix.myplayer.repo.SongRepository

@RunWith(RobolectricTestRunner::class)
class LibraryRepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context)
    private val database = DatabaseBuilder.build(context)
    private val songs = SongRepository(database.historyDao(), prefs)
    private val folders = FolderRepository(context, ContextRepository(context, database.playListDao(), prefs), prefs)

    @Test
    fun groupsMediaStoreSongs() {
        FakeMediaStore.install()
        FakeMediaStore.add("One", "Ann", 1, "First", 10, "Pop", "/music/a/one.mp3")
        FakeMediaStore.add("Two", "Ann", 1, "First", 10, "Pop", "/music/a/two.mp3")
        FakeMediaStore.add("Three", "Bob", 2, "Second", 20, "", "/music/b/three.mp3")
        // Titles come back in alphabetical order, not the order they were added: One, Three, Two.
        assertEquals(listOf("One", "Three", "Two"), songs.load().map { it.title })
        // Album 10 holds One and Two, so its count is 2, and album 20 holds only Three.
        assertEquals(listOf(Album(10, "First", "Ann", 1, 2), Album(20, "Second", "Bob", 2, 1)), AlbumRepository(context, prefs).load())
        assertEquals(listOf(Artist(1, "Ann", 2), Artist(2, "Bob", 1)), ArtistRepository(context, prefs).load())
        // Three's genre is empty, so only Pop, with its two songs, is listed.
        assertEquals(listOf(Genre("Pop", 2)), GenreRepository(context, prefs).load())
        // Folders are the songs' parent directories, named by their last segment: /music/a holds
        // two songs and /music/b one.
        assertEquals(listOf(Folder("a", "/music/a", 2), Folder("b", "/music/b", 1)), folders.load())
    }
}
