/*
 * Scrolls the list whenever this progress state changes. collectLatest cancels an unfinished
 * scroll when a newer value arrives, and null values are ignored.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun MutableState<Float?>.syncScrollTarget(
    state: LazyListState,
) {
    val progress = snapshotFlow {
        value
    }

    progress.collectLatest {
        state.collectScrollTarget(it)
    }
}
