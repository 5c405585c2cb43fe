package remix.myplayer.ui.screen.setting.logic.other;

import android.content.Context;

import androidx.compose.runtime.g0_2;

import kotlin.Unit;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.y_2;

import functions.ComposeAction;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

/**
 * Confirm action of the clear-cache dialog; holds everything the clearing coroutine needs.
 */
public final class ClearCacheAction implements ComposeAction {
    public final Context context;
    public final LibraryViewModel cacheViewModel;
    public final y_2 scope;
    public final SettingsViewModel viewModel;
    public final g0_2 cacheSize;

    public ClearCacheAction(Context context, y_2 scope, SettingsViewModel settingsViewModel, LibraryViewModel libraryViewModel, g0_2 cacheSize) {
        this.context = context;
        this.scope = scope;
        this.viewModel = settingsViewModel;
        this.cacheViewModel = libraryViewModel;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // This Glide call runs on the calling thread first; the rest goes to a coroutine on scope,
        // so invoke returns before clearing finishes.
        com.bumptech.glide.b_2.b(context).a();
        A_2.A(this.scope, null, null, new ClearCacheLogicKt$ClearCacheLogic$3$1$1(this.viewModel, context, this.cacheViewModel, this.cacheSize, null), 3);
        return Unit.INSTANCE;
    }
}
