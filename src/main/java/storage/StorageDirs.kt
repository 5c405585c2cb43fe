package storage

import android.content.Context
import java.io.File

/** The app's folders on the device. */
object StorageDirs {
    /** The folder [name] among the app's files, made by the caller. */
    fun getDir(context: Context, name: String) = File(context.getExternalFilesDir(null) ?: context.filesDir, name)
}
