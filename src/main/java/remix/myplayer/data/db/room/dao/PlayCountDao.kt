package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase

// DAO of the WebDav table; none of its queries is built yet.
interface PlayCountDao

class PlayCountDao_Impl(val db: RoomDatabase) : PlayCountDao
