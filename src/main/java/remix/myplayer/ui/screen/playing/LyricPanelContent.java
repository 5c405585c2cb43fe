/*
 * Captures the arguments of a LyricContainer call so it can be replayed later as a two-argument
 * composable lambda taking the composer and a changed int. Each invoke passes the stored modifier,
 * lyrics, three colors and font size to LyricContainerKt.LyricContainer with the current composer.
 * The changed int given to invoke is read but not used; the stored flags, with bit 1 set, go
 * through androidx.compose.runtime.c_2.H instead.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LyricPanelContent implements Function2 {
    public final androidx.compose.ui.s_2 modifier;
    public final List lyrics;
    public final long backgroundColor;
    public final long textColor;
    public final long highlightColor;
    public final float fontSize;
    public final int flags;

    public LyricPanelContent(androidx.compose.ui.s_2 modifier, List lyrics, long backgroundColor, long textColor, long highlightColor, float fontSize, int flags) {
        this.modifier = modifier;
        this.lyrics = lyrics;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.fontSize = fontSize;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LyricContainerKt.LyricContainer(this.modifier, this.lyrics, this.backgroundColor, this.textColor, this.highlightColor, this.fontSize, composer, androidx.compose.runtime.c_2.H(this.flags | 1));
        return Unit.INSTANCE;
    }
}
