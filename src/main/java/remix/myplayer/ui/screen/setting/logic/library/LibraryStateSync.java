/*
 * Copies a list from one state into another, with kind deciding how the source is read. Kind 0
 * takes the source value as a List, and every other kind reads a SettingsState and copies its
 * library.libraries into the target.
 */
package remix.myplayer.ui.screen.setting.logic.library;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.viewmodel.settings.LibrarySettings;
import remix.myplayer.viewmodel.settings.SettingsState;

public final class LibraryStateSync implements Function0 {
    public final MutableState source;
    public final MutableState target;
    public final int kind;

    public LibraryStateSync(MutableState source, MutableState target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast does not check element types; a value that is not a List throws
                // ClassCastException.
                List list = (List) this.source.getValue();
                this.target.setValue(list);
                return Unit.INSTANCE;
            default:
                // Kinds 1, 5 and -1 all take this branch.
                LibrarySettings librarySettings = ((SettingsState) this.source.getValue()).library;
                this.target.setValue(librarySettings.libraries);
                return Unit.INSTANCE;
        }
    }
}
