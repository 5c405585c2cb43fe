package remix.myplayer.ui.screen.setting.logic.common;

import androidx.compose.runtime.m_2;

import kotlin.x_2;

import functions.ComposableSlot;
import functions.OneArgFunction;

public final class SettingContentLambda implements ComposableSlot {
    public final float bottomPadding;
    public final OneArgFunction content;
    public final float topPadding;

    /**
     * changed is accepted but not stored.
     */
    public SettingContentLambda(float f, float f2, OneArgFunction oneArgFunction, int changed) {
        this.topPadding = f;
        this.bottomPadding = f2;
        this.content = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // The preview always gets the flags derived from 385; the flags passed in obj2 are
        // ignored.
        int i = androidx.compose.runtime.c_2.H(385);
        FontSizeSettingKt.FontScalePreview(this.topPadding, this.bottomPadding, this.content, composer, i);
        return x_2.a;
    }
}
