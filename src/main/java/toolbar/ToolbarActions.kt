package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import remix.myplayer.R
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.ActionItem

/** The home screen's toolbar actions: the way to the settings. */
object ToolbarActions {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberActions(composer: m_2): List<ActionItem> {
        val actions: @Composable () -> List<ActionItem> = {
            val navController = LocalNavController.current
            val settings = stringResource(R.string.settings)
            remember(navController, settings) { listOf(ActionItem(R.drawable.icon_setting, settings) { navController.navigate("settings") }) }
        }
        return (actions as (Composer, Int) -> List<ActionItem>)((composer as r_2).composer, 0)
    }
}
