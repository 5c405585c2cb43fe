package androidx.compose.foundation.lazy

import android.media.audiofx.Equalizer
import androidx.compose.foundation.lazy.grid.y_2
import remix.myplayer.data.prefs.PrefValue
import remix.myplayer.helper.AudioEffectHelper
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.playing.PlayModeMapping

class E_2(@JvmField val b: Int, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? = when (a) {
        0 -> D_2(b, 0)
        1 -> y_2(b, 0)
        2 -> {
            // Releases any previous equalizer before a new one is created for session b with
            // priority 0.
            AudioEffectHelper.release()
            val equalizer = Equalizer(0, b)
            AudioEffectHelper.equalizer = equalizer
            equalizer.setEnabled(AudioEffectHelper.enabled)
            AudioEffectHelper.bandNumber = equalizer.numberOfBands
            AudioEffectHelper.minLevel = equalizer.bandLevelRange[0]
            AudioEffectHelper.maxLevel = equalizer.bandLevelRange[1]
            AudioEffectHelper.bandNumber = equalizer.numberOfBands
            val bandLevels = AudioEffectHelper.bandLevels
            bandLevels.clear()
            for (band in 0 until AudioEffectHelper.bandNumber) {
                // Reads one stored level per band, defaulting to 0, and narrows it to Short.
                bandLevels.add(
                    (PrefValue.of(AudioEffectHelper.store.preferences(), i0.c_2.k(band, "band"), 0)
                        .read(AudioEffectHelper.properties[0]) as Number).toInt().toShort()
                )
            }
            timber.log.Timber.d("init finish")
            // Set only after every band level has been loaded.
            AudioEffectHelper.initialized = true
            Unit
        }
        else -> {
            // Next mode, wrapping from 3 back to 1
            val newIndex = if (b == 3) 1 else b + 1
            // The !! throws if modes has no entry for 1, 2 or 3.
            val mode = (PlayModeMapping.modes as Map<Int, Pair<*, *>>)[newIndex]!!
            NavMessages.showMessage((mode.second as Number).toInt())
            val broadcastManager = W0.c_2.a(S.c_2.c0())
            val intent = i0.c_2.g("remix.myplayer.cmd", "command", 6, "shuffle", false)
            broadcastManager.b(intent)
            Unit
        }
    }
}
