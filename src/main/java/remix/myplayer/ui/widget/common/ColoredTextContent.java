/*
 * Stores four values and a flag word, then replays them into UiHelpers.SliderTrack on each invoke,
 * ignoring the changedArg it receives.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.material3.R2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextContent implements Function2 {
    /**
     * The four stored values go to SliderTrack by position, so their order here must match that
     * method's parameters.
     */
    public final R2 style;
    public final float alpha;
    public final long color;
    public final long backgroundColor;
    public final int changedFlags;

    public ColoredTextContent(R2 style, float alpha, long color, long backgroundColor, int changedFlags) {
        this.style = style;
        this.alpha = alpha;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The low bit of changedFlags is forced on before going through c_2.H; for example, stored
        // flags 4 become 5, while 5 stays 5.
        UiHelpers.SliderTrack(
                this.style,
                this.alpha,
                this.color,
                this.backgroundColor,
                (Composer) composerArg,
                c_2.H(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
