/*
 * Immutable value with three flags for the desktop lyric setting, compared by value across all
 * three. copy builds a new instance in which a bit mask chooses, for each flag, whether the old
 * value is kept or the given argument is used.
 */
package remix.myplayer.ui.screen.setting.logic.lyric;

public final class DesktopLyricUiState {
    public final boolean hasPermission;
    public final boolean isWaitingForPermission;
    public final boolean userWantsEnabled;

    public DesktopLyricUiState(boolean hasPermission, boolean userWantsEnabled, boolean isWaitingForPermission) {
        this.hasPermission = hasPermission;
        this.userWantsEnabled = userWantsEnabled;
        this.isWaitingForPermission = isWaitingForPermission;
    }

    /**
     * Each set bit in keepMask keeps the old field and ignores the matching argument: bit 1 is
     * hasPermission, bit 2 userWantsEnabled, bit 4 isWaitingForPermission. For example, mask 6
     * replaces only hasPermission.
     */
    public static DesktopLyricUiState copy(DesktopLyricUiState state, boolean hasPermission, boolean userWantsEnabled, boolean isWaitingForPermission, int keepMask) {
        if ((keepMask & 1) != 0) {
            hasPermission = state.hasPermission;
        }
        if ((keepMask & 2) != 0) {
            userWantsEnabled = state.userWantsEnabled;
        }
        if ((keepMask & 4) != 0) {
            isWaitingForPermission = state.isWaitingForPermission;
        }
        return new DesktopLyricUiState(hasPermission, userWantsEnabled, isWaitingForPermission);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the factor 31, so equal states always hash equally.
        return ((((this.hasPermission ? 1231 : 1237) * 31) + (this.userWantsEnabled ? 1231 : 1237)) * 31) + (this.isWaitingForPermission ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopLyricUiState)) {
            return false;
        }
        DesktopLyricUiState desktopLyricUiState = (DesktopLyricUiState) obj;
        // All three flags must match for equality.
        if (this.hasPermission != desktopLyricUiState.hasPermission || this.userWantsEnabled != desktopLyricUiState.userWantsEnabled) {
            return false;
        }
        return this.isWaitingForPermission == desktopLyricUiState.isWaitingForPermission;
    }

    @Override
    public final String toString() {
        return "DesktopLyricUiState(hasPermission=" + this.hasPermission + ", userWantsEnabled=" + this.userWantsEnabled + ", isWaitingForPermission=" + this.isWaitingForPermission + ")";
    }
}
