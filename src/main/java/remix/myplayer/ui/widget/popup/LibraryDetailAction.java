package remix.myplayer.ui.widget.popup;

import androidx.compose.runtime.h0_2;

import java.util.List;

import kotlin.Unit;

import remix.myplayer.data.model.misc.Library;
import remix.myplayer.ui.screen.detail.SortMenuContent;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

/**
 * Callback that applies the captured sort order to a library's songs. Its result goes into the
 * given container.
 */
public final class LibraryDetailAction implements R4.a_2 {
    public final int kind;
    public final Library $library;
    public final h0_2 $resultContainer;
    public final LibraryViewModel $libraryViewModel;
    public final int $order;
    public final SettingsViewModel $settingsViewModel;
    public final List $songs;
    /**
     * Order comes first here but last in the call to applyLibrarySort. Keep the two lists matched
     * when editing either one.
     */
    public LibraryDetailAction(int order, Library library, List songs, SettingsViewModel settingsViewModel, LibraryViewModel libraryViewModel, h0_2 resultContainer, int kind) {
        this.kind = kind;
        this.$order = order;
        this.$library = library;
        this.$songs = songs;
        this.$settingsViewModel = settingsViewModel;
        this.$libraryViewModel = libraryViewModel;
        this.$resultContainer = resultContainer;
    }

    @Override
    public final Object invoke() {
        // Every kind applies the same sort, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                SortMenuContent.applyLibrarySort(this.$library, this.$songs, this.$settingsViewModel, this.$libraryViewModel, this.$resultContainer, this.$order);
                return Unit.INSTANCE;
            default:
                SortMenuContent.applyLibrarySort(this.$library, this.$songs, this.$settingsViewModel, this.$libraryViewModel, this.$resultContainer, this.$order);
                return Unit.INSTANCE;
        }
    }
}
