package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase

// DAO of the MetaDataCache table; none of its queries is built yet.
interface AlbumDao

class AlbumDao_Impl(val db: RoomDatabase) : AlbumDao
