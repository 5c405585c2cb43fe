/*
 * Builds or runs one thing picked by kind, using arg as its single input. Kinds 0 and 1 create
 * lazy list and grid states scrolled to item arg. Kind 2 creates an Equalizer for session arg and
 * loads its limits and stored band levels into the shared AudioEffectHelper fields. Any other kind
 * advances the play mode, shows its message and broadcasts a command to MusicService.
 */
package androidx.compose.foundation.lazy

import android.media.audiofx.Equalizer
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import intents.CommandIntents
import remix.myplayer.App
import remix.myplayer.data.prefs.PrefValue
import remix.myplayer.helper.AudioEffectHelper
import remix.myplayer.service.MusicService
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.playing.PlayModeMapping
import timber.log.Timber

class E_2(@JvmField val arg: Int, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // arg is the first visible item index, and the scroll offset is 0.
        0 -> LazyListState(arg, 0)
        1 -> LazyGridState(arg, 0)
        2 -> {
            // Releases any previous equalizer before a new one is created for session arg with
            // priority 0.
            AudioEffectHelper.release()
            val equalizer = Equalizer(0, arg)
            AudioEffectHelper.equalizer = equalizer
            equalizer.setEnabled(AudioEffectHelper.enabled)
            AudioEffectHelper.bandNumber = equalizer.numberOfBands
            // bandLevelRange returns the minimum and maximum band level in millibels.
            AudioEffectHelper.minLevel = equalizer.bandLevelRange[0]
            AudioEffectHelper.maxLevel = equalizer.bandLevelRange[1]
            AudioEffectHelper.bandNumber = equalizer.numberOfBands
            val bandLevels = AudioEffectHelper.bandLevels
            bandLevels.clear()
            // bandLevels was cleared first, so it ends with exactly bandNumber entries, each read
            // from key band0, band1 and so on with a default of 0 and truncated to Short.
            for (band in 0 until AudioEffectHelper.bandNumber) {
                bandLevels.add(
                    PrefValue.of(AudioEffectHelper.store.preferences(), "band$band", 0)
                        .read(AudioEffectHelper.properties[0]).toShort()
                )
            }
            Timber.d("init finish")
            // This is set only after every band level is loaded.
            AudioEffectHelper.initialized = true
            Unit
        }
        else -> {
            // Next mode, wrapping from 3 back to 1
            val newIndex = if (arg == 3) 1 else arg + 1
            // The !! throws if modes has no entry; arg 2 looks up 3, and arg 3 wraps to 1.
            val mode = PlayModeMapping.modes[newIndex]!!
            NavMessages.showMessage(mode.second)
            val broadcastManager = LocalBroadcastManager.getInstance(App.context)
            val intent = CommandIntents.create(MusicService.ACTION_CMD, "command", 6, "shuffle", false)
            // Goes through LocalBroadcastManager, so only receivers registered in this process get
            // it.
            broadcastManager.sendBroadcast(intent)
            Unit
        }
    }
}
