/*
 * Builds the setting row for the playing-screen cover animation style. It reads the playingCover
 * settings from the view model's uiState and shows a ClickablePreference whose summary is the
 * label picked from titleResIds by the stored animationStyleIndex. Clicking the row opens a
 * ListDialog over the same list. The click handler and the selection handler are cached and
 * rebuilt only when their inputs change. A SettingRecomposeLambda is attached to the recompose
 * scope after either branch.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;

import java.util.List;

import kotlin.collections.r_2;

import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.screen.setting.SettingComposables;
import remix.myplayer.ui.screen.setting.logic.common.SettingRecomposeLambda;
import remix.myplayer.viewmodel.ViewModelsKt;
import remix.myplayer.viewmodel.settings.PlayingCoverSettings;
import remix.myplayer.viewmodel.settings.SettingsState;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public abstract class PlayingCoverSettingsScreen {
    /**
     * Two resource ids, so 0 and 1 are the only indices the summary lookup below can read.
     */
    public static final List titleResIds = r_2.X(new Integer[]{2131755573, 2131755571});

    public static final void CoverAnimationSetting(m_2 composer, int changed) {
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        composerImpl.Z(-1755882896);
        // With changed at 0 and A() true, the whole body is skipped and R() is called instead; any
        // nonzero changed builds the row again.
        if (changed == 0 && composerImpl.A()) {
            composerImpl.R();
        } else {
            SettingsViewModel settingsViewModel = ViewModelsKt.settingsViewModel(composerImpl);
            PlayingCoverSettings coverSettings = ((SettingsState) androidx.lifecycle.compose.a_2.a(settingsViewModel.uiState, composerImpl).getValue()).playingCover;
            DialogState dialogState = DialogsKt.rememberDialogState(6, 0, composerImpl, false);
            String title = S.c_2.z0(composerImpl, 2131755570);
            List list = titleResIds;
            int selectedIndex = coverSettings.animationStyleIndex;
            // An animationStyleIndex outside 0..1 makes list.get throw IndexOutOfBoundsException
            // before the preference is built.
            String summary = S.c_2.z0(composerImpl, ((Number) list.get(selectedIndex)).intValue());
            composerImpl.X(5004770);
            boolean dialogChanged = composerImpl.f(dialogState);
            Object showDialog = composerImpl.L();
            Z_2 empty = l_2.a;
            // The cached value from L is reused unless dialogState reports a change or the cached
            // value is still l_2.a, so the same Function0 is kept across recompositions.
            if (dialogChanged || showDialog == empty) {
                showDialog = new J7.b_2(dialogState, 20);
                composerImpl.i0(showDialog);
            }
            Function0 onClick = (Function0) showDialog;
            composerImpl.q(false);
            SettingComposables.ClickablePreference(title, summary, onClick, composerImpl, 0);
            Integer dialogTitle = 2131755570;
            composerImpl.X(-1633490746);
            // The single | keeps both the d and the i call running every time, rather than
            // stopping at the first true.
            boolean selectionChanged = composerImpl.d(selectedIndex) | composerImpl.i(settingsViewModel);
            Object onSelect = composerImpl.L();
            if (selectionChanged || onSelect == empty) {
                onSelect = new androidx.compose.foundation.text.c_2(selectedIndex, settingsViewModel);
                composerImpl.i0(onSelect);
            }
            Function2 onItemSelected = (Function2) onSelect;
            composerImpl.q(false);
            // The dialog's items come from the same titleResIds list that the summary lookup
            // indexes into.
            DialogsKt.ListDialog(dialogState, false, false, 0.0f, dialogTitle, null, null, list, null, null, null, null, null, null, null, null, null, onItemSelected, null, null, false, composerImpl, 805330944, 3072, 1957230);
        }
        E0_2 recomposeScope = composerImpl.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SettingRecomposeLambda(changed, 16);
        }
    }
}
