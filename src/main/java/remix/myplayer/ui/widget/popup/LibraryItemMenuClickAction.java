/*
 * Turns a library item menu click into a Kotlin Function0. Each invocation first runs the onBefore
 * callback. It then passes the scope and a new LibraryItemMenuCoroutine to A_2.A. That coroutine
 * object is built from the captured index, view models, player model and nav controller. All
 * fields are final and set once, so every invocation rebuilds the coroutine object from the same
 * values.
 */
package remix.myplayer.ui.widget.popup;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.CoroutineScope;

import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.PlaybackViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public final class LibraryItemMenuClickAction implements Function0 {
    public final int index;
    public final NavHostController navController;
    public final PlaybackViewModel playbackViewModel;
    public final LibraryViewModel libraryViewModel;
    public final Function0 onBefore;
    public final CoroutineScope scope;
    public final SettingsViewModel settingsViewModel;
    public final APlayerModel model;
    /**
     * The parameter order differs from the field order.
     */
    public LibraryItemMenuClickAction(Function0 onBefore, CoroutineScope scope, int index, PlaybackViewModel playbackViewModel, SettingsViewModel settingsViewModel, APlayerModel model, NavHostController navController, LibraryViewModel libraryViewModel) {
        this.onBefore = onBefore;
        this.scope = scope;
        this.index = index;
        this.playbackViewModel = playbackViewModel;
        this.settingsViewModel = settingsViewModel;
        this.model = model;
        this.navController = navController;
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Object invoke() {
        // onBefore runs synchronously and finishes before A_2.A is called.
        this.onBefore.invoke();
        // The trailing null given to LibraryItemMenuCoroutine, and the two nulls and 3 given to
        // A_2.A, are fixed; only the stored scope and the new coroutine object vary.
        A_2.A(this.scope, null, null, new LibraryItemMenuCoroutine(this.index, this.playbackViewModel, this.settingsViewModel, this.model, this.navController, this.libraryViewModel, null), 3);
        // The result of A_2.A is discarded, and Unit.INSTANCE is returned to satisfy Function0's
        // Object result.
        return Unit.INSTANCE;
    }
}
