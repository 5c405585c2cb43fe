/*
 * Turns one settings change into updates: SettingsAction's kind picks a setting, and the new value
 * is stored in the view model's prefs and copied into the matching part of uiState. Some kinds go
 * further. Kind 10 also starts or stops the shake detector, and kind 11 also reloads lyrics and
 * broadcasts a command to the music service. Kinds 7 and 12 only hand the value to a view model
 * method. The speed setting is checked before anything is stored.
 */
package app.settings

import app.callback.ValueCallback
import app.intent.Intents

import kotlinx.coroutines.flow.update

import remix.myplayer.R
import remix.myplayer.helper.ShakeDetector
import remix.myplayer.service.MusicService
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.util.BroadcastUtil
import remix.myplayer.viewmodel.settings.AutoplaySettings
import remix.myplayer.viewmodel.settings.ThemeSettings
import remix.myplayer.viewmodel.settings.SettingsViewModel

class SettingsAction(
    @JvmField val kind: Int,
    @JvmField val viewModel: SettingsViewModel
) : ValueCallback {
    /**
     * The kind selects which setting to change, and newValue is cast to that setting's type. The result
     * is always Unit.
     */
    override fun invoke(newValue: Any?): Any? {
        when (kind) {
            0 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    // Night mode is the theme mode always_on; turning it off is always_off. The theme
                    // is worked out again only when night mode actually changes. uiState is updated
                    // either way.
                    if ((theme.themeName == "always_on") != value) {
                        theme.setMode(if (value) "always_on" else "always_off")
                    }
                    uiState.update {
                        it.copy(theme = ThemeSettings(theme.themeName))
                    }
                }
            }
            1 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    // Following the system is the theme mode follow_system; turning it off keeps the
                    // night mode that the system gave.
                    theme.setMode(if (value) "follow_system" else if (theme.theme.isLightTheme) "always_off" else "always_on")
                    uiState.update {
                        it.copy(theme = ThemeSettings(theme.themeName))
                    }
                }
            }
            2 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.autoplay = value
                    uiState.update {
                        // Only the on/off flag changes; the autoplay mode already in uiState is
                        // carried over into the new AutoplaySettings.
                        it.copy(autoplay = AutoplaySettings(value, it.autoplay.mode))
                    }
                }
            }
            3 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.artistAlgorithm = value
                    uiState.update {
                        it.copy(playback = it.playback.copy(artistAlgorithm = value))
                    }
                }
            }

            4 -> {
                val value = newValue as Int
                // Any value other than 1 is stored as 0; for example, 2 and -1 both become 0, so
                // only 0 or 1 ever reaches prefs and uiState.
                val language = if (value == 1) 1 else 0
                with(viewModel) {
                    prefs.language = language
                    uiState.update {
                        it.copy(playback = it.playback.copy(language = language))
                    }
                }
            }

            5 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.ignoreMediaStore = value
                    uiState.update {
                        it.copy(playback = it.playback.copy(ignoreMediaStore = value))
                    }
                }
            }
            6 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.ignoreNoMedia = value
                    uiState.update {
                        it.copy(playback = it.playback.copy(ignoreNoMedia = value))
                    }
                }
            }

            7 -> {
                val value = newValue as String
                viewModel.onLrcPicked(value)
            }

            8 -> {
                val value = newValue as String
                val speed = value.toFloatOrNull()

                // Text that isn't a number is dropped with no message, and nothing is stored.
                if (speed == null) {
                    return Unit
                }
                // The allowed range is 0.5 to 2.0 inclusive: 2.0 is accepted, while 2.1 or 0.4
                // shows the range message and stores nothing.
                if (speed > 2.0f || speed < 0.5f) {
                    NavMessages.showMessage(R.string.settings_magnification_require)
                    return Unit
                }
                with(viewModel) {
                    // The original text is stored, not the parsed float, so "1.50" stays "1.50" in
                    // both prefs and uiState.
                    prefs.speed = value
                    uiState.update {
                        it.copy(playback = it.playback.copy(speed = value))
                    }
                }
            }

            9 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.recentlyPlayed = value
                    uiState.update {
                        it.copy(playback = it.playback.copy(recentlyPlayed = value))
                    }
                }
            }

            10 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.shake = value
                    uiState.update {
                        it.copy(general = it.general.copy(shake = value))
                    }
                }
                with(ShakeDetector.Holder) {
                    if (value) {
                        getInstance().registerSensorEventListener()
                    } else {
                        // Turning shake off tears the detector down here: it is marked not
                        // running, its sensor fields are cleared, and its pending handler
                        // callbacks are removed. The safe call skips unregisterListener when
                        // sensorManager is already null.
                        val detector = getInstance()
                        detector.running = false
                        detector.sensorManager?.unregisterListener(detector, detector.sensor)
                        detector.sensorManager = null
                        detector.sensor = null
                        detector.handler.removeCallbacks(detector)
                    }
                }
            }

            11 -> {
                val value = newValue as Boolean
                with(viewModel) {
                    lyrics.prefs.forceRandom = value
                    // Lyrics are reloaded right after forceRandom is stored, before uiState is
                    // updated.
                    lyrics.reload()
                    uiState.update {
                        it.copy(lyric = it.lyric.copy(forceRandom = value))
                    }
                }
                // This command broadcast is sent on every change of this flag, whether it is
                // turned on or off.
                val intent = Intents.command(MusicService.ACTION_CMD, "command", 14, "shuffle", false)
                BroadcastUtil.send(intent)
            }

            12 -> {
                val value = newValue as Boolean
                // Nothing is written to prefs or uiState here, unlike most kinds; the flag only
                // goes to launchSubscribe.
                viewModel.launchSubscribe(value)
            }
            else -> {
                // Every kind from 13 up, and any negative kind, falls here and sets
                // lockOrientation.
                val value = newValue as Boolean
                with(viewModel) {
                    prefs.lockOrientation = value
                    uiState.update {
                        it.copy(display = it.display.copy(lockOrientation = value))
                    }
                }
            }
        }
        return Unit
    }
}
