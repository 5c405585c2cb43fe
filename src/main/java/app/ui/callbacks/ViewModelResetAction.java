/*
 * A no-argument action on a LibraryViewModel that either refreshes it or clears the text held in
 * its UI state.
 */
package app.ui.callbacks;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import remix.myplayer.viewmodel.LibraryState;
import remix.myplayer.viewmodel.LibraryViewModel;

public final class ViewModelResetAction implements Function0 {
    public final int index;
    public final LibraryViewModel viewModel;

    public ViewModelResetAction(LibraryViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Only index 0 refreshes; every other index goes to the branch that clears the
                // text.
                this.viewModel.refresh();
                return Unit.INSTANCE;
            default:
                MutableStateFlow<LibraryState> stateFlow;
                LibraryState value;
                // Retry until the state is swapped atomically with the text cleared.
                do {
                    stateFlow = this.viewModel.uiState;
                    // compareAndSet fails if another writer replaced the state after getValue; the
                    // loop then rereads the state and rebuilds the copy, so a concurrent update is
                    // never overwritten with stale fields.
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, LibraryState.copyWithText(value, "")));
                return Unit.INSTANCE;
        }
    }
}
