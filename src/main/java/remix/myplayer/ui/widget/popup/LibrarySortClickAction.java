/*
 * Holds the arguments of one sort entry's tap and, when invoked, forwards them to
 * SortMenuContent.applyLibrarySort. It returns Unit, as Kotlin code that calls it as a () -> Unit
 * expects.
 */
package remix.myplayer.ui.widget.popup;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.data.model.misc.Library;
import remix.myplayer.ui.screen.detail.SortMenuContent;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

/**
 * Callback that applies the captured sort order to a library's songs and closes the menu through
 * the given expanded state.
 */
public final class LibrarySortClickAction implements Function0 {
    public final int kind;
    public final Library library;
    public final MutableState expanded;
    public final LibraryViewModel libraryViewModel;
    public final int index;
    public final SettingsViewModel settingsViewModel;
    public final List sortKeys;
    /**
     * Index comes first here but last in the call to applyLibrarySort. Keep the two lists matched
     * when editing either one.
     */
    public LibrarySortClickAction(int index, Library library, List sortKeys, SettingsViewModel settingsViewModel, LibraryViewModel libraryViewModel, MutableState expanded, int kind) {
        // Every field is set once here and never reassigned, so the tap always applies the values
        // captured when the menu was built.
        this.kind = kind;
        this.index = index;
        this.library = library;
        this.sortKeys = sortKeys;
        this.settingsViewModel = settingsViewModel;
        this.libraryViewModel = libraryViewModel;
        this.expanded = expanded;
    }

    /**
     * Function0's Object result stands for Kotlin's Unit, which is why both paths return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // Every kind applies the same sort, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                SortMenuContent.applyLibrarySort(this.library, this.sortKeys, this.settingsViewModel, this.libraryViewModel, this.expanded, this.index);
                return Unit.INSTANCE;
            default:
                SortMenuContent.applyLibrarySort(this.library, this.sortKeys, this.settingsViewModel, this.libraryViewModel, this.expanded, this.index);
                return Unit.INSTANCE;
        }
    }
}
