/*
 * Shows one settings row that opens a single-choice dialog. The click callback opens the dialog
 * state, and the dialog lists the resource ids in itemTitleIds with the current choice taken from
 * the settings view model's listOptionIndex. Each callback is kept from one pass to the next and
 * rebuilt only when one of its inputs reports a change or nothing has been stored yet.
 */
package remix.myplayer.ui.screen.setting.logic.common;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import androidx.compose.foundation.lazy.A_2;
import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.collections.r_2;

import actions.SettingsCallback;
import selection.ChoiceContent;

import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.screen.ScreenActionInvoker;
import remix.myplayer.ui.screen.setting.SettingComposables;
import remix.myplayer.viewmodel.ViewModelsKt;
import remix.myplayer.viewmodel.settings.SettingsPrefs;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class SettingMiscItemsKt {
    /**
     * Builds the row and its choice dialog. The body runs when changed is nonzero or A() returns
     * false; otherwise R() is called and nothing is built. In both cases a ScreenActionInvoker
     * carrying changed and variant 29 is stored on the scope object, if s() returns one.
     */
    public static final void SettingSwitchItem(m_2 composerParam, int changed) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerParam;
        composer.Z(-607194403);
        if (changed != 0 || !composer.A()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            SettingsPrefs settingsState = ((SettingsState) androidx.lifecycle.compose.a_2.a(ViewModelsKt.obtainSettingsViewModel(composer).state,
                    composer).getValue()).prefs;
            DialogState dialogState = DialogsKt.rememberDialogState(6, 0, composer, false);

            String title = S.c_2.z0(composer, 2131755659);

            String summary = S.c_2.z0(composer, 2131755660);

            composer.X(5004770);
            boolean invalid = composer.f(dialogState);
            Object cached = composer.L();
            Z_2 empty = l_2.a;
            // The stored callback is reused unless the dialog-state check is true or the value
            // read back equals the shared empty marker, as it does on the first pass.
            if (invalid || cached == empty) {
                cached = new SettingsCallback(dialogState, 14);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);

            composer.X(-1633490746);
            int selectedIndex = settingsState.listOptionIndex;
            // This uses | rather than || so both checks always run. The same calls then happen on
            // every pass, whatever the first one returns.
            boolean selectInvalid = composer.d(selectedIndex) | composer.i(context);

            Object selectCached = composer.L();
            if (selectInvalid || selectCached == empty) {
                A_2 selectCallback = new A_2(selectedIndex, context, 4);
                composer.i0(selectCallback);
                selectCached = selectCallback;
            }
            composer.q(false);
            R4.c_2 onItemSelected = (R4.c_2) selectCached;
            // The selection callback and selectedIndex go into the dialog together, so the option
            // at listOptionIndex is shown as the current choice.
            ChoiceContent dialogBottom = new ChoiceContent(onItemSelected, selectedIndex);
            DialogsKt.ResourceDialog(dialogState, false, false, 0.0F, 2131755659, null, null, itemTitleIds, null, null, null, null, null, null, null, null, null, null, dialogBottom, null, false, composer, 805330944, 3072, 1826158);
        } else {
            composer.R();
        }
        // s() can return null, so the invoker is attached only when a scope object exists.
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenActionInvoker(changed, 29);
        }
    }

    /**
     * Holds the five string resource ids the dialog shows as its items, in this order, and is
     * passed straight into ResourceDialog.
     */
    public static final List itemTitleIds = r_2.X(new Integer[]{2131755099, 2131755799, 2131755800, 2131755251, 2131755321});
}
