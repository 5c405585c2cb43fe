/*
 * Composes the clear-cache setting: a row whose content reads the cache size, a confirm dialog
 * that the row opens, and an effect built from the context and the size state. The coroutine
 * scope, the size state, the show callback, the confirm action and the effect are held in
 * remembered slots. The scope and the size state are made once; the others are rebuilt when their
 * inputs change. Confirming runs ClearCacheAction, which gets the same size state that the row and
 * the effect use.
 */
package remix.myplayer.ui.screen.setting.logic.other;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.compose.foundation.text.contextmenu.internal.o_2;
import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.x_2;

import kotlinx.coroutines.y_2;

import callbacks.DialogAction;
import lambda.ComposableLambdas;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.screen.setting.SettingComposables;
import remix.myplayer.ui.screen.setting.logic.common.RestartGroupLambda;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.ViewModelsKt;
import remix.myplayer.viewmodel.settings.SettingsViewModel;
import res.StringResources;

public abstract class ClearCacheLogicKt {
    public static final void ClearCacheLogic(m_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.Z(1812156382);
        // With changed == 0 and a skippable composer, nothing is rebuilt and the previous output stays.
        if (changed != 0 || !composerImpl.A()) {
            LibraryViewModel libraryViewModel = ViewModelsKt.libraryViewModel(composerImpl);
            SettingsViewModel settingsViewModel = ViewModelsKt.settingsViewModel(composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedScope = composerImpl.L();
            Z_2 empty = l_2.a;
            // There are no inputs to check, so the scope is created on the first composition only
            // and is reused after that.
            if (cachedScope == empty) {
                cachedScope = androidx.compose.runtime.c_2.n(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.i0(cachedScope);
            }
            y_2 scope = (y_2) cachedScope;
            composerImpl.X(1849434622);
            Object cachedSize = composerImpl.L();
            if (cachedSize == empty) {
                // The size state starts at 0 and is created once, so every callback built below
                // shares the same object.
                cachedSize = new o0_2(0L);
                composerImpl.i0(cachedSize);
            }
            g0_2 cacheSize = (g0_2) cachedSize;
            composerImpl.q(false);
            DialogState dialogState = DialogsKt.rememberDialogState(0, 1, composerImpl, false);
            composerImpl.X(5004770);
            boolean dialogChanged = composerImpl.f(dialogState);
            Object cachedShow = composerImpl.L();
            if (dialogChanged || cachedShow == empty) {
                cachedShow = new DialogAction(dialogState, 18);
                composerImpl.i0(cachedShow);
            }
            Function0 onClick = (Function0) cachedShow;
            composerImpl.q(false);
            // The row's content lambda gets cacheSize, so it reads the same state that the clear
            // action and the effect are given.
            SettingComposables.SettingContentItem(onClick, StringResources.stringResource(composerImpl, 2131755154), null, null, ComposableLambdas.composableLambda(1523359474, new o_2(cacheSize, 10), composerImpl), composerImpl, 24576, 12);
            Integer titleRes = 2131755172;
            composerImpl.X(-1224400529);
            // The non-short-circuit | runs all four checks; a change in any one of them gives a
            // new ClearCacheAction.
            boolean inputsChanged = composerImpl.i(context) | composerImpl.i(scope) | composerImpl.i(settingsViewModel) | composerImpl.i(libraryViewModel);
            Object cachedClear = composerImpl.L();
            if (inputsChanged || cachedClear == empty) {
                cachedClear = new ClearCacheAction(context, scope, settingsViewModel, libraryViewModel, cacheSize);
                composerImpl.i0(cachedClear);
            }
            Function0 onConfirm = (Function0) cachedClear;
            composerImpl.q(false);
            // Apart from the dialog state and the title, onConfirm is the only callback passed.
            DialogsKt.AppDialog(dialogState, false, false, 0.0f, titleRes, null, null, null, null, null, onConfirm, null, null, null, null, null, null, null, null, null, false, composerImpl, 24576, 0, 2096110);
            x_2 unit = x_2.a;
            composerImpl.X(-1633490746);
            boolean contextChanged = composerImpl.i(context);
            Object cachedEffect = composerImpl.L();
            // Only context is checked; cacheSize needs no check because it is created once and
            // never replaced.
            if (contextChanged || cachedEffect == empty) {
                cachedEffect = new ClearCacheLogicKt$ClearCacheLogic$4$1(context, cacheSize, null);
                composerImpl.i0(cachedEffect);
            }
            Function2 effect = (Function2) cachedEffect;
            composerImpl.q(false);
            androidx.compose.runtime.c_2.f(effect, composerImpl, unit);
        } else {
            composerImpl.R();
        }
        E0_2 restartScope = composerImpl.s();
        if (restartScope != null) {
            // Registered on the restart scope so a recomposition can run this function again with
            // the same changed.
            restartScope.d = new RestartGroupLambda(changed, 13);
        }
    }
}
