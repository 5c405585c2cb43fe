/*
 * Captures every argument of UiHelpers.Slider plus two flag words, then replays that call on each
 * invoke and discards the changedArg it receives. Nothing is computed here, so the stored values
 * and their order decide the whole call.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.s_2;

import bounds.ValueRange;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlContent implements Function2 {
    public final s_2 modifier;
    public final boolean enabled;
    public final float weight;
    public final Function1 content;
    public final Function0 onClick;
    public final m_2 interactionSource;
    /**
     * colorFlags is forwarded as the seventh Slider argument, separate from changedFlags and
     * defaultFlags.
     */
    public final int colorFlags;
    public final ValueRange shape;
    public final ControlColors colors;
    /**
     * changedFlags has its low bit forced on before being passed through c_2.H, while defaultFlags
     * goes through unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ControlContent(s_2 modifier, boolean enabled, float weight, Function1 content, Function0 onClick, m_2 interactionSource, int colorFlags, ValueRange shape, ControlColors colors, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.weight = weight;
        this.content = content;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.colorFlags = colorFlags;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The argument order must match Slider's parameters exactly; for example, with
        // changedFlags 6 the value given to c_2.H is 7.
        UiHelpers.Slider(
                this.modifier,
                this.enabled,
                this.weight,
                this.content,
                this.onClick,
                this.interactionSource,
                this.colorFlags,
                this.shape,
                this.colors,
                (Composer) composerArg,
                c_2.H(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
