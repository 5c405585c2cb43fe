package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import converter.Converters
import remix.myplayer.data.db.room.entity.PlayList

class PlayListDao(val __db: RoomDatabase) {
    val __converters: Converters = Converters()
    val insertAdapter: PlayListInsertAdapter = PlayListInsertAdapter(this)
    val updateAdapter: PlayListUpdateAdapter = PlayListUpdateAdapter(this)

    /**
     * This is a write in a transaction. Kind 1 selects the update path, and the result is the
     * number of rows changed.
     */
    suspend fun update(playList: PlayList): Any? =
        performSuspending(__db, false, true, PlayListWriteAction(this, playList, 1))
}
