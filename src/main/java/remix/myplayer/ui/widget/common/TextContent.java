/*
 * Holds a string, a modifier, a color, line and overflow settings, font data and two flag words,
 * and replays them into com.bumptech.glide.d_2.i on each invoke, ignoring the changedArg passed
 * in.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.font.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import typography.FontWeightSpec;

/// 文本内容
public final class TextContent implements Function2 {
    public final String text;
    public final s_2 modifier;
    public final long color;
    /**
     * maxLines and overflow are plain ints passed as they stand; nothing here checks their range.
     */
    public final int maxLines;
    public final int overflow;
    public final FontWeightSpec fontWeight;
    public final r_2 fontFamily;
    /**
     * lineHeight is a long forwarded as the eighth argument, after fontFamily.
     */
    public final long lineHeight;
    public final int changedFlags;
    public final int defaultFlags;

    public TextContent(String str, s_2 modifier, long color, int maxLines, int overflow, FontWeightSpec fontWeight, r_2 fontFamily, long lineHeight, int changedFlags, int defaultFlags) {
        this.text = str;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedFlags has its low bit forced on before c_2.H, so stored flags 8 reach it as 9;
        // defaultFlags is passed unchanged as the last argument.
        com.bumptech.glide.d_2.i(
                this.text,
                this.modifier,
                this.color,
                this.maxLines,
                this.overflow,
                this.fontWeight,
                this.fontFamily,
                this.lineHeight,
                (Composer) composerArg,
                c_2.H(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
