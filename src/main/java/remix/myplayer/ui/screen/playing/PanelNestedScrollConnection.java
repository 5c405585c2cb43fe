package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.h0_2;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

/**
 * Marks the panel as expanded while a scroll is under way and resets it once a fling ends. It
 * never consumes any scroll itself.
 */
public final class PanelNestedScrollConnection implements NestedScrollConnection {
    public final h0_2 expandedState;

    public PanelNestedScrollConnection(h0_2 state) {
        this.expandedState = state;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // The low 32 bits of available hold the vertical component as float bits. Any nonzero
        // vertical delta from source kind 1 sets the state to true.
        if (androidx.compose.ui.input.nestedscroll.c_2.a(source, 1) &&
                Float.intBitsToFloat((int) (available & 4294967295L)) != 0f) {
            h0_2 state = this.expandedState;
            state.setValue(Boolean.TRUE);
        }
        // Returning zero leaves all of the delta for the child and the parent.
        return 0L;
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return 0L;
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return androidx.compose.material3.b_2.e();
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        h0_2 state = this.expandedState;
        // The state is reset after every fling, including one with zero velocity.
        state.setValue(Boolean.FALSE);
        return new i0.q_2(0L);
    }
}
