/*
 * Composes an optional icon slot, then calls w_2.h with the click action and a content block
 * wrapping a TextLabelContent. That TextLabelContent is built from the stored text resource, style
 * index and color, which are carried through unchanged.
 */
package remix.myplayer.ui.widget.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambda.ComposableBlocks;

/// 图标按钮内容
public final class IconButtonContent implements Function2 {

    public final Function2 icon;
    public final Function0 onClick;
    public final int textRes;
    public final int styleIndex;
    public final long color;

    /**
     * textRes, styleIndex and colorValue are not used here; they are only passed into
     * TextLabelContent in the same relative order.
     */
    public IconButtonContent(Function2 composableSlot, Function0 composeAction, int textRes, int styleIndex, long colorValue) {
        this.icon = composableSlot;
        this.onClick = composeAction;
        this.textRes = textRes;
        this.styleIndex = styleIndex;
        this.color = colorValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).A()) {
            ((ComposerImpl) composer).X(-1725754855);
            // icon may be null; then only the X/q group and the w_2.h call run, and no icon is
            // emitted.
            if (this.icon != null) {
                this.icon.invoke(composer, 0);
            }
            ((ComposerImpl) composer).q(false);
            androidx.compose.material3.w_2.h(
                    this.onClick,
                    null,
                    false,
                    null,
                    null,
                    ComposableBlocks.remember(464469396, new TextLabelContent(this.textRes, this.styleIndex, this.color), composer),
                    composer,
                    196608,
                    30
            );
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
