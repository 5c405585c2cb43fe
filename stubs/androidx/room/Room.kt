// Stand-in for Room 2.7's Room entry point (not served).
package androidx.room

import android.content.Context

object Room {
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = RoomDatabase.Builder(context, klass, name)
}
