/*
 * A two-argument function object whose behavior is picked by tag a, set by the constructor used.
 * Tags 0 and 1 call composable content with the composer and a fixed changed value. Tag 2 handles
 * a selection: it saves the chosen option to the settings prefs and copies it into the view
 * model's UI state. b holds the int and c holds the payload for each tag.
 */
package androidx.compose.foundation.text

import remix.myplayer.ui.screen.setting.SettingItems
import remix.myplayer.viewmodel.settings.SettingsUiState
import remix.myplayer.viewmodel.settings.SettingsViewModel

class c_2 : (Any?, Any?) -> Any? {
    @JvmField
    val a: Int

    @JvmField
    val b: Int

    @JvmField
    val c: Any

    /**
     * Tag 1 stores b as the SettingItem argument and content as its lambda.
     */
    constructor(value: Int, content: () -> Any?, unused: Int) {
        a = 1
        b = value
        c = content
    }

    /**
     * Tag 0 stores the s_2 passed to g.b along with b.
     */
    constructor(content: androidx.compose.ui.s_2, unused: Int, value: Int) {
        a = 0
        c = content
        b = value
    }

    /**
     * Tag 2 compares b with incoming selections.
     */
    constructor(value: Int, settings: SettingsViewModel) {
        a = 2
        b = value
        c = settings
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                p2 as Int
                val changed = androidx.compose.runtime.c_2.H(1)
                g.b(c as androidx.compose.ui.s_2, composer, changed, b)
                return kotlin.x_2.a
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                p2 as Int
                val changed = androidx.compose.runtime.c_2.H(7)
                SettingItems.SettingItem(b, c as () -> Any?, composer, changed)
                return kotlin.x_2.a
            }
            else -> {
                val newText = p1 as Int
                p2 as String
                // Nothing is written when the new selection equals b, so re-picking the current
                // option leaves prefs and state untouched.
                if (b != newText) {
                    val settings = c as SettingsViewModel
                    val settingsRepository = settings.prefs
                    // The prefs value is written before the UI state is updated.
                    settingsRepository.selectedOption = newText
                    // Retries until the state flow accepts the updated state
                    do {
                        val mutableStateFlow = settings.uiState
                        val value2 = mutableStateFlow.value
                        val state = value2 as SettingsUiState
                    } while (!mutableStateFlow.j(
                            value2,
                            state.copy(optionState = state.optionState.copy(selected = newText))
                        )
                    )
                }
                return kotlin.x_2.a
            }
        }
    }
}
