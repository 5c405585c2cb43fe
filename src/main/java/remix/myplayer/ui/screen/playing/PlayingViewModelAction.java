/*
 * Serves as a no-argument callback that changes the panel visibility of a PlaybackViewModel
 * according to variant. Variant 0 hides the panel, 2 shows it, and 1 or any other value toggles
 * it; each call returns Unit.
 */
package remix.myplayer.ui.screen.playing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.viewmodel.PlaybackViewModel;

public final class PlayingViewModelAction implements Function0 {
    public final int variant;
    public final PlaybackViewModel viewModel;

    public PlayingViewModelAction(PlaybackViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.setPanelVisible(false);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.togglePanel();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setPanelVisible(true);
                return Unit.INSTANCE;
            default:
                this.viewModel.togglePanel();
                return Unit.INSTANCE;
        }
    }
}
