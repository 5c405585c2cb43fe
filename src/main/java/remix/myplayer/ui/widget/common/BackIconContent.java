/*
 * Stateless singleton that loads R.drawable.v_back and passes it to g1_2.a with the fixed string
 * "Back" and a color value of 0L.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.material3.g1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import remix.myplayer.R;
import resources.Painters;

/// 返回图标内容
public final class BackIconContent implements Function2 {
    /**
     * It holds no state, so this single shared instance is the one BackIcons wraps.
     */
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).A()) {
            g1_2.a(Painters.loadPainter(R.drawable.v_back, composer, 6), "Back", null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
