/*
 * Holds a string, a modifier, a color, font settings and two flag words, and replays them into
 * com.bumptech.glide.d_2.j on each invoke, ignoring the changedArg passed in.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.font.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import typography.FontWeightSpec;

/// 简单文本内容
public final class SimpleTextContent implements Function2 {
    public final String text;
    public final s_2 modifier;
    public final long color;
    public final int fontSize;
    /**
     * fontSize and fontStyle are plain ints forwarded as they stand; no conversion happens here.
     */
    public final int fontStyle;
    public final FontWeightSpec fontWeight;
    public final r_2 fontFamily;
    public final int changedFlags;
    public final int defaultFlags;

    public SimpleTextContent(String str, s_2 modifier, long color, int fontSize, int fontStyle,
                             FontWeightSpec fontWeight, r_2 fontFamily, int changedFlags, int defaultFlags) {
        this.text = str;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The ninth argument is changedFlags with bit 0 set, so stored flags 2 reach c_2.H as 3;
        // defaultFlags is passed untouched as the last argument.
        com.bumptech.glide.d_2.j(
                this.text,
                this.modifier,
                this.color,
                this.fontSize,
                this.fontStyle,
                this.fontWeight,
                this.fontFamily,
                (Composer) composerArg,
                c_2.H(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
