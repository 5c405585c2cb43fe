/*
 * Suspending wrapper around one call on a DrawerState, so callers need a coroutine.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.b()
}
