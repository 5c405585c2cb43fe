/*
 * Wraps a call to LibraryItemMenus.libraryItemMenu as a two-argument Kotlin function that takes a
 * composer and a changed value. The library and view model captured at construction are passed
 * through, with the composer cast to m_2.
 */
package remix.myplayer.ui.widget.popup;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.m_2;

import composables.LibraryItemMenus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import remix.myplayer.data.model.misc.Library;
import remix.myplayer.viewmodel.LibraryViewModel;

public final class LibraryItemMenuContent implements Function2 {
    public final int kind;
    public final Library $library;
    public final LibraryViewModel $libraryViewModel;
    /**
     * The third int parameter is not stored; only kind, library and view model are kept.
     */
    public LibraryItemMenuContent(Library library, LibraryViewModel libraryViewModel, int i, int kind) {
        this.kind = kind;
        this.$library = library;
        this.$libraryViewModel = libraryViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // Kind 0 and every other kind make the same call, so kind does not change what is
        // rendered.
        switch (this.kind) {
            case 0:
                {
                    // changedArg is never read; the flags passed on come from c_2.H(1) in both
                    // branches.
                    int changed = c_2.H(1);
                    LibraryItemMenus.libraryItemMenu(this.$library, this.$libraryViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = c_2.H(1);
                    LibraryItemMenus.libraryItemMenu(this.$library, this.$libraryViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
