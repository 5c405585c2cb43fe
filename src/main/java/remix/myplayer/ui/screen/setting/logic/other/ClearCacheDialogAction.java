/*
 * Callback that delegates to ClearCacheTask.refreshCacheSize with the library view model and the
 * cache-size state, and returns whatever that call returns.
 */
package remix.myplayer.ui.screen.setting.logic.other;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

import remix.myplayer.viewmodel.LibraryViewModel;

public final class ClearCacheDialogAction implements Function0 {
    public final LibraryViewModel cacheViewModel;
    public final MutableLongState cacheSize;

    public ClearCacheDialogAction(LibraryViewModel libraryViewModel, MutableLongState cacheSize) {
        this.cacheViewModel = libraryViewModel;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object invoke() {
        return ClearCacheTask.refreshCacheSize(cacheViewModel, cacheSize);
    }
}
