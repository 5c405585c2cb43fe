package remix.myplayer.ui.screen.setting.logic.other;

import androidx.compose.runtime.g0_2;

import functions.ComposeAction;
import remix.myplayer.viewmodel.LibraryViewModel;

public final class ClearCacheDialogAction implements ComposeAction {
    public final LibraryViewModel cacheViewModel;
    public final g0_2 cacheSize;

    public ClearCacheDialogAction(LibraryViewModel libraryViewModel, g0_2 cacheSize) {
        this.cacheViewModel = libraryViewModel;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object invoke() {
        // Recomputes cacheSize from cacheViewModel and returns the helper's result as is.
        return ClearCacheLogicKt$ClearCacheLogic$3$1$1.refreshCacheSize(cacheViewModel, cacheSize);
    }
}
