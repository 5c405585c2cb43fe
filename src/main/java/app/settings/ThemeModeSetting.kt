/*
 * Shows the current theme mode as a settings row and lets the user pick a new one from a
 * single-choice dialog. The stored mode string is mapped to an index that labels the row and seeds
 * the dialog. The chosen index goes to SettingsChangeHandler, which maps it back to a mode string.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.R
import remix.myplayer.ui.dialog.ChoiceItemsDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.screen.setting.SettingItem
import remix.myplayer.viewmodel.settingsViewModel
import ui.choice.SingleChoice

/**
 * Order must match the handler's index mapping: 0 always_off, 1 always_on, 2 follow_system.
 */
val themeModeOptions =
    listOf(
        R.string.theme_mode_always_off,
        R.string.theme_mode_always_on,
        R.string.theme_mode_off_system,
    )

/**
 * Theme mode setting: always_off, always_on or follow_system, picked from a single-choice dialog.
 */
@Composable
internal fun ThemeModeContent() {
    val vm = settingsViewModel()
    val state by vm.uiState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState(false)
    val current = state.theme.themeMode
    // Any other mode string, such as an empty one, maps to 2 and shows as follow_system.
    val selection =
        when (current) {
            "always_off" -> 0
            "always_on" -> 1
            else -> 2
        }

    SettingItem(
        stringResource(R.string.theme),
        stringResource(themeModeOptions[selection]),
        remember(dialogState) { { dialogState.show() } },
    )

    // Keyed on selection so the handler's current index follows each change; a stale index would
    // make it ignore a pick equal to the old one.
    val onChange = remember(selection, vm) {
        SettingsChangeHandler(
            current = selection,
            viewModel = vm,
            type = SettingsChangeHandler.TYPE_THEME,
        )
    }

    ChoiceItemsDialog(
        dialogState = dialogState,
        title = R.string.theme,
        items = themeModeOptions,
        choice = SingleChoice(onChange, selection),
    )
}
