/*
 * Groups the playback and lyric settings. Each class opens the shared "Setting" SharedPreferences
 * file and reads its key on every access, with a default for keys never written. Setters save with
 * apply. CoverPreferences, UpdatePreferences and the two interfaces carry no members.
 */
package remix.myplayer.data.prefs

import android.content.Context
import android.content.SharedPreferences

/** Playback settings: the decoder, what a new start of the player does, the play mode. */
class PlaybackPreferences(context: Context) {
    /**
     * This is the same file AppPreferences writes, so auto_play, speed, recently_played and shake
     * here are the values its settings store.
     */
    private val prefs = context.getSharedPreferences("Setting", Context.MODE_PRIVATE)

    /**
     * Hands out the raw SharedPreferences, which AudioEffectHelper reads equalizer_enabled from
     * through PrefValue.
     */
    fun preferences(): SharedPreferences = prefs

    /** 1 prefers the FFmpeg decoder, any other value the default decoders. */
    val decoder: Int get() = prefs.getInt("decoder", 0)

    /** 1 plays the restored queue when the player starts; any other value only prepares it. */
    val autoPlayMode: Int get() = prefs.getInt("auto_play", 0)

    /** The player's speed, 0.5 to 2.0. */
    val speed: Float get() = prefs.getString("speed", "1.0")!!.toFloat()

    /** Whether played songs are kept in the recently played list. */
    val recentlyPlayed: Boolean get() = prefs.getBoolean("recently_played", true)

    /** Whether a shake skips to the next song. */
    val shake: Boolean get() = prefs.getBoolean("shake", false)

    /** Whether a screen turned off while a song plays shows the lock-screen player (on unless set off). */
    val lockScreen: Boolean get() = prefs.getBoolean("lock_screen", true)

    /** 1 plays the list in a loop, 2 shuffles it, 3 repeats one song. */
    var playMode: Int
        get() = prefs.getInt("play_mode", 1)
        set(value) = prefs.edit().putInt("play_mode", value).apply()

    /** The ids of the songs that the notifications' like button marked. */
    var loved: Set<String>
        get() = prefs.getStringSet("loved", emptySet())!!
        set(value) = prefs.edit().putStringSet("loved", value).apply()
}

/**
 * Its constructor parameters are not stored, and the class has no members.
 */
class CoverPreferences(context: Context, name: String)

/** Lyric settings: whether the floating desktop lyrics show. */
class LyricPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("Setting", Context.MODE_PRIVATE)

    /**
     * The floating lyrics' close button hides them by setting this false; LyricManager then calls
     * updateDesktopLyric again.
     */
    var desktopLyric: Boolean
        get() = prefs.getBoolean("desktop_lyric", false)
        set(value) = prefs.edit().putBoolean("desktop_lyric", value).apply()

    var forceRandom: Boolean
        get() = prefs.getBoolean("force_random_lyric", false)
        set(value) = prefs.edit().putBoolean("force_random_lyric", value).apply()
}

class UpdatePreferences(context: Context)

/** Entry points the application component serves. */
interface PreferenceObserver

interface PreferenceEntryPoint
