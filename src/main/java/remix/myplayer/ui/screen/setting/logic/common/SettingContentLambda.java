/*
 * Wraps a call to FontSizeSettingKt.FontScalePreview as a two-argument composable function,
 * holding the top padding, bottom padding and content that it forwards on each invoke.
 */
package remix.myplayer.ui.screen.setting.logic.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.m_2;

import kotlin.x_2;


public final class SettingContentLambda implements Function2 {
    public final float bottomPadding;
    public final Function1 content;
    public final float topPadding;

    /**
     * The last argument is not stored.
     */
    public SettingContentLambda(float topPadding, float bottomPadding, Function1 content, int changed) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // The preview always gets the flags derived from 385; the flags passed in changedArg are
        // ignored.
        int changed = androidx.compose.runtime.c_2.H(385);
        // The values are forwarded in the same top, bottom, content order that the constructor
        // takes them.
        FontSizeSettingKt.FontScalePreview(this.topPadding, this.bottomPadding, this.content, composer, changed);
        return x_2.a;
    }
}
