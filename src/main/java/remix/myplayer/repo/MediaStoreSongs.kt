/*
 * Reads the device's music rows from the media store into Song.Local values, which each library
 * repository regroups. A second function sorts any list by a saved sort key. querySongs reads two
 * values from the "Setting" preferences: a minimum file size and whether to skip folders that hold
 * a .nomedia file. inOrder sorts ascending by name for any key it does not know, including null.
 */
package remix.myplayer.repo

import android.content.Context
import android.provider.MediaStore.Audio.Media
import java.io.File
import remix.myplayer.data.model.audio.Song

// The music of the device's media store, ordered by [sortOrder] (title unless given); albums, artists, genres and folders are
// grouped from these rows.
fun querySongs(context: Context, sortOrder: String? = null): List<Song> {
    val songs = ArrayList<Song>()
    // When the settings are missing, the size defaults to 0, which admits every file, and .nomedia
    // folders are kept.
    val settings = context.getSharedPreferences("Setting", Context.MODE_PRIVATE)
    // Files smaller than the minimum size of the scan are left out.
    context.contentResolver.query(
        Media.EXTERNAL_CONTENT_URI,
        arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.ALBUM_ID, Media.ARTIST_ID, Media.GENRE, Media.DATA),
        "${Media.IS_MUSIC} != ? AND ${Media.SIZE} >= ?", arrayOf("0", settings.getInt("scan_size", 0).toString()), sortOrder ?: Media.TITLE
    )?.use {
        // Columns are read by their index in the projection, so the projection and these reads
        // must keep the same order. Null text columns become empty strings.
        while (it.moveToNext()) {
            songs.add(Song.Local(it.getLong(0), it.getString(1) ?: "", it.getString(2) ?: "", it.getString(3) ?: "", it.getLong(4), it.getLong(5),
                it.getString(6) ?: "", it.getString(7) ?: ""))
        }
    }
    // With the setting on, songs in a folder that holds a .nomedia file are left out.
    if (!settings.getBoolean("ignore_nomedia", false)) return songs
    // Each song's own directory is checked for a .nomedia file, so a marked folder drops only its
    // own songs and not its subfolders.
    return songs.filterNot { File(File(it.data).parentFile, ".nomedia").exists() }
}

/** [models] in the order [sort] names: "name desc", "artist" (for albums), else by name. */
fun <T> List<T>.inOrder(sort: String?, name: (T) -> String, artist: (T) -> String = name): List<T> = when (sort) {
    "name desc" -> sortedByDescending(name)
    "artist" -> sortedBy(artist)
    else -> sortedBy(name)
}
