/*
 * Renders the settings home as a padded lazy column with one row per category. Clicking a row
 * navigates to the route named after that category.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import remix.myplayer.ui.nav.LocalNavController

// Lists every setting category; tapping one opens that category's screen.
val SettingScreenContent: @Composable (PaddingValues) -> Unit = { contentPadding ->
    LazyColumn(modifier = Modifier.padding(contentPadding)) {
        item {
            // The navigation controller comes from a composition local, so this content must be
            // composed under a provider of LocalNavController.
            val navController = LocalNavController.current
            // Rows appear in the declaration order of the category entries.
            for (category in SettingCategory.entries) {
                SettingCategoryItem(category.iconRes, category.titleRes, category.descriptionRes) {
                    navController.navigate(category.name)
                }
            }
        }
    }
}
