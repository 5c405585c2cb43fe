/*
 * Renders one setting row for a three-way mode, backed by a dialog where the user picks the mode.
 * It reads the general settings from the settings view model's UI state, picks the row summary
 * from the current mode, and passes the shared option list and a SingleChoice built from the
 * current mode to the dialog. The row's click callback and the dialog's change handler are kept in
 * the composer's remembered slots and are rebuilt only when their inputs change, so recompositions
 * reuse the same callback objects.
 */
package remix.myplayer.ui.screen.setting.logic.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;

import java.util.List;

import kotlin.collections.r_2;

import callbacks.DialogAction;
import app.settings.SettingsChangeHandler;
import choice.SingleChoice;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.screen.setting.SettingComposables;
import remix.myplayer.viewmodel.ViewModelsKt;
import remix.myplayer.viewmodel.settings.GeneralSettings;
import remix.myplayer.viewmodel.settings.SettingsState;
import remix.myplayer.viewmodel.settings.SettingsViewModel;
import res.StringResources;

public abstract class CommonSettingKt {
    // String resource ids of the selectable options
    public static final List options;

    static {
        List list;
        // Built once when the class loads and shared by every call of ShowChoiceDialog, which
        // hands it to the dialog as its item list.
        list = r_2.X(new Integer[]{Integer.valueOf(2131755079), Integer.valueOf(2131755742), Integer.valueOf(2131755160)});
        options = list;
    }

    /**
     * changed carries the caller's change flags; with changed == 0 and a composer that can skip, the body is
     * skipped and only the restart scope is re-registered.
     */
    public static final void ShowChoiceDialog(m_2 composer, final int changed) {
        androidx.compose.runtime.r_2 impl;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        composerImpl.Z(486231485);
        if (changed != 0 || !composerImpl.A()) {
            SettingsViewModel viewModel = ViewModelsKt.settingsViewModel(composerImpl);
            // getValue gives the current snapshot of the view model's uiState read through the
            // composer, and only its general part is used.
            GeneralSettings settings = ((SettingsState) androidx.lifecycle.compose.a_2.a(viewModel.uiState, composerImpl).getValue()).general;
            DialogState dialogState = DialogsKt.rememberDialogState(6, 0, composerImpl, false);
            String title = StringResources.stringResource(composerImpl, 2131755344);
            int mode = settings.mode;
            int summaryRes = 2131755080;
            // Mode 0 keeps the first summary, 1 gets the second, and any other value (negative
            // values included) falls to the third; for example mode 2 ends at 2131755343.
            if (mode != 0) {
                if (mode == 1) {
                    summaryRes = 2131755743;
                } else {
                    summaryRes = 2131755343;
                }
            }
            String summary = StringResources.stringResource(composerImpl, summaryRes);
            composerImpl.X(5004770);
            boolean dialogChanged = composerImpl.f(dialogState);
            Object cachedShow = composerImpl.L();
            Z_2 empty = l_2.a;
            // The show callback comes from the composer slot unless dialogState changed or the
            // slot is still empty on first composition.
            if (dialogChanged || cachedShow == empty) {
                cachedShow = new DialogAction(dialogState, 15);
                composerImpl.i0(cachedShow);
            }
            composerImpl.q(false);
            SettingComposables.SettingSummaryItem(title, summary, (Function0) cachedShow, composerImpl, 0);
            composerImpl.X(-1633490746);
            // The non-short-circuit | runs both checks on every pass; a new mode or view model
            // gives a new handler, so it never keeps a stale mode.
            boolean inputsChanged = composerImpl.d(mode) | composerImpl.i(viewModel);
            Object cachedHandler = composerImpl.L();
            if (inputsChanged || cachedHandler == empty) {
                cachedHandler = new SettingsChangeHandler(mode, viewModel, 6);
                composerImpl.i0(cachedHandler);
            }
            composerImpl.q(false);
            // A fresh SingleChoice is made on every composition from the cached handler and the
            // current mode.
            SingleChoice choice = new SingleChoice((Function1) cachedHandler, mode);
            impl = composerImpl;
            // The dialog title id is the same one used for the row title above.
            DialogsKt.AppDialog(dialogState, false, false, 0.0f, 2131755344, null, null, options, null, null, null, null, null, null, null, null, null, null, choice, null, false, impl, 805330944, 3072, 1826158);
        } else {
            impl = composerImpl;
            impl.R();
        }
        // Registered on the restart scope so a recomposition can run this function again with the
        // same changed.
        E0_2 restartScope = impl.s();
        if (restartScope != null) {
            restartScope.d = new RestartGroupLambda(changed, 0);
        }
    }
}
