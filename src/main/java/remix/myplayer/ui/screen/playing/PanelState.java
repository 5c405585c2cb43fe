/*
 * Immutable pair of a show flag and an int tick, with value equality over both fields.
 */
package remix.myplayer.ui.screen.playing;

public final class PanelState {
    public final boolean show;
    public final int tick;

    public PanelState(boolean show, int tick) {
        this.show = show;
        this.tick = tick;
    }

    /**
     * Each set bit of mask keeps a field from panelState: bit 1 keeps show and bit 2 keeps tick.
     * For example, mask 1 with tick 5 yields the old show and tick 5, and mask 3 copies both
     * fields.
     */
    public static PanelState copy$default(PanelState panelState, boolean show, int tick, int mask) {
        if ((mask & 1) != 0) {
            show = panelState.show;
        }
        if ((mask & 2) != 0) {
            tick = panelState.tick;
        }
        return new PanelState(show, tick);
    }

    public int hashCode() {
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        return (((show ? 1231 : 1237) * 31) + tick);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanelState)) {
            return false;
        }
        PanelState panelState = (PanelState)obj;
        return show == panelState.show && tick == panelState.tick;
    }

    public String toString() {
        return "PanelState(show=" + show + ", tick=" + tick + ")";
    }
}
