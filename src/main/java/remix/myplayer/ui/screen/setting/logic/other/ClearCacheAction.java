/*
 * Confirm action for clearing the cache. It clears Glide's memory cache on the calling thread,
 * then launches ClearCacheTask in the given coroutine scope with both view models and the
 * cache-size state. It returns at once, without waiting for the task.
 */
package remix.myplayer.ui.screen.setting.logic.other;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.CoroutineScope;

import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public final class ClearCacheAction implements Function0 {
    public final Context context;
    public final LibraryViewModel cacheViewModel;
    public final CoroutineScope scope;
    public final SettingsViewModel viewModel;
    public final MutableLongState cacheSize;

    public ClearCacheAction(Context context, CoroutineScope scope, SettingsViewModel settingsViewModel, LibraryViewModel libraryViewModel, MutableLongState cacheSize) {
        this.context = context;
        this.scope = scope;
        this.viewModel = settingsViewModel;
        this.cacheViewModel = libraryViewModel;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Glide requires clearMemory on the main thread, so it runs here before the coroutine
        // starts.
        com.bumptech.glide.Glide.get(context).clearMemory();
        // The task is created with a null continuation; everything after this point runs inside
        // scope.
        A_2.A(this.scope, null, null, new ClearCacheTask(this.viewModel, context, this.cacheViewModel, this.cacheSize, null), 3);
        return Unit.INSTANCE;
    }
}
