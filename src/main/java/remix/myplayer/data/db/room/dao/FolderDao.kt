package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase

// DAO of the Smb table; none of its queries is built yet.
interface FolderDao

class FolderDao_Impl(val db: RoomDatabase) : FolderDao
