package app.ui.callbacks;

import functions.ComposeAction;

import kotlin.Unit;

import kotlinx.coroutines.n0_2;

import remix.myplayer.viewmodel.BaseViewModel;

/**
 * The index picks the action: 0 refreshes, 1 loads more, 2 drops the current job, and any other
 * value refreshes.
 */
public final class ViewModelClearAction implements ComposeAction {
    public final int index;
    public final BaseViewModel viewModel;

    public ViewModelClearAction(BaseViewModel baseViewModel, int i) {
        this.index = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke() {
        BaseViewModel baseViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                baseViewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                baseViewModel.loadMore();
                return Unit.INSTANCE;
            case 2:
                n0_2 job = baseViewModel.job;
                // A null job means nothing is running. The field is cleared either way, so a
                // repeated call finds null and does nothing further.
                if (job != null) {
                    job.e(null);
                }
                baseViewModel.job = null;
                return Unit.INSTANCE;
            default:
                baseViewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
