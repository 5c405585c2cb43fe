/*
 * Writes a String argument into one field of the screen view model's filter state. Each invoke
 * reads uiState's current value and builds a new ScreenUiState whose filterState is a copy with
 * the chosen field set to the argument. It then publishes that value with compareAndSet, looping
 * until no other write has slipped in between the read and the set. The selector, fixed at
 * construction, only decides which field is written, and every branch returns Unit.
 */
package remix.myplayer.ui.screen

import remix.myplayer.viewmodel.ScreenFilterState
import remix.myplayer.viewmodel.ScreenUiState
import remix.myplayer.viewmodel.ScreenViewModel

/**
 * Writes the given text into one field of the view model's filter state, picked by
 * [selector], retrying until the state flow accepts the new value.
 */
class ViewModelStringUpdater(
    @JvmField val viewModel: ScreenViewModel,
    @JvmField val selector: Int
) : (Any?) -> Any? {
    /**
     * arg must be a String; null or any other type throws at the cast before the state flow is
     * touched.
     */
    override operator fun invoke(arg: Any?): Any? {
        // The selector sets the position of it among the ten copy values: selectors 2, 3, 4, 5, 6
        // and 8 give positions 1 to 6, selector 1 gives 7, selector 0 gives 8, selector 7 gives 9,
        // and every other selector gives 10.
        when (selector) {
            0 -> {
                val it = arg as String
                // The value is read again on every pass, so a retry builds on whatever another
                // writer stored and keeps that writer's changes to other fields.
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    // In the copy below, the last number is 1023 with one bit cleared, and that
                    // bit matches the position of it: 895 = 1023 − 128 clears bit 7, and it is the
                    // eighth value. The outer copy passes 13 with the new filter as its second
                    // value. Every branch keeps this pairing.
                    val state = current as ScreenUiState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(state.filterState, null, null, null, null, null, null, null, it, null, null, 895), null, 13)))
                // Unit is returned only after compareAndSet succeeds; the loop has no limit on
                // retries.
                return Unit
            }
            1 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, null, null, null, it, null, null, null, 959), null, 13)))
                return Unit
            }
            2 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    // filterState is taken from the same snapshot as current, so the copy matches
                    // the value compareAndSet compares against.
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, it, null, null, null, null, null, null, null, null, null, 1022), null, 13)))
                return Unit
            }
            3 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, it, null, null, null, null, null, null, null, null, 1021), null, 13)))
                return Unit
            }
            4 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, it, null, null, null, null, null, null, null, 1019), null, 13)))
                return Unit
            }
            5 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, it, null, null, null, null, null, null, 1015), null, 13)))
                return Unit
            }
            6 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, null, it, null, null, null, null, null, 1007), null, 13)))
                return Unit
            }
            7 -> {
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, null, null, null, null, null, it, null, 767), null, 13)))
                return Unit
            }
            8 -> {
                // Selector 8 writes the sixth value (991 = 1023 − 32, bit 5), so selector order
                // does not follow field order.
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, null, null, it, null, null, null, null, 991), null, 13)))
                return Unit
            }
            else -> {
                // Any selector other than 0 to 8 writes the tenth value, with 511 = 1023 − 512
                // clearing bit 9.
                val it = arg as String
                do {
                    val stateFlow = viewModel.uiState
                    val current = stateFlow.value
                    val state = current as ScreenUiState
                    val filter = state.filterState
                } while (!stateFlow.compareAndSet(current, ScreenUiState.copy(state, ScreenFilterState.copy(filter, null, null, null, null, null, null, null, null, null, it, 511), null, 13)))
                return Unit
            }
        }
    }
}
