package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import remix.myplayer.R
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.ActionItem

/** The home screen's toolbar actions: the ways to the saved SMB shares, the saved WebDAV servers and the settings. */
object ToolbarActions {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberActions(composer: Composer): List<ActionItem> {
        val actions: @Composable () -> List<ActionItem> = {
            val navController = LocalNavController.current
            val titles = listOf(stringResource(R.string.smb), stringResource(R.string.webdav), stringResource(R.string.settings))
            remember(navController, titles) {
                listOf(R.drawable.icon_smb to "smb", R.drawable.icon_webdav to "webdav", R.drawable.icon_setting to "settings")
                    .mapIndexed { index, (icon, route) -> ActionItem(icon, titles[index]) { navController.navigate(route) } }
            }
        }
        return (actions as (Composer, Int) -> List<ActionItem>)(composer, 0)
    }
}
