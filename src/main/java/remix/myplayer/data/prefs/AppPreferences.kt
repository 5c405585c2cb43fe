/*
 * Stores the app's general settings in the private "Setting" SharedPreferences file, which the
 * other preference classes also open. Plain properties read or write their key on each access, so
 * nothing is cached here. Most play and display settings go through the private pref delegate,
 * which picks the typed put call from the value. Writes use apply, so they are saved in the
 * background. FontScaleSetting rounds a font scale onto the steps the setting allows.
 */
package remix.myplayer.data.prefs

import android.content.Context
import kotlinx.serialization.json.Json
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import remix.myplayer.data.model.misc.Library
import remix.myplayer.viewmodel.settings.SortCategory

/** General settings kept in SharedPreferences: the library tabs, the selected tab, the view types and the sort orders. */
class AppPreferences(val context: Context) {
    /**
     * The other preference classes open the same file, so a key here is the same entry there.
     * auto_play, speed, recently_played and shake are read by PlaybackPreferences too, and each
     * must keep the type that both sides use. For example, autoplay true is stored as 1, which
     * autoPlayMode reads.
     */
    private val prefs = context.getSharedPreferences("Setting", Context.MODE_PRIVATE)

    /** Every library tab (tags 0 to 5) with its enable flag. */
    var libraries: List<Library>
        get() = prefs.getString("libraries", null)?.let { Json.decodeFromString<List<Library>>(it) } ?: List(6) { Library(it) }
        set(value) = prefs.edit().putString("libraries", Json.encodeToString(value)).apply()

    /** Tag of the selected library tab. */
    var library: Int
        get() = prefs.getInt("library", 0)
        set(value) = prefs.edit().putInt("library", value).apply()

    /** 0 list, 1 grid; key is album, artist, genre or playlist. */
    fun viewType(key: String) = prefs.getInt("${key}_view_type", 0)

    /**
     * The key is built as key plus _view_type, so album gives album_view_type.
     */
    fun setViewType(key: String, type: Int) = prefs.edit().putInt("${key}_view_type", type).apply()

    /** The player's background: 0 a gradient, 1 the cover's average colour, any other none. */
    val playingBackgroundType: Int get() = prefs.getInt("playing_background", 0)

    /** The media store id of the last song played, and where in it the player was. */
    val lastSongId: Long get() = prefs.getLong("last_song_id", -1)
    /**
     * Defaults to 0 when nothing was saved, so a restored song starts from its beginning.
     */
    val lastPosition: Long get() = prefs.getLong("last_play_progress", 0)

    /** The sort order kept for [category] (and a playlist's [id]), null if none was chosen. */
    fun sortOrder(category: SortCategory, id: Long? = null): String? = prefs.getString(sortKey(category, id), null)

    fun setSortOrder(category: SortCategory, id: Long?, sort: String) = prefs.edit().putString(sortKey(category, id), sort).apply()

    /**
     * Example: a category named Album with id 7 gives sort_album_7, and with a null id it gives
     * sort_album, so every playlist keeps its own order.
     */
    private fun sortKey(category: SortCategory, id: Long?) = "sort_${category.name.lowercase()}" + (id?.let { "_$it" } ?: "")

    /** The app's font scale, from 0.85 to 1.5 (1 the system's). */
    var fontScale: Float
        get() = prefs.getFloat("font_scale", 1f)
        set(value) = prefs.edit().putFloat("font_scale", value).apply()

    // The play, display and general settings that the settings screens change.
    var autoplay: Boolean
        get() = prefs.getInt("auto_play", 0) == 1
        set(value) = prefs.edit().putInt("auto_play", if (value) 1 else 0).apply()
    /**
     * Each delegate's default fixes the stored type: false is kept as a Boolean, 0 as an Int and
     * "1.0" as a String.
     */
    var artistAlgorithm by pref("artist_algorithm", false)
    var language by pref("language", 0)
    var ignoreMediaStore by pref("ignore_media_store", false)
    var ignoreNoMedia by pref("ignore_nomedia", false)
    /**
     * Kept as text; PlaybackPreferences.speed parses it with toFloat.
     */
    var speed by pref("speed", "1.0")
    var recentlyPlayed by pref("recently_played", true)
    var shake by pref("shake", false)
    var subscribe by pref("subscribe", false)
    var lockOrientation by pref("lock_orientation", false)
    /** The custom playing notification rather than the media-style one. */
    var isCusNotify by pref("notify_style", false)
    /** The smallest file size, in bytes, of a song in the library. */
    var scanSize by pref("scan_size", 0)
    var fontSize by pref("font_size", 0)
    var orientation by pref("orientation", 0)
    var showCover by pref("show_cover", 0)
    var tabs by pref("tab_style", 0)
    var lyrics by pref("lyric_opacity", 0)
    var xyRatio by pref("xy_ratio", 0)
    var rgRatio by pref("rg_ratio", 0)

    /** A setting kept under [key]: a Boolean, an Int or a String as [default] is. */
    private fun <T> pref(key: String, default: T) = object : ReadWriteProperty<Any?, T> {
        // Returns whatever prefs.all holds under key without converting it, and returns default
        // only when the key is absent.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.all[key] as T? ?: default

        // Only Boolean, Int and String are handled; any other value type reaches the String cast
        // and throws ClassCastException.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, value as String)
            }
        }.apply()
    }

    /**
     * Both values go into one edit, so a single apply writes them together.
     */
    fun setLastSong(id: Long, position: Long) = prefs.edit().putLong("last_song_id", id).putLong("last_play_progress", position).apply()

    companion object {
        /** The font scale's steps: 0.85 to 1.5 by 0.05. */
        val fontScaleSetting = FontScaleSetting
    }
}

/**
 * Example: 1.12 × 20 = 22.4 rounds to 22, giving 1.1. 0.8 stays at 0.8 and is raised to 0.85.
 */
object FontScaleSetting {
    /** [value] on the nearest step. */
    fun snapScale(value: Float): Float = (Math.round(value * 20) / 20f).coerceIn(0.85f, 1.5f)
}
