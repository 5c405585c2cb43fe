/*
 * Provides the shared frame for settings pages and the entry points to the settings home and to a
 * category page. SettingCategoryScreen turns a category name into its enum constant and hands that
 * category's title and content to SettingPage. SettingPage's back button pops the navigation
 * stack.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import remix.myplayer.ui.nav.LocalNavController
import screens.SettingsScreen
import ui.theme.LocalAppTheme

/** A settings page: its [title] in a top bar with a back button, over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingPage(title: String, content: @Composable (PaddingValues) -> Unit) {
    // Read from the composition, so SettingPage must sit under a provider of LocalNavController.
    val navController = LocalNavController.current
    val colors = LocalAppTheme.current
    // The five positional colours are container, scrolled container, navigation icon, title and
    // action icon. The bar therefore blends into the page background, and every element on it uses
    // the text colour.
    Scaffold(topBar = {
        TopAppBar({ Text(title) }, navigationIcon = { IconButton({ navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            colors = TopAppBarDefaults.topAppBarColors(colors.screenBackground, colors.screenBackground, colors.textColor, colors.textColor, colors.textColor))
    }, containerColor = colors.screenBackground, contentColor = colors.textColor, content = content)
}

/** The settings home under its other name. */
@Composable
fun PreferenceScreen() = SettingsScreen()

/** The page of the category named [category]. */
@Composable
fun SettingCategoryScreen(category: String) = SettingCategory.valueOf(category).let {
    // valueOf throws IllegalArgumentException when category matches no constant name exactly, and
    // the match is case-sensitive.
    SettingPage(stringResource(it.titleRes), SettingCategoryContent(it))
}
