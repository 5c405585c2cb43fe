/*
 * Draws the sort order icon as a composable lambda. It skips the whole group when the changed
 * flags and composer allow. Otherwise it paints the icon_sort drawable, labelled
 * "ScreenSortOrderPopUp", through g1_2.a. A single shared instance is used.
 */
package remix.myplayer.ui.widget.popup;

import androidx.compose.material3.g1_2;
import androidx.compose.runtime.Composer;

import composables.SongItems;
import remix.myplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortOrderPopUpScreen implements Function2 {
    public static final SortOrderPopUpScreen instance = new SortOrderPopUpScreen();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            // A changed value of 6 gives 6 & 3 = 2 and skips while composer.getSkipping() is true;
            // 3 gives 3 & 3 = 3 and always draws.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        g1_2.a(SongItems.drawablePainter(R.drawable.icon_sort, composer, 6), "ScreenSortOrderPopUp", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
