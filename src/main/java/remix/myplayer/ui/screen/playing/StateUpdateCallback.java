/*
 * Serves as a one-argument R4.c_2 callback that updates or clears a shared state depending on
 * kind. Kind 0 stores part of an i0.m_2 value into the state. Kind 1 and the default branch behave
 * the same way, calling LyricWidgetUtils.clearHighlight on the state only when the argument is
 * true.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.n0_2;

import kotlin.Unit;

import remix.myplayer.ui.widget.lyric.LyricWidgetUtils;

public final class StateUpdateCallback implements R4.c_2 {
    public final int kind;
    public final f0_2 state;

    public StateUpdateCallback(int kind, f0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    public final Object invoke(Object value) {
        switch (this.kind) {
            // The argument must be an i0.m_2. For example, a field a of 0x0000000500000003 stores
            // 3. A lower half with bit 31 set becomes a negative int after the cast.
            case 0: {
                // keep the low 32 bits of the packed value
                ((n0_2) this.state)
                        .h((int) (((i0.m_2) value).a & 4294967295L));
                return Unit.INSTANCE;
            }
            case 1: {
                // A false argument leaves the state unchanged.
                if (((Boolean) value).booleanValue()) {
                    LyricWidgetUtils.clearHighlight(this.state);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (((Boolean) value).booleanValue()) {
                    LyricWidgetUtils.clearHighlight(this.state);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
