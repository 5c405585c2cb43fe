/*
 * Base of the list view models: a subclass must implement refresh, may override loadMore, and
 * stores its running load in job.
 */
package remix.myplayer.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** A view model that loads a list: refresh loads it again, loadMore its next part; job is the load running. */
abstract class BaseViewModel : ViewModel() {
    /**
     * A plain field for Java callers.
     */
    @JvmField
    var job: Job? = null

    abstract fun refresh()

    open fun loadMore() {}
}

/** What the library's search field holds. */
data class LibraryState(val text: String = "") {
    companion object {
        @JvmStatic
        fun copyWithText(state: LibraryState, text: String) = state.copy(text = text)
    }
}
