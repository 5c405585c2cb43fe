package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

/**
 * Keeps the LyricContainer arguments so the same call can be replayed with its original values.
 */
public final class LyricPanelContent implements R4.e_2 {
    public final androidx.compose.ui.s_2 modifier;
    public final List lyrics;
    public final long backgroundColor;
    public final long textColor;
    public final long highlightColor;
    public final float fontSize;
    public final int flags;

    /**
     * The three longs are taken in this order: background color, text color, then highlight color.
     */
    public LyricPanelContent(androidx.compose.ui.s_2 modifier, List list, long j, long j2, long j3, float f, int i) {
        this.modifier = modifier;
        this.lyrics = list;
        this.backgroundColor = j;
        this.textColor = j2;
        this.highlightColor = j3;
        this.fontSize = f;
        this.flags = i;
    }

    /**
     * The incoming int is discarded. The stored flags get bit 1 set before passing through H, so
     * the value forwarded always has that bit.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LyricContainerKt.LyricContainer(this.modifier, this.lyrics, this.backgroundColor, this.textColor, this.highlightColor, this.fontSize, composer, androidx.compose.runtime.c_2.H(this.flags | 1));
        return Unit.INSTANCE;
    }
}
