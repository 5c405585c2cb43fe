package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase

// DAO of the History table; none of its queries is built yet.
interface SongDao

class SongDao_Impl(val db: RoomDatabase) : SongDao
