/*
 * Checks the playlist DAO on a fresh database: insert returns the new row's id, update by that id
 * replaces the row's name, song ids and last value, and selectAll orders by the clause it is
 * given.
 */
package remix.myplayer.data

import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.data.db.room.entity.PlayList

@RunWith(RobolectricTestRunner::class)
class PlayListDaoTest {
    @Test
    fun insertUpdateAndQueryByName() = runBlocking {
        val dao = DatabaseBuilder.build(RuntimeEnvironment.getApplication()).playListDao()
        // The id from insert is kept so the update below targets the same row.
        val id = dao.insert(PlayList(0, "b", arrayListOf(1L, 2L), 20)) as Long
        dao.insert(PlayList(0, "a", arrayListOf(), 10))
        // Row b becomes c, with song 3 in place of songs 1 and 2.
        dao.update(PlayList(id, "c", arrayListOf(3L), 30))
        assertEquals(listOf("a", "c"), dao.selectAll("name").map { it.name })
        // The order clause goes into the query as given, so "name desc" reverses the list.
        assertEquals(listOf("c", "a"), dao.selectAll("name desc").map { it.name })
        assertEquals(PlayList(id, "c", arrayListOf(3L), 30), dao.selectByName("c"))
    }
}
