/*
 * A Room open delegate for aplayer.db at schema version 1. Room calls createAllTables on a new
 * file and dropAllTables before a destructive recreate. It calls onOpen every time the file opens,
 * which passes the connection to AppDatabase to start its invalidation tracker. The identity hash
 * is written into room_master_table when the tables are created.
 */
package database

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import remix.myplayer.data.db.room.AppDatabase

// Makes the tables the built DAOs use when aplayer.db is new.
class AppDatabaseOpenDelegate(private val database: AppDatabase) : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
    /**
     * IF NOT EXISTS lets a run on a partly created file continue instead of failing on tables that
     * are already there.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // audioIds holds the JSON array text that Converters.decodeList reads back into a list of
        // longs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `audioIds` TEXT NOT NULL, `date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueue` (`audio_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `pwd` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_id` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `last_play` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Smb` (`alias` TEXT NOT NULL, `domain` TEXT, `account` TEXT NOT NULL, `pwd` TEXT NOT NULL, `server` TEXT NOT NULL, `share` TEXT NOT NULL, `lastUrl` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WebDav` (`alias` TEXT NOT NULL, `account` TEXT NOT NULL, `pwd` TEXT NOT NULL, `server` TEXT NOT NULL, `lastUrl` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MetaDataCache` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `year` TEXT NOT NULL, `genre` TEXT NOT NULL, `track` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room keeps the hash in its fixed row 42. INSERT OR REPLACE leaves exactly one hash row,
        // even when this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Only the app tables are dropped. room_master_table stays, and createAllTables rewrites its
     * row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlayList`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayQueue`")
        connection.execSQL("DROP TABLE IF EXISTS `History`")
        connection.execSQL("DROP TABLE IF EXISTS `Smb`")
        connection.execSQL("DROP TABLE IF EXISTS `WebDav`")
        connection.execSQL("DROP TABLE IF EXISTS `MetaDataCache`")
    }

    override fun onOpen(connection: SQLiteConnection) = database.onOpen(connection)
    override fun onCreate(connection: SQLiteConnection) {}
    override fun onPreMigrate(connection: SQLiteConnection) {}
    override fun onPostMigrate(connection: SQLiteConnection) {}
    /**
     * Validation always passes, so an existing file opens without its columns being checked
     * against the statements above.
     */
    override fun onValidateSchema(connection: SQLiteConnection) = RoomOpenDelegate.ValidationResult(true, null)

    companion object {
        // Room keeps it in room_master_table and checks it when the file is opened again.
        const val IDENTITY_HASH = "6b1f0c3e2a5d4e7f8091a2b3c4d5e6f7"
    }
}
