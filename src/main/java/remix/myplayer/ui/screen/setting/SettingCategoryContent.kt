/*
 * Returns a composable lambda for one settings category that applies the caller's content padding
 * to a lazy column. The column's content comes from the settings builder matched to that category.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shows the settings that belong to a single category.
fun SettingCategoryContent(
    category: SettingCategory
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    LazyColumn(modifier = Modifier.padding(contentPadding)) {
        // Every row of the category is emitted inside a single lazy item, so the rows compose
        // together rather than one by one as they scroll into view.
        item {
            when (category) {
                SettingCategory.Common -> commonSettings()
                SettingCategory.Play -> playSettings()
                SettingCategory.Color -> colorSettings()
                SettingCategory.Library -> librarySettings()
                SettingCategory.PlayingScreen -> playingScreenSettings()
                SettingCategory.Cover -> coverSettings()
                SettingCategory.Lyric -> lyricSettings()
                SettingCategory.Notification -> notificationSettings()
                SettingCategory.Other -> otherSettings()
            }
        }
    }
}
