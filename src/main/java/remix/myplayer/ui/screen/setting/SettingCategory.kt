/*
 * Defines the settings categories and the two clickable row layouts that settings pages are built
 * from. Each SettingCategory constant holds three resource ids. SettingCategoryScreen looks a
 * constant up by its exact name with valueOf, so renaming a constant breaks any route that still
 * uses the old name. SettingCategoryItem turns a category's ids into an icon, title and
 * description row, and SettingItem shows one setting's title over its current value. Both leave
 * what a tap does entirely to the caller's onClick.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import remix.myplayer.R

/** A group of settings: its icon, title and description on the settings home, and its page's route (its name). */
enum class SettingCategory(val iconRes: Int, val titleRes: Int, val descriptionRes: Int) {
    /**
     * All nine categories share the icon_setting drawable; only their title and description
     * strings tell them apart.
     */
    Common(R.drawable.icon_setting, R.string.setting_common, R.string.setting_common_description),
    Play(R.drawable.icon_setting, R.string.setting_play, R.string.setting_play_description),
    Color(R.drawable.icon_setting, R.string.setting_color, R.string.setting_color_description),
    Library(R.drawable.icon_setting, R.string.setting_library, R.string.setting_library_description),
    PlayingScreen(R.drawable.icon_setting, R.string.setting_playing_screen, R.string.setting_playing_screen_description),
    Cover(R.drawable.icon_setting, R.string.setting_cover, R.string.setting_cover_description),
    Lyric(R.drawable.icon_setting, R.string.setting_lyric, R.string.setting_lyric_description),
    Notification(R.drawable.icon_setting, R.string.setting_notification, R.string.setting_notification_description),
    Other(R.drawable.icon_setting, R.string.setting_other, R.string.setting_other_description),
}

/** A row of the settings: an icon, a title and a description; a tap runs [onClick]. */
@Composable
fun SettingCategoryItem(iconRes: Int, titleRes: Int, descriptionRes: Int, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description keeps the icon out of accessibility output, so the title and
        // description text carry the meaning.
        Image(painterResource(iconRes), null, Modifier.size(24.dp))
        Column(Modifier.padding(start = 16.dp)) {
            PrimaryText(stringResource(titleRes))
            SecondaryText(stringResource(descriptionRes))
        }
    }

/** A setting's row: its [title] and its current value, [summary]; a tap runs [onClick]. */
@Composable
fun SettingItem(title: String, summary: String, onClick: () -> Unit) =
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp)) {
        // Title and summary are plain strings, so callers resolve resources and format values
        // before passing them in.
        PrimaryText(title)
        SecondaryText(summary)
    }
