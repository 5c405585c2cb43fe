/*
 * Holds the player's equalizer state in one app-wide object. attach first invokes
 * E_2(audioSessionId, 2), then applies bandLevels to equalizer band by band. release frees the
 * equalizer and clears initialized, so the state starts over.
 */
package remix.myplayer.helper

import android.content.Context
import android.media.audiofx.Equalizer
import androidx.compose.foundation.lazy.E_2
import remix.myplayer.App
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.data.prefs.PrefValue
import kotlin.reflect.KProperty

/** The equalizer of the player's audio session, made for each session with the band levels kept in the settings ("band0", …). */
object AudioEffectHelper {
    /**
     * A new PlaybackPreferences is built on every read.
     */
    val store: PlaybackPreferences get() = PlaybackPreferences(App.context)

    /**
     * Read fresh from equalizer_enabled on each access, false when unset. properties[0] is passed
     * only because read takes a KProperty.
     */
    val enabled: Boolean get() = PrefValue.of(store.preferences(), "equalizer_enabled", false).read(properties[0])

    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(AudioEffectHelper::enabled)

    var equalizer: Equalizer? = null
    var bandNumber: Short = 0
    var minLevel: Short = 0
    var maxLevel: Short = 0
    val bandLevels = ArrayList<Short>()
    var initialized = false

    /** Makes the equalizer for [audioSessionId] and sets its bands to the stored levels. */
    fun attach(context: Context, audioSessionId: Int) {
        E_2(audioSessionId, 2).invoke()
        // Level i of bandLevels goes to band i. Nothing is set while equalizer is null.
        bandLevels.forEachIndexed { band, level -> equalizer?.setBandLevel(band.toShort(), level) }
    }

    fun release() {
        equalizer?.release()
        // Cleared so later calls skip the released object.
        equalizer = null
        initialized = false
    }
}
