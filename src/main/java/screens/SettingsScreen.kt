package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import remix.myplayer.R
import remix.myplayer.ui.screen.setting.SettingPage
import remix.myplayer.ui.screen.setting.SettingScreenContent

/** The settings home: a row per category. */
@Composable
fun SettingsScreen() = SettingPage(stringResource(R.string.settings), SettingScreenContent)
