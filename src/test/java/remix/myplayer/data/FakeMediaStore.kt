/*
 * Backs the media store's authority in Robolectric tests. install registers the provider, and add
 * then inserts rows through the app's content resolver, which routes MediaStore URIs here, so add
 * must come after install. Every call works on one audio table, whatever its URI; openFile and
 * delete read the URI's last segment as the row id.
 */
package remix.myplayer.data

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.os.Bundle
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

// The device's media store for tests and the start: its audio table in an in-memory SQLite
// database, registered for MediaStore's authority.
class FakeMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) gives an in-memory database, so each installed provider starts
     * empty and its ids count from 1; is_music defaults to 1, so every added row counts as music.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER, artist_id INTEGER, genre TEXT, _data TEXT, _size INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1)")
    }

    override fun onCreate() = true
    /**
     * Projection, selection and sort order pass straight to SQLite, so callers' MediaStore column
     * names must match this table's columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        db.query("audio", projection, selection, selectionArgs, null, null, sortOrder)
    /**
     * The new row id is appended to the given URI, so the third insert on a fresh store gives the
     * external audio URI with /3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("audio", null, values))
    override fun getType(uri: Uri): String? = null
    // A song's file, read through its content URI as the player does.
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        db.query("audio", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null).use {
            // A missing row gives null; otherwise the path stored in _data is opened read-only, so
            // a test's song file must exist at that path.
            if (it.moveToFirst()) ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY) else null
        }
    /**
     * Only the row whose id is the URI's last segment is deleted; selection and its arguments are
     * ignored, so the count returned is 0 or 1.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = db.delete("audio", "_id = ?", arrayOf(uri.lastPathSegment))
    // A delete request is the system's confirmation screen, with the songs' URIs as its clip data.
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        // The action is "confirm_" followed by the method name; a null extras bundle throws here.
        val confirm = Intent("confirm_$method").apply { clipData = extras!!.getParcelable<ClipData>("clip_data") }
        // The intent goes back under the "result" key as an immutable PendingIntent for an
        // activity.
        putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE))
    }
    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /**
         * Returns the created provider, registered under MediaStore's authority.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        // Adds one song; its folder is the directory of data.
        fun add(title: String, artist: String, artistId: Long, album: String, albumId: Long, genre: String, data: String) {
            RuntimeEnvironment.getApplication().contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.TITLE, title)
                put(Media.ARTIST, artist)
                put(Media.ARTIST_ID, artistId)
                put(Media.ALBUM, album)
                put(Media.ALBUM_ID, albumId)
                put(Media.GENRE, genre)
                put(Media.DATA, data)
                // The size is the file's length now, 0 if nothing exists at that path.
                put(Media.SIZE, File(data).length())
            })
        }
    }
}
