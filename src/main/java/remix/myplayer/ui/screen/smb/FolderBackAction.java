/*
 * Handles a back action for a location stack kept in a SnapshotStateList. invoke either drops the
 * last entry or pops the navigation back stack when at most one entry is left. Because the list is
 * snapshot state, removing from it notifies any composable that reads it.
 */
package remix.myplayer.ui.screen.smb;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every actionType value runs the same steps, so the value passed in does not change the result.
 */
public final class FolderBackAction implements Function0 {
    public final int actionType;
    public final SnapshotStateList path;
    /**
     * Used only to pop the back stack when the path has one entry or none.
     */
    public final NavHostController navController;

    public FolderBackAction(SnapshotStateList path, NavHostController navController, int actionType) {
        this.actionType = actionType;
        this.path = path;
        this.navController = navController;
    }

    // Drops the last entry, or leaves the screen when only one is left.
    @Override
    public final Object invoke() {
        int type = this.actionType;
        SnapshotStateList files = this.path;
        NavHostController navController = this.navController;
        switch (type) {
            case 0:
                // Both size 0 and size 1 take this branch, so remove is never called on an empty
                // list.
                if (files.size() <= 1) {
                    // With one entry left, that root entry stays in the list and the whole screen
                    // is left instead.
                    navController.popBackStack();
                } else {
                    // Removes from path itself, so anything holding the same list sees it
                    // shrink.
                    files.remove(files.size() - 1);
                }
                // Unit.INSTANCE is returned because Kotlin callers treat this object as a () ->
                // Unit.
                return Unit.INSTANCE;
            case 1:
                if (files.size() <= 1) {
                    navController.popBackStack();
                } else {
                    files.remove(files.size() - 1);
                }
                return Unit.INSTANCE;
            case 2:
                if (files.size() <= 1) {
                    navController.popBackStack();
                } else {
                    files.remove(files.size() - 1);
                }
                return Unit.INSTANCE;
            default:
                if (files.size() <= 1) {
                    navController.popBackStack();
                } else {
                    files.remove(files.size() - 1);
                }
                return Unit.INSTANCE;
        }
    }
}
