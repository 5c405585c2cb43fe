package remix.myplayer.ui.screen.playing;

public final class PanelState {
    public final boolean show;
    public final int tick;

    public PanelState(boolean z, int i) {
        this.show = z;
        this.tick = i;
    }

    /**
     * Bit 1 of the mask keeps the current show value and bit 2 keeps the current tick. For
     * example, mask 3 yields an equal copy.
     */
    public static PanelState copy$default(PanelState panelState, boolean z, int i, int i2) {
        if ((i2 & 1) != 0) {
            z = panelState.show;
        }
        if ((i2 & 2) != 0) {
            i = panelState.tick;
        }
        return new PanelState(z, i);
    }

    public int hashCode() {
        // The values 1231 and 1237 are what Boolean.hashCode returns for true and false.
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
