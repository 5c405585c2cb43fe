/*
 * Wraps the clear-cache work as a function object that runs as a coroutine. invoke starts run on
 * the caller's continuation. run clears Glide's disk cache and empties the app's internal and
 * external cache folders on the IO dispatcher. refreshCacheSize then writes the new total into the
 * shared MutableLongState that the screen reads.
 */
package remix.myplayer.ui.screen.setting.logic.other

import android.content.Context
import androidx.compose.runtime.MutableLongState
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The clearing that the clear-cache dialog confirms: Glide's disk cache and the app's cache folders, then the size again. */
class ClearCacheTask(
    @Suppress("unused") private val viewModel: SettingsViewModel,
    private val context: Context,
    private val cacheViewModel: LibraryViewModel,
    private val cacheSize: MutableLongState,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn starts the suspend block on the current thread. It
     * returns either the result or COROUTINE_SUSPENDED, and in the second case it resumes
     * completion later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        withContext(Dispatchers.IO) {
            Glide.get(context).clearDiskCache()
            // listFiles gives null for a missing or unreadable folder, and orEmpty turns that into
            // nothing to delete. The cache folders themselves stay; only their contents are
            // removed.
            listOfNotNull(context.cacheDir, context.externalCacheDir).flatMap { it.listFiles().orEmpty().toList() }.forEach { it.deleteRecursively() }
            refreshCacheSize(cacheViewModel, cacheSize)
        }
    }

    companion object {
        /** Shows the size of the caches now. */
        @JvmStatic
        fun refreshCacheSize(cacheViewModel: LibraryViewModel, cacheSize: MutableLongState): Any {
            cacheSize.longValue = cacheViewModel.cacheSize()
            return Unit
        }
    }
}
