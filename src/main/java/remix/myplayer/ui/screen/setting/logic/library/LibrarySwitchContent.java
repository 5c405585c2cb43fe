package remix.myplayer.ui.screen.setting.logic.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.K_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import remix.myplayer.data.model.misc.Library;

public final class LibrarySwitchContent implements Function2 {
    public final Library library;
    public final MutableState state;

    public LibrarySwitchContent(MutableState state, Library library) {
        this.library = library;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        r_2 skipped;
        // Low two bits equal to 2 means no input changed; if the composer can also skip, the
        // previous output is kept and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (r_2) composer).A()) {
            skipped.R();
        } else {
            // Only the third padding value is given, 8; mask 11 leaves the other three at their
            // defaults.
            Modifier modifier = androidx.compose.foundation.layout.b_2.u(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
            boolean isEnable = this.library.getEnable();
            r_2 composerImpl = (r_2) composer;
            composerImpl.X(-1633490746);
            // The handler is keyed on library only, so a different library rebuilds it.
            boolean libraryChanged = composerImpl.f(this.library);
            Object cachedOnCheck = composerImpl.L();
            if (libraryChanged || cachedOnCheck == Composer.Companion.getEmpty()) {
                cachedOnCheck = new LibraryItemHandler(state, 0, library);
                composerImpl.i0(cachedOnCheck);
            }
            Function1 onCheckedChange = (Function1) cachedOnCheck;
            composerImpl.q(false);
            // The switch shows library.getEnable() as read during this composition.
            K_2.a(isEnable, onCheckedChange, modifier, false, null, null, composerImpl, 384, 56);
        }
        return Unit.INSTANCE;
    }
}
