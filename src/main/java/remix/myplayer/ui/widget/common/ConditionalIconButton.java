/*
 * When visible is true, calls w_2.h with BackIcons.backIcon as its content and a remembered j_2
 * built from onClick and navigator as the click action. When visible is false, nothing is emitted.
 * Because visible is fixed in the constructor, a change of visibility needs a new instance of this
 * class.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.foundation.j_2;
import androidx.compose.material3.w_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nav.AppNavigator;

/// 条件返回按钮
public final class ConditionalIconButton implements Function2 {

    public final boolean visible;
    public final Function0 onClick;
    public final AppNavigator navigator;

    public ConditionalIconButton(boolean visible, Function0 onClick, AppNavigator navigator) {
        this.visible = visible;
        this.onClick = onClick;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Work is skipped only when the low two bits of changedArg equal 2 and A() returns true;
        // otherwise the button is composed.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).A()) {
            // With visible false, not even the X/q group is opened, so the remembered action is
            // never created or stored.
            if (this.visible) {
                ((ComposerImpl) composer).X(-1633490746);

                // Bitwise OR, not ||, so f(onClick) and i(navigator) are both always called, even when
                // the first is true.
                boolean changed = ((ComposerImpl) composer).f(this.onClick) | ((ComposerImpl) composer).i(this.navigator);
                // The j_2 is recreated only when onClick or navigator changed, or when nothing is
                // stored yet; otherwise the stored instance is reused across runs.
                Object remembered = ((ComposerImpl) composer).L();
                if (changed || remembered == l_2.a) {
                    remembered = new j_2(this.onClick, 26, this.navigator);
                    ((ComposerImpl) composer).i0(remembered);
                }
                ((ComposerImpl) composer).q(false);

                // The click handler is the remembered j_2, not onClick directly, so onClick
                // reaches the button only through the j_2 that wraps it.
                w_2.h(
                        (Function0) remembered,
                        null,
                        false,
                        null,
                        null,
                        BackIcons.backIcon,
                        composer,
                        196608,
                        30
                );
            }
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
