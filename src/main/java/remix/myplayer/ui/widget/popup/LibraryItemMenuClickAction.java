package remix.myplayer.ui.widget.popup;

import app.nav.B;

import kotlin.Unit;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.y_2;

import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.PlaybackViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

/**
 * Click handler for one library item's menu entry. It holds everything the launched coroutine
 * needs, because the click itself carries no arguments.
 */
public final class LibraryItemMenuClickAction implements R4.a_2 {
    public final int $index;
    public final B $this_launch;
    public final PlaybackViewModel $viewModel;
    public final LibraryViewModel $viewModel$inlined;
    public final R4.a_2 $onBefore;
    public final y_2 $scope;
    public final SettingsViewModel $settingsViewModel;
    public final APlayerModel $playerModel;
    /**
     * The parameter order differs from the field order. Note that navController is stored in
     * $this_launch.
     */
    public LibraryItemMenuClickAction(R4.a_2 composeAction, y_2 coroutineScope, int i, PlaybackViewModel viewModel, SettingsViewModel settingsViewModel, APlayerModel aPlayerModel, B navController, LibraryViewModel viewModel2) {
        this.$onBefore = composeAction;
        this.$scope = coroutineScope;
        this.$index = i;
        this.$viewModel = viewModel;
        this.$settingsViewModel = settingsViewModel;
        this.$playerModel = aPlayerModel;
        this.$this_launch = navController;
        this.$viewModel$inlined = viewModel2;
    }

    @Override
    public final Object invoke() {
        // Runs before the coroutine is created, so the caller's callback always goes first.
        this.$onBefore.invoke();
        A_2.A(this.$scope, null, null, new LibraryItemPopupKt$LibraryItemDropdownMenu$1$1$2$1$1(this.$index, this.$viewModel, this.$settingsViewModel, this.$playerModel, this.$this_launch, this.$viewModel$inlined, null), 3);
        return Unit.INSTANCE;
    }
}
