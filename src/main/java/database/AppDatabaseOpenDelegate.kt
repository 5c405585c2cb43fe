package database

import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.AppDatabase

// Makes the tables the built DAOs use when aplayer.db is new.
class AppDatabaseOpenDelegate(database: AppDatabase) : J0.g(1) {
    override fun createAllTables(connection: SQLiteConnection) {
        for (sql in listOf(
            "CREATE TABLE IF NOT EXISTS `PlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `audioIds` TEXT NOT NULL, `date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `PlayQueue` (`audio_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `pwd` TEXT)",
        )) {
            connection.prepare(sql).use { it.step() }
        }
    }
}
