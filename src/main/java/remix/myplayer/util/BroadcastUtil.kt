/*
 * Broadcasts an intent from the app context in one of two ways: through the in-process
 * LocalBroadcastManager, or system-wide but limited to this package by setPackage.
 */
package remix.myplayer.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import remix.myplayer.App

object BroadcastUtil {
    /** Sends [intent] inside the app's process. */
    fun sendLocalBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(intent)
    }

    /** Sends [intent] to this app's own receivers only. */
    fun send(intent: Intent) {
        App.context.sendBroadcast(intent.setPackage(App.context.packageName))
    }
}
