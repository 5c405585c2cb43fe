/*
 * Builds a history repository on a fresh database and the fake media store, then checks that a
 * saved queue survives a round trip and that plays are counted per song in the history table.
 */
package remix.myplayer.repo

import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences

// The rules that the music service's saved queue and the play history rest on.
@RunWith(RobolectricTestRunner::class)
class QueueAndHistoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context)
    private val database = DatabaseBuilder.build(context)
    private val queue = HistoryRepository(context, prefs, ContextRepository(context, database.playListDao(), prefs), database.playQueueDao())

    @Test
    fun theSavedQueueKeepsItsOrderAndDropsSongsGoneFromTheMediaStore() = runBlocking {
        FakeMediaStore.install()
        FakeMediaStore.add("One", "Ann", 1, "First", 10, "Pop", "/music/a/one.mp3")
        FakeMediaStore.add("Two", "Ann", 1, "First", 10, "Pop", "/music/a/two.mp3")
        val songs = SongRepository(database.historyDao(), prefs).load()
        // Id 99 is not in the fresh media store, which holds only ids 1 and 2.
        val gone = Song.Local(99, "Gone", "", "", 0, 0, "", "/music/gone.mp3")
        // Saved order is Two, Gone, One; Gone is dropped on loading, which leaves Two, One.
        queue.saveQueue(listOf(songs[1], gone, songs[0]))
        queue.saveLastSong(songs[0].id, 1234)
        // loadQueue gives the songs, the last song's index in that list and its saved position:
        // One is at index 1 once Gone drops out, and 1234 is kept.
        val (restored, index, position) = queue.loadQueue()
        assertEquals(listOf("Two", "One"), restored.map { it.title })
        assertEquals(1 to 1234L, index to position)
        // Without the last song in the queue, it starts at the first song, from its start.
        queue.saveLastSong(gone.id, 1234)
        assertEquals(0 to 0L, queue.loadQueue().let { it.second to it.third })
    }

    @Test
    fun eachPlayCountsOnTheSongsHistoryRow() = runBlocking {
        val history = SongRepository(database.historyDao(), prefs)
        // Plays need no media store row; two plays of id 7 raise one row's count to 2.
        history.addPlay(7)
        history.addPlay(7)
        history.addPlay(8)
        assertEquals(2, database.historyDao().selectByAudioId(7)?.playCount)
        assertEquals(1, database.historyDao().selectByAudioId(8)?.playCount)
    }
}
