/*
 * Shows the theme colour row and a colour picker dialog that edits a local copy of the colour and
 * saves it through the settings view model only on confirm.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.R
import remix.myplayer.ui.dialog.ColorPickerDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.rememberSettingViewModel

// The theme colour's setting, moved here from kotlin/reflect/AppUtils.kt.
@Composable
fun ThemeColorSetting() {
    val settingViewModel = rememberSettingViewModel()
    // The stored colour is collected here so the dialog can start from it.
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState(false)

    SettingItem(stringResource(R.string.theme_color), stringResource(R.string.theme_color_summary)) {
        dialogState.show()
    }
    // reset the picked color every time the dialog is opened or closed
    val selectedColor = remember(dialogState.isShowing) {
        // Reads the stored colour at the moment the key changes, so a colour saved while the
        // dialog is open does not reseed it until the dialog closes.
        mutableStateOf(settingsState.themeColor.color)
    }
    // Picking a color only updates selectedColor. The setting is written only by the confirm
    // callback.
    ColorPickerDialog(
        dialogState,
        selectedColor.value,
        R.string.theme_color,
        null,
        { selectedColor.value = it },
        { settingViewModel.updateThemeColor(selectedColor.value) }
    )
}
