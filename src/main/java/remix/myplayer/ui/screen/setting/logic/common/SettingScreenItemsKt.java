/*
 * Provides the composables for the data, backup, export, scan and filter rows of the settings
 * screen. Each one reads the library and settings view models, observes the settings state and
 * draws a click or switch row. Some also draw a dialog or register an activity launcher whose
 * result callback captures the view models. Every callback and state object is stored and rebuilt
 * only when a checked input changes or nothing has been stored yet. At the end, each function
 * attaches a re-invoke object carrying changed and its own variant number: 25 to 28 use
 * ScreenActionInvoker and 1 to 5 use SettingsUpdateBlock.
 */
package remix.myplayer.ui.screen.setting.logic.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import L.p_2;

import android.content.Context;

import androidx.compose.foundation.text.r0_2;
import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.E_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.q_2;
import kotlin.collections.s_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.x_2;

import kotlinx.coroutines.y_2;

import app.settings.SettingsAction;
import actions.SettingsCallback;
import composeutil.ComposerGroups;
import app.ui.callbacks.ComposeLambda;
import handlers.StateUpdater;
import launch.LauncherAction;
import listeners.ImageCallback;
import listeners.ScanSizeCallback;
import selection.ChoiceContent;

import remix.myplayer.data.db.room.entity.PlayList;
import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.screen.ScreenActionInvoker;
import remix.myplayer.ui.screen.playing.PlayingCommandSender;
import remix.myplayer.ui.screen.setting.SettingComposables;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.ViewModelsKt;
import remix.myplayer.viewmodel.settings.SettingsPrefs;
import remix.myplayer.viewmodel.settings.SettingsGroup;
import remix.myplayer.viewmodel.settings.SettingsState;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public abstract class SettingScreenItemsKt {
    /**
     * Draws the export row plus three dialogs: export, reset and filter. The export row opens
     * exportDialog. The confirm action of exportDialog starts the launcher, the launcher's result
     * callback does the export work with the backupItems set, and the bottom content of
     * exportDialog links to resetDialog and to the shared sizeText.
     */
    public static final void SettingsContent(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(1189134899);
        if (changed != 0 || !composer.A()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);
            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);

            SettingsPrefs prefs = ((SettingsState) androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer).getValue()).prefs;
            composer.X(1849434622);
            Object remembered = composer.L();
            Z_2 empty = l_2.a;
            // No input is checked here, so the initializer is built once, on the first pass, and
            // is reused after that.
            if (remembered == empty) {
                remembered = new PlayingCommandSender(3);
                composer.i0(remembered);
            }
            Function0 sizeTextInit = (Function0) remembered;
            composer.q(false);
            // sizeText is shared by the export dialog's bottom content, the reset message and the
            // reset action. It is checked wherever it is captured, so those pieces are rebuilt
            // when it is a different object.
            MutableState sizeText = (MutableState) p_2.f(new Object[0], sizeTextInit, composer, 48);
            // The three dialog states are created separately, so each dialog opens and closes on
            // its own.
            DialogState exportDialog = DialogsKt.rememberDialogState(0, 1, composer, false);
            DialogState filterDialog = DialogsKt.rememberDialogState(0, 1, composer, false);
            DialogState resetDialog = DialogsKt.rememberDialogState(0, 1, composer, false);

            String title = S.c_2.z0(composer, 2131755112);

            String summary = S.c_2.z0(composer, 2131755113);

            composer.X(5004770);
            boolean invalid = composer.f(exportDialog);
            Object cached = composer.L();
            if (invalid || cached == empty) {
                cached = new SettingsCallback(exportDialog, 12);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);

            E_2 activityContract = new E_2(4);

            composer.X(-1224400529);
            // The launcher callback captures five inputs: the context, the settings view model,
            // the backup set, the library view model and exportDialog. If any of them changes, a
            // new callback is built, so it never works with a stale backupItems set.
            boolean launcherInvalid = composer.i(context) | composer.i(settingsViewModel);

            Set selected = prefs.backupItems;
            launcherInvalid |= composer.i(selected) | composer.i(libraryViewModel) | composer.f(exportDialog);
            Object launcherCallback = composer.L();
            if (launcherInvalid || launcherCallback == empty) {
                r0_2 exportCallback = new r0_2(context, settingsViewModel, selected, libraryViewModel, exportDialog, 4);
                composer.i0(exportCallback);
                launcherCallback = exportCallback;
            }
            composer.q(false);
            // exportLauncher is checked below, so the confirm action is rebuilt whenever a
            // different launcher object comes back.
            androidx.activity.compose.k_2 exportLauncher = androidx.activity.compose.d_2.e(activityContract, (R4.c_2) launcherCallback, composer, 0);

            String exportTitle = S.c_2.z0(composer, 2131755112);

            // The export dialog's item list is built from the same backupItems set the launcher
            // callback captured, so the shown items and the exported ones come from one set.
            List exportOptions = q_2.G0((Iterable) selected);
            String exportPlaceholder = S.c_2.z0(composer, 2131755054);
            String exportConfirmText = S.c_2.z0(composer, 2131755151);
            composer.X(5004770);
            boolean confirmInvalid = composer.i(exportLauncher);
            Object confirmCached = composer.L();
            if (confirmInvalid || confirmCached == empty) {
                confirmCached = new LauncherAction(exportLauncher, 14);
                composer.i0(confirmCached);
            }
            composer.q(false);
            Function0 exportConfirm = (Function0) confirmCached;
            composer.X(5004770);
            boolean cancelInvalid = composer.f(filterDialog);
            Object cancelCached = composer.L();
            if (cancelInvalid || cancelCached == empty) {
                // The export dialog's cancel action is built around filterDialog, which is the
                // dialog drawn last in this function. That is why the check above is on
                // filterDialog and not on exportDialog.
                cancelCached = new SettingsCallback(filterDialog, 13);
                composer.i0(cancelCached);
            }
            composer.q(false);
            Function0 exportCancel = (Function0) cancelCached;
            composer.X(-1633490746);
            // The bottom content holds both resetDialog and sizeText, so a change to either one
            // rebuilds it.
            boolean bottomInvalid = composer.f(sizeText) | composer.f(resetDialog);
            Object bottomCached = composer.L();
            if (bottomInvalid || bottomCached == empty) {
                bottomCached = new androidx.compose.foundation.v_2(resetDialog, 19, sizeText);
                composer.i0(bottomCached);
            }
            composer.q(false);
            Function2 exportBottom = (Function2) bottomCached;
            DialogsKt.TextDialog(exportDialog, 0.0F, false, false, 0.0F, exportTitle, null, null, exportOptions, null, exportPlaceholder, exportConfirm, exportConfirmText, exportCancel, null, null, null, null, exportBottom, null, null, false, composer, 0, 24576, 0, 3900126);

            String titleReset = S.c_2.z0(composer, 2131755628);

            // sizeText is read again on every pass, so the reset message always formats its latest
            // string into the resource text.
            String messageReset = S.c_2.y0(2131755234, new Object[]{(String) sizeText.getValue()}, composer);
            composer.X(-1224400529);
            // The reset action captures the settings view model, the backup set, the library view
            // model and sizeText, and all four are checked so that it never keeps an old one.
            boolean resetInvalid = composer.i(settingsViewModel) | composer.i(selected) | composer.f(sizeText) | composer.i(libraryViewModel);
            Object resetCached = composer.L();
            if (resetInvalid || resetCached == empty) {
                // The action built here becomes the confirm callback of resetDialog.
                ExportDataAction exportDataAction = new ExportDataAction(settingsViewModel, selected, libraryViewModel, sizeText);
                composer.i0(exportDataAction);
                resetCached = exportDataAction;
            }
            composer.q(false);
            DialogsKt.TextDialog(resetDialog, 0.0F, false, false, 0.0F, titleReset, null, messageReset, null, null, null, (Function0) resetCached, null, null, null, null, null, null, null, null, null, false, composer, 0, 0, 0, 4192094);

            composer.X(-1633490746);
            boolean toggleInvalid = composer.i(settingsViewModel) | composer.i(libraryViewModel);
            Object toggleCached = composer.L();
            if (toggleInvalid || toggleCached == empty) {
                // Variant 0 of SettingsToggleAction is used for the filter dialog.
                // AboutSettingItem builds the same type with variant 1.
                toggleCached = new SettingsToggleAction(settingsViewModel, libraryViewModel, 0);
                composer.i0(toggleCached);
            }
            composer.q(false);
            DialogsKt.ResourceDialog(filterDialog, false, false, 0.0F, 2131755153, null, Integer.valueOf(2131755152), null, null, null, (Function0) toggleCached, null, null, null, null, null, null, null, null, null, false, composer, 1597440, 0, 2096046);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenActionInvoker(changed, 25);
        }
    }

    /**
     * Draws a switch row whose state is the enabled flag of the settings group. Toggling it goes
     * to SettingsAction variant 9, which is rebuilt only when the settings view model changes.
     */
    public static final void DataSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(-672759811);
        if (changed != 0 || !composer.A()) {
            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);

            d1_2 prefsState = androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer);

            String title = S.c_2.z0(composer, 2131755591);

            String summary = S.c_2.z0(composer, 2131755592);

            // The group is read from the observed state value, so the switch follows the latest
            // settings state.
            SettingsGroup settingsState = ((SettingsState) prefsState.getValue()).group;
            composer.X(5004770);
            boolean invalid = composer.i(settingsViewModel);
            Object cached = composer.L();
            if (invalid || cached == l_2.a) {
                cached = new SettingsAction(9, settingsViewModel);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.SwitchItem(title, summary, settingsState.enabled, (R4.c_2) cached, composer, 0, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenActionInvoker(changed, 26);
        }
    }

    /**
     * Draws the playlist export row and its dialog. The row click opens the dialog. A stored
     * effect loads the playlists into playlistsState, the dialog lists their names, and an item
     * pick starts the launcher with namesState. The launcher's result callback then works with the
     * library view model, the playlists and that name state.
     */
    public static final void ExportPlaylistDialog(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(634107421);
        if (changed != 0 || !composer.A()) {
            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);

            DialogState dialogState = DialogsKt.rememberDialogState(6, 0, composer, false);
            composer.X(1849434622);
            Object remembered = composer.L();
            Z_2 empty = l_2.a;
            if (remembered == empty) {
                // playlistsState starts as an empty list, so the dialog lists nothing until the
                // load effect fills it.
                remembered = androidx.compose.runtime.c_2.w(EmptyList.INSTANCE);
                composer.i0(remembered);
            }
            MutableState playlistsState = (MutableState) remembered;
            Object rememberedName = ComposerGroups.nextRememberedValue(1849434622, composer, false);
            if (rememberedName == empty) {
                // namesState starts as an empty string. It is handed both to the item click and to
                // the launcher callback, so it carries the pick from the dialog over to the
                // launcher result.
                rememberedName = androidx.compose.runtime.c_2.w("");
                composer.i0(rememberedName);
            }
            MutableState namesState = (MutableState) rememberedName;
            composer.q(false);

            String title = S.c_2.z0(composer, 2131755272);

            String summary = S.c_2.z0(composer, 2131755271);

            composer.X(-1633490746);
            boolean invalid = composer.f(dialogState);
            Object cached = composer.L();
            if (invalid || cached == empty) {
                // The click callback holds the dialog state and playlistsState. Only dialogState
                // is checked, because playlistsState is created once above and stays the same
                // object.
                cached = new androidx.compose.foundation.j_2(dialogState, 22, playlistsState);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);

            E_2 activityContract = new E_2(4);

            composer.X(-1746271574);
            boolean launcherInvalid = composer.i(libraryViewModel);
            Object launcherCallback = composer.L();
            if (launcherInvalid || launcherCallback == empty) {
                // Only libraryViewModel is checked here. Both states passed in were built once
                // above, so they never change identity.
                ComposeLambda composeLambda = new ComposeLambda(libraryViewModel, playlistsState, namesState, 11);
                composer.i0(composeLambda);
                launcherCallback = composeLambda;
            }
            composer.q(false);
            androidx.activity.compose.k_2 exportLauncher = androidx.activity.compose.d_2.e(activityContract, (R4.c_2) launcherCallback, composer, 0);

            String dialogTitle = S.c_2.z0(composer, 2131755148);

            List playlists = (List) playlistsState.getValue();
            // The names follow the order of the playlists. An empty playlist list gives an empty
            // item list.
            List arrayList = new ArrayList(s_2.c0(playlists, 10));
            for (Object item : playlists) {
                PlayList playList = (PlayList) item;
                arrayList.add(playList.getName());
            }
            composer.X(-1633490746);
            boolean bottomInvalid = composer.i(exportLauncher);
            Object bottomCached = composer.L();
            if (bottomInvalid || bottomCached == empty) {
                // The item click captures the launcher and namesState, and is rebuilt only when
                // the launcher object changes.
                androidx.compose.foundation.v_2 itemClick = new androidx.compose.foundation.v_2(exportLauncher, 20, namesState);
                composer.i0(itemClick);
                bottomCached = itemClick;
            }
            composer.q(false);
            Function2 dialogBottom = (Function2) bottomCached;
            DialogsKt.TextDialog(dialogState, 0.0F, false, false, 0.0F, dialogTitle, null, null, arrayList, null, null, null, null, null, null, null, null, null, dialogBottom, null, null, false, composer, 0, 6, 0, 3930846);
            // The unit value is the key handed with the load block. It never changes, so only the
            // block itself is replaced, when libraryViewModel changes.
            x_2 unit = x_2.a;

            composer.X(-1633490746);
            boolean effectInvalid = composer.i(libraryViewModel);
            Object effectCached = composer.L();
            if (effectInvalid || effectCached == empty) {
                // The load block receives the library view model and playlistsState to write into.
                // It is stored like the other callbacks.
                ExportPlayListLogicKt$ExportPlayListLogic$4$1 loadPlaylists = new ExportPlayListLogicKt$ExportPlayListLogic$4$1(libraryViewModel, playlistsState, null);
                composer.i0(loadPlaylists);
                effectCached = loadPlaylists;
            }
            composer.q(false);
            androidx.compose.runtime.c_2.f((Function2) effectCached, composer, unit);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenActionInvoker(changed, 27);
        }
    }

    /**
     * Draws the backup row. It registers a launcher whose result callback captures a stored
     * coroutine scope, the context and both view models. The row click holds the context and the
     * launcher.
     */
    public static final void BackupSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(652099133);
        if (changed != 0 || !composer.A()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composer.L();
            Z_2 empty = l_2.a;
            if (remembered == empty) {
                // The scope is built once from EmptyCoroutineContext and reused after that, so
                // work started from it is not tied to a scope that is thrown away on each pass.
                remembered = androidx.compose.runtime.c_2.n(EmptyCoroutineContext.INSTANCE, composer);
                composer.i0(remembered);
            }
            y_2 scope = (y_2) remembered;
            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);

            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);

            E_2 activityContract = new E_2(4);
            composer.X(-1224400529);
            boolean scopeInvalid = composer.i(scope);
            // All four inputs captured by the result callback are checked, so a new scope, context
            // or view model gives a new callback.
            boolean invalid = composer.i(context) | scopeInvalid | composer.i(libraryViewModel) | composer.i(settingsViewModel);
            Object cached = composer.L();
            if (invalid || cached == empty) {
                ViewDragCallback backupCallback = new ViewDragCallback(scope, context, settingsViewModel, libraryViewModel);
                composer.i0(backupCallback);
                cached = backupCallback;
            }
            composer.q(false);
            androidx.activity.compose.k_2 backupContract = androidx.activity.compose.d_2.e(activityContract, (R4.c_2) cached, composer, 0);

            String title = S.c_2.z0(composer, 2131755606);

            String summary = S.c_2.z0(composer, 2131755607);

            composer.X(-1633490746);
            boolean clickInvalid = composer.i(context) | composer.i(backupContract);
            Object clickCached = composer.L();
            if (clickInvalid || clickCached == empty) {
                // The click captures both the context and the launcher, so it is rebuilt when
                // either one changes.
                androidx.compose.foundation.j_2 backupClick = new androidx.compose.foundation.j_2(context, 23, backupContract);
                composer.i0(backupClick);
                clickCached = backupClick;
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) clickCached, composer, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenActionInvoker(changed, 28);
        }
    }

    /**
     * Draws a row that opens a text input dialog. The field's starting text comes from the
     * observed settings state, edits go through StateUpdater into textState, and the save callback
     * works with the dialog state, the settings view model, the stored scope and the context.
     */
    public static final void DialogSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(940420413);
        if (changed != 0 || !composer.A()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composer.L();
            Z_2 empty = l_2.a;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.c_2.n(EmptyCoroutineContext.INSTANCE, composer);
                composer.i0(remembered);
            }
            y_2 scope = (y_2) remembered;
            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);

            d1_2 prefsState = androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer);

            DialogState dialogState = DialogsKt.rememberDialogState(0, 1, composer, false);
            Object[] objArray = new Object[0];
            composer.X(5004770);
            // The initializer holds prefsState, so it is rebuilt if a different state object is
            // returned.
            boolean initInvalid = composer.f(prefsState);
            Object initCached = composer.L();
            if (initInvalid || initCached == empty) {
                ValueCallback initialText = new ValueCallback(prefsState, 0);
                composer.i0(initialText);
                initCached = initialText;
            }
            composer.q(false);
            // The key array is empty, so the initializer gives the starting text. The value that
            // comes back is a MutableState, and later edits live in it.
            MutableState textState = (MutableState) p_2.f(objArray, (Function0) initCached, composer, 0);

            String title = S.c_2.z0(composer, 2131755435);

            String summary = S.c_2.z0(composer, 2131755436);

            composer.X(5004770);
            boolean invalid = composer.f(dialogState);
            Object cached = composer.L();
            if (invalid || cached == empty) {
                cached = new SettingsCallback(dialogState, 16);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);

            // The current text is read again on every pass, so the dialog shows what StateUpdater
            // last wrote.
            String currentValue = (String) textState.getValue();
            composer.X(5004770);
            boolean changeInvalid = composer.f(textState);
            Object changeCached = composer.L();
            if (changeInvalid || changeCached == empty) {
                StateUpdater stateUpdater = new StateUpdater(textState, 8);
                composer.i0(stateUpdater);
                changeCached = stateUpdater;
            }
            composer.q(false);
            R4.c_2 callback = (R4.c_2) changeCached;
            composer.X(-1224400529);
            boolean dialogInvalid = composer.f(dialogState);
            // The save callback is rebuilt when any of its four captured inputs changes.
            // dialogState is checked first and its result is combined with the others.
            boolean saveInvalid = dialogInvalid | composer.i(settingsViewModel) | composer.i(scope) | composer.i(context);
            Object saveCached = composer.L();
            if (saveInvalid || saveCached == empty) {
                ViewDragCallback saveCallback = new ViewDragCallback(dialogState, settingsViewModel, scope, context);
                composer.i0(saveCallback);
                saveCached = saveCallback;
            }
            composer.q(false);
            R4.c_2 saveClick = (R4.c_2) saveCached;
            DialogsKt.InputDialog(dialogState, currentValue, callback, saveClick, composer, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsUpdateBlock(changed, 1);
        }
    }

    /**
     * Draws a click row whose callback is SettingsToggleAction variant 1, built from both view
     * models and rebuilt when either one changes.
     */
    public static final void AboutSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(-1453757461);
        if (changed != 0 || !composer.A()) {
            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);

            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);
            String title = S.c_2.z0(composer, 2131755631);

            String summary = S.c_2.z0(composer, 2131755632);

            composer.X(-1633490746);
            boolean invalid = composer.i(settingsViewModel) | composer.i(libraryViewModel);

            Object cached = composer.L();
            if (invalid || cached == l_2.a) {
                cached = new SettingsToggleAction(settingsViewModel, libraryViewModel, 1);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsUpdateBlock(changed, 2);
        }
    }

    /**
     * Draws the scan size row and its choice dialog. The stored scanSize is mapped to its index in
     * scanSizes, that index marks the current label, and the selection callback captures it along
     * with both view models.
     */
    public static final void ScanSizeSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(1721748253);
        if (changed != 0 || !composer.A()) {
            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);

            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);
            d1_2 prefsState = androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer);

            DialogState dialogState = DialogsKt.rememberDialogState(6, 0, composer, false);

            String title = S.c_2.z0(composer, 2131755532);

            String summary = S.c_2.z0(composer, 2131755670);

            composer.X(5004770);
            boolean invalid = composer.f(dialogState);
            Object cached = composer.L();
            Z_2 empty = l_2.a;
            if (invalid || cached == empty) {
                cached = new SettingsCallback(dialogState, 17);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.ClickItem(title, summary, (Function0) cached, composer, 0);

            // index of the current scan size in scanSizes, -1 if absent
            int[] sizes = scanSizes;
            // This is a linear search over the five entries. For example, a scanSize of 1048576
            // stops at pos 2, which matches the "1MB" label.
            int pos = 0;
            while (true) {
                // The bound 5 equals the length of scanSizes and of the label list below. Both
                // must grow together with it.
                if (pos >= 5) {
                    pos = -1;
                    break;
                }
                // The stored value is read from the observed state on every step, so the search
                // always uses the current preference.
                if (sizes[pos] == ((SettingsState) prefsState.getValue()).prefs.scanSize) {
                    break;
                }
                pos++;
            }
            // A stored size that matches no entry, such as 100000, leaves pos at -1. That throws
            // here rather than opening the dialog with no valid selection.
            if (pos < 0) {
                throw new IllegalArgumentException("illegal pos, scanSize: " + ((SettingsState) prefsState.getValue()).prefs.scanSize);
            }

            String dialog = S.c_2.z0(composer, 2131755670);

            // These labels run parallel to scanSizes, so the same index gives both the label and
            // the byte value.
            List list = kotlin.collections.r_2.X(new String[]{"0K", "500K", "1MB", "2MB", "5MB"});
            composer.X(-1746271574);
            // pos is checked along with both view models, so a new selection index gives a new
            // callback that captures it.
            boolean selectInvalid = composer.d(pos) | composer.i(settingsViewModel) | composer.i(libraryViewModel);

            Object selectCached = composer.L();
            if (selectInvalid || selectCached == empty) {
                selectCached = new ScanSizeCallback(pos, settingsViewModel, libraryViewModel, 1);
                composer.i0(selectCached);
            }
            composer.q(false);
            R4.c_2 onItemSelected = (R4.c_2) selectCached;
            // The selection callback and pos go into the dialog together, so the label at pos is
            // shown as the current choice.
            DialogsKt.TextDialog(dialogState, 0.0F, false, false, 0.0F, dialog, null, null, list, null, null, null, null, null, null, null, null, null, null, new ChoiceContent(onItemSelected, pos), null, false, composer, 100663296, 24582, 0, 3652318);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsUpdateBlock(changed, 3);
        }
    }

    /**
     * Draws a switch row bound to imageEnabled. Toggling it goes to SettingsAction variant 10,
     * which is rebuilt only when the settings view model changes.
     */
    public static final void ImageSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(1907925573);
        if (changed != 0 || !composer.A()) {
            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);

            d1_2 prefsState = androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer);

            String title = S.c_2.z0(composer, 2131755688);

            String summary = S.c_2.z0(composer, 2131755689);

            SettingsPrefs prefs = ((SettingsState) prefsState.getValue()).prefs;
            composer.X(5004770);
            boolean invalid = composer.i(settingsViewModel);
            Object cached = composer.L();
            if (invalid || cached == l_2.a) {
                cached = new SettingsAction(10, settingsViewModel);
                composer.i0(cached);
            }
            composer.q(false);
            SettingComposables.SwitchItem(title, summary, prefs.imageEnabled, (R4.c_2) cached, composer, 0, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsUpdateBlock(changed, 4);
        }
    }

    /**
     * Draws a switch row bound to filterEnabled. Toggling it goes to ImageCallback variant 1,
     * which captures both view models and is rebuilt when either one changes.
     */
    public static final void FilterSettingItem(m_2 composerParam, int changed) {
        r_2 composer = (r_2) composerParam;
        composer.Z(1298614809);
        if (changed != 0 || !composer.A()) {
            LibraryViewModel libraryViewModel = ViewModelsKt.obtainLibraryViewModel(composer);

            SettingsViewModel settingsViewModel = ViewModelsKt.obtainSettingsViewModel(composer);
            d1_2 prefsState = androidx.lifecycle.compose.a_2.a(settingsViewModel.state, composer);

            String title = S.c_2.z0(composer, 2131755695);

            String summary = S.c_2.z0(composer, 2131755696);

            SettingsPrefs prefs = ((SettingsState) prefsState.getValue()).prefs;
            composer.X(-1633490746);
            boolean invalid = composer.i(settingsViewModel) | composer.i(libraryViewModel);

            Object cached = composer.L();
            if (invalid || cached == l_2.a) {
                cached = new ImageCallback(settingsViewModel, libraryViewModel, 1);
                composer.i0(cached);
            }
            composer.q(false);
            R4.c_2 callback = (R4.c_2) cached;
            SettingComposables.SwitchItem(title, summary, prefs.filterEnabled, callback, composer, 0, 0);
        } else {
            composer.R();
        }
        E0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsUpdateBlock(changed, 5);
        }
    }

    /**
     * These byte thresholds line up by index with the labels in ScanSizeSettingItem. 512000 is
     * 500×1024 ("500K"), 1048576 is 1024×1024 ("1MB"), and 2097152 and 5242880 are two and five
     * times that. Only these values map to a valid index.
     */
    public static final int[] scanSizes = {0, 512000, 1048576, 2097152, 5242880};
}
