/*
 * Composable content for a library row's switch. It shows the library's enable flag as the switch
 * value and hands the switch a change callback that is remembered for each library.
 */
package remix.myplayer.ui.screen.setting.logic.library;

import androidx.compose.material3.K_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and the composer reports skipping, the
        // previous output is kept and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.b_2.u(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
            boolean isEnable = this.library.getEnable();
            composer.startReplaceGroup(-1633490746);
            // Only library is checked, so while the library stays the same the cached callback
            // keeps the state it was first built with.
            boolean libraryChanged = composer.changed(this.library);
            Object cachedOnCheck = composer.rememberedValue();
            if (libraryChanged || cachedOnCheck == Composer.Companion.getEmpty()) {
                cachedOnCheck = new LibraryItemHandler(state, 0, library);
                composer.updateRememberedValue(cachedOnCheck);
            }
            Function1 onCheckedChange = (Function1) cachedOnCheck;
            composer.endReplaceGroup();
            // The switch gets the enable flag, the cached callback and the modifier.
            K_2.a(isEnable, onCheckedChange, modifier, false, null, null, composer, 384, 56);
        }
        return Unit.INSTANCE;
    }
}
