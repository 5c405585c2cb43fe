/*
 * A no-argument action bound to a BaseViewModel that, depending on index, refreshes it, loads
 * more, or cancels and forgets its current job.
 */
package app.ui.callbacks;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import remix.myplayer.viewmodel.BaseViewModel;

public final class ViewModelClearAction implements Function0 {
    public final int index;
    public final BaseViewModel viewModel;

    public ViewModelClearAction(BaseViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.loadMore();
                return Unit.INSTANCE;
            case 2:
                // The job is cancelled first and the field cleared afterwards, so a later run of
                // this case finds null and does nothing; a null job is tolerated.
                Job job = this.viewModel.job;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                this.viewModel.job = null;
                return Unit.INSTANCE;
            default:
                // Any index other than 0, 1 or 2 falls back to refresh, the same as case 0.
                this.viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
