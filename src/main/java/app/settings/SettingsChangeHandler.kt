package app.settings

import kotlinx.coroutines.flow.update
import remix.myplayer.viewmodel.settings.SettingsViewModel

/**
 * onChange handler for the option-dialog settings (theme, font size, orientation, cover,
 * tab style, lyrics opacity, XY ratio, RG ratio).
 *
 * [type] selects the setting and [current] is the index that was selected when the dialog
 * was shown. A handler writes the new value to the preferences and mirrors it into the
 * settings state.
 */
internal class SettingsChangeHandler(
    private val current: Int,
    private val viewModel: SettingsViewModel,
    private val type: Int,
) : (Any?) -> Any? {
    /**
     * A value that is not an Int, or is null, makes the cast in any branch throw. Every branch
     * does nothing when the value equals the index selected when the dialog opened.
     */
    override fun invoke(value: Any?) {
        when (type) {
            TYPE_THEME -> {
                if (current != value as Int) {
                    // Index order must match themeModeOptions in ThemeModeContent. Any index other
                    // than 0 or 1 selects follow_system.
                    val mode = when (value) {
                        0 -> "always_off"
                        1 -> "always_on"
                        else -> "follow_system"
                    }
                    val holder = viewModel.themeHolder
                    // If the holder already has this mode, the preference write and theme
                    // recompute are skipped, but the state update below still runs. Dark theme is
                    // worked out again from the new mode, so the theme changes without a restart.
                    if (holder.themeName != mode) holder.setMode(mode)
                    viewModel.state.update { it.copy(theme = it.theme.copy(themeMode = mode)) }
                }
            }

            TYPE_FONT_SIZE -> {
                if (current != value as Int) {
                    viewModel.prefs.fontSize = value
                    viewModel.state.update { it.copy(player = it.player.copy(fontSize = value)) }
                }
            }

            // Only whether value differs from current matters. For example, current 1 gives 0, and
            // current 0 or 2 gives 1.
            TYPE_ORIENTATION -> {
                if (current != value as Int) {
                    // Two-option toggle: the new value is the opposite of the current index.
                    val new = if (current == 1) 0 else 1
                    // Skips writing the preference and state when the state already holds the new
                    // value.
                    if (viewModel.state.value.display.orientation != new) {
                        viewModel.prefs.orientation = new
                        viewModel.state.update {
                            it.copy(
                                display = it.display.copy(
                                    orientation = new,
                                ),
                            )
                        }
                    }
                }
            }

            TYPE_COVER -> {
                if (current != value as Int) {
                    val new = if (current == 1) 0 else 1
                    if (viewModel.state.value.display.showCover != new) {
                        viewModel.prefs.showCover = new
                        viewModel.state.update {
                            it.copy(display = it.display.copy(showCover = new))
                        }
                    }
                }
            }

            TYPE_TAB_STYLE -> {
                if (current != value as Int) {
                    val new = if (current == 1) 0 else 1
                    if (viewModel.state.value.display.tabs != new) {
                        viewModel.prefs.tabs = new
                        viewModel.state.update {
                            it.copy(display = it.display.copy(tabs = new))
                        }
                    }
                }
            }

            TYPE_LYRICS_OPACITY -> {
                if (current != value as Int) {
                    val new = if (current == 1) 0 else 1
                    if (viewModel.state.value.display.lyrics != new) {
                        viewModel.prefs.lyrics = new
                        viewModel.state.update {
                            it.copy(display = it.display.copy(lyrics = new))
                        }
                    }
                }
            }

            TYPE_XY_RATIO -> {
                if (current != value as Int) {
                    // The index is stored as given, with no range check.
                    viewModel.prefs.xyRatio = value
                    viewModel.state.update {
                        it.copy(options = it.options.copy(xyRatio = value))
                    }
                }
            }

            // Every other type is the RG ratio setting.
            else -> {
                if (current != value as Int) {
                    viewModel.prefs.rgRatio = value
                    viewModel.state.update {
                        it.copy(track = it.track.copy(rgRatio = value))
                    }
                }
            }
        }
    }

    companion object {
        const val TYPE_THEME = 0
        const val TYPE_FONT_SIZE = 1
        const val TYPE_ORIENTATION = 2
        const val TYPE_COVER = 3
        const val TYPE_TAB_STYLE = 4
        const val TYPE_LYRICS_OPACITY = 5
        const val TYPE_XY_RATIO = 6
    }
}
