/*
 * Supplies a composable body that reads a Boolean from visibleState on each run, builds or reuses
 * a ToggleAction over that same state, and passes both to androidx.compose.material3.f_2.a
 * together with the current theme's primary color. The content argument of that call is a block
 * wrapping MenuItemsContent, which gets the same seven captured values unchanged, so this body and
 * the menu share one visibleState instance and one scope.
 */
package remix.myplayer.ui.widget.app;

import androidx.compose.foundation.layout.l0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.F_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambda.ComposableBlocks;
import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.ui.dialog.MenuItemsContent;
import remix.myplayer.ui.screen.setting.logic.common.ToggleAction;
import remix.myplayer.viewmodel.DetailViewModel;
import remix.myplayer.viewmodel.LibraryViewModel;
import ui.theme.AppTheme;
import theme.ThemeLocals;

/**
 * Dialog body slot.
 */
public final class AlertDialogContent implements Function2 {

    /**
     * Read as a Boolean on every run, used as the change key for the remembered ToggleAction, and
     * handed on to MenuItemsContent.
     */
    public final MutableState visibleState;
    public final kotlinx.coroutines.y_2 scope;
    public final DetailViewModel detailViewModel;
    public final LibraryViewModel libraryViewModel;
    public final Function0 onDismiss;
    public final AppTheme colorProvider;

    public final APlayerModel player;

    public AlertDialogContent(AppTheme colorProvider, Function0 onDismiss, MutableState visibleState, kotlinx.coroutines.y_2 scope,
                              APlayerModel aPlayerModel, LibraryViewModel libraryViewModel, DetailViewModel detailViewModel) {
        this.visibleState = visibleState;
        this.scope = scope;
        this.detailViewModel = detailViewModel;
        this.libraryViewModel = libraryViewModel;
        this.onDismiss = onDismiss;
        this.player = aPlayerModel;
        this.colorProvider = colorProvider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Work is skipped only when the low two bits of changedArg equal 2 and A() returns true;
        // for example, changedArg 2 with A() true goes to R(), while changedArg 0 or 1 always
        // renders.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).A()) {

            androidx.compose.ui.s_2 baseModifier = androidx.compose.ui.p_2.a;
            androidx.compose.ui.s_2 wrappedModifier = l0_2.u(baseModifier, null, 3);
            MutableState visibleState = this.visibleState;
            // Unboxing throws a NullPointerException if the state holds null, so it must hold a
            // non-null Boolean.
            boolean booleanValue = (Boolean) visibleState.getValue();
            F_2 themeLocal = ThemeLocals.localTheme;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The color comes from ThemeLocals.localTheme through the composer, not from the
            // colorProvider field, which is only forwarded to MenuItemsContent.
            long primaryColor = ((AppTheme) composerImpl.k(themeLocal)).primaryColor(composerImpl);
            // X and q(false) bracket the remember lookup below, so they must stay paired.
            composerImpl.X(5004770);
            boolean changed = composerImpl.f(visibleState);
            Object remembered = composerImpl.L();
            // The ToggleAction is rebuilt only when f(visibleState) reports a change or nothing is
            // stored yet (L() returned l_2.a); otherwise the stored instance is reused, which
            // keeps the action object the same across runs.
            if (changed || remembered == l_2.a) {
                remembered = new ToggleAction(visibleState, 2);
                composerImpl.i0(remembered);
            }
            composerImpl.q(false);

            // booleanValue and the remembered action are the first two arguments and primaryColor
            // is the eighth; the trailing three ints are passed as they stand.
            androidx.compose.material3.f_2.a(
                    booleanValue,
                    (Function0) remembered,
                    wrappedModifier,
                    0L,
                    null,
                    null,
                    null,
                    primaryColor,
                    0.0f,
                    0.0f,
                    null,
                    ComposableBlocks.remember(-1410350563, new MenuItemsContent(this.colorProvider, this.onDismiss, this.visibleState, this.scope, this.player, this.libraryViewModel, this.detailViewModel), composerImpl),
                    composerImpl,
                    384,
                    48,
                    1912
            );
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
