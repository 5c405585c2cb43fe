/*
 * Applies a drag move from the reorderable list to the shared orderList, then gives a short
 * vibration. The list is copied, the moved item is taken out and reinserted, and the copy is
 * assigned back so Compose sees a new value.
 */
package remix.myplayer.ui.screen.setting.logic.library

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import remix.myplayer.data.model.misc.Library

class ReorderableListMove(private val context: Context?, val orderList: MutableState<List<Library>>) {
    suspend operator fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        orderList.value = orderList.value.toMutableList().apply {
            // Example: [A,B,C] from 0 to 2 removes A, leaving [B,C], then inserts it at 2, giving
            // [B,C,A].
            add(to.index, removeAt(from.index))
        }
        // Without a context there is no vibration, but the move is already applied.
        if (context != null) {
            // A missing service, a failed cast or a denied permission lands in the catch, so the
            // move is kept either way.
            try {
                @Suppress("DEPRECATION")
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
            } catch (e: Exception) {
                // Vibration failures are ignored.
            }
        }
    }
}
