/*
 * Builds the Room database aplayer.db on the application context, so the database does not hold an
 * activity.
 */
package database

import android.content.Context
import androidx.room.Room
import remix.myplayer.data.db.room.AppDatabase

object DatabaseBuilder {
    fun build(context: Context): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "aplayer.db").build()
}
