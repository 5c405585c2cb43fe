package remix.myplayer.util

import android.content.Intent
import remix.myplayer.App

object BroadcastUtil {
    /** Sends [intent] to this app's own receivers only. */
    fun sendLocalBroadcast(intent: Intent) {
        App.context.sendBroadcast(intent.setPackage(App.context.packageName))
    }
}
