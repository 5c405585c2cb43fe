/*
 * On every ON_RESUME event, rechecks the permission and writes the result into the shared desktop
 * lyric UI state. If that state was waiting for the permission and the permission is now held, it
 * clears the wait and marks the feature as wanted. Other lifecycle events are ignored.
 */
package remix.myplayer.ui.screen.setting.logic.lyric;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import permission.PermissionHelper;

public final class ResumeObserver implements LifecycleEventObserver {
    public final Context context;
    public final MutableState uiState;

    public ResumeObserver(Context context, MutableState uiState) {
        this.context = context;
        this.uiState = uiState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            PermissionHelper.getInstance();
            boolean has = PermissionHelper.hasPermission(context);
            MutableState state = uiState;
            // Mask 6 keeps userWantsEnabled and isWaitingForPermission, so only hasPermission is
            // replaced and the two false arguments are ignored.
            state.setValue(DesktopLyricUiState.copy((DesktopLyricUiState) state.getValue(), has, false, false, 6));
            // Permission was just granted while waiting for it: turn the feature on
            if (((DesktopLyricUiState) state.getValue()).isWaitingForPermission && has) {
                // Mask 1 keeps hasPermission, sets userWantsEnabled to true and clears
                // isWaitingForPermission, so this branch runs once for each wait.
                state.setValue(DesktopLyricUiState.copy((DesktopLyricUiState) state.getValue(), false, true, false, 1));
            }
        }
    }

}
