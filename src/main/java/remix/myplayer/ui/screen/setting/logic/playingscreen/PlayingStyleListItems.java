/*
 * Draws one row of the style list for a given index. It takes the PlayingStyleItem at that
 * position, marks it selected when selectedIndexState's g() equals the index, and renders
 * PlayingCoverStyles.StyleItem with a click handler. The two f0_2 states and the view model are
 * shared by every row. Each row puts them into its own PlayingStyleSelectLambda, which is cached
 * and rebuilt only when the index or any of those inputs changes.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.r_2;

import java.util.List;

import kotlin.x_2;

import remix.myplayer.viewmodel.settings.SettingsViewModel;

public final class PlayingStyleListItems implements R4.g {
    public final List items;
    public final f0_2 selectedIndexState;
    public final f0_2 pageOffsetState;
    public final SettingsViewModel settingsViewModel;

    public PlayingStyleListItems(List items, f0_2 selectedIndexState, f0_2 pageOffsetState, SettingsViewModel settingsViewModel) {
        this.items = items;
        this.selectedIndexState = selectedIndexState;
        this.pageOffsetState = pageOffsetState;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.f_2 itemScope = (androidx.compose.foundation.lazy.f_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        m_2 composer = (m_2) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // Scope bits 2 and 4, and index bits 16 and 32 below, are filled only when the caller left
        // them at 0, using f on the scope and d on the index.
        if ((dirty & 6) == 0) {
            dirty |= ((r_2) composer).f(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= ((r_2) composer).d(index) ? 32 : 16;
        }
        // 147 keeps bits 1, 2, 16 and 128. shouldCompose is false only for 146, that is scope bit
        // 2, index bit 16 and bit 128 set with bit 1 clear; both it and forceFlag are then handed
        // to O.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            PlayingStyleItem playingStyleItem = (PlayingStyleItem) this.items.get(index);
            composerImpl.X(-746964729);
            List styleItems = PlayingCoverStyles.styleItems;
            f0_2 selectedIndex = this.selectedIndexState;
            // Only the row whose index equals g() gets true; the cast requires the state object to
            // be an n0_2.
            boolean isSelected = ((n0_2) selectedIndex).g() == index;
            composerImpl.X(-1224400529);
            boolean selectedChanged = composerImpl.f(selectedIndex);
            f0_2 pageOffset = this.pageOffsetState;
            boolean statesChanged = selectedChanged | composerImpl.f(pageOffset);
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            boolean inputsChanged = statesChanged | composerImpl.i(settingsViewModel);
            // Trace: index bits 16 give 16 ^ 48 = 32, which is not above 32, so d is not called
            // and the result stays false. Index bits 32 are caught by the check below and force
            // true.
            boolean indexChanged = ((dirty & 112) ^ 48) > 32 && composerImpl.d(index);
            if ((dirty & 48) == 32) {
                indexChanged = true;
            }
            boolean invalid = indexChanged | inputsChanged;
            Object onClick = composerImpl.L();
            // A new handler is built when any checked input changed or nothing is cached yet,
            // which shows as l_2.a.
            if (invalid || onClick == l_2.a) {
                onClick = new PlayingStyleSelectLambda(index, settingsViewModel, selectedIndex, pageOffset);
                composerImpl.i0(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            composerImpl.q(false);
            PlayingCoverStyles.StyleItem(playingStyleItem, isSelected, onClickAction, composerImpl, 0);
            composerImpl.q(false);
        } else {
            // Skipped rows call R() instead of building the handler or the item.
            composerImpl.R();
        }
        return x_2.a;
    }
}
