// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager under an obfuscated name: a() is
// getInstance, b() sendBroadcast.
package W0

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class c_2(private val real: LocalBroadcastManager) {
    fun b(intent: Intent) = real.sendBroadcast(intent)

    companion object {
        @JvmStatic fun a(context: Context) = c_2(LocalBroadcastManager.getInstance(context))
    }
}
