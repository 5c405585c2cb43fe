/*
 * A no-argument click action whose behaviour is fixed by mode. Modes 0 and 1 store the chosen
 * option's text into the sort-order preference and close the menu. The other mode reacts to a
 * non-zero index by closing the menu, setting a second flag and adding one to a counter. owner and
 * payload hold different types depending on the constructor, and invoke casts them by mode.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.n0_2
import kotlin.Pair
import remix.myplayer.data.prefs.AppPreferences

class PrefSelectAction : () -> Unit {
    val mode: Int
    val index: Int
    val controller: MutableState<Boolean>
    /**
     * Holds the AppPreferences for modes 0 and 1, or a second MutableState flag for the first
     * constructor.
     */
    val owner: Any?
    val payload: Any?

    constructor(
        index: Int,
        menuState: MutableState<Boolean>,
        sortState: MutableState<Boolean>,
        options: f0_2
    ) {
        // This constructor always produces mode 2.
        mode = 2
        this.index = index
        controller = menuState
        owner = sortState
        payload = options
    }

    constructor(
        index: Int,
        prefs: AppPreferences,
        options: List<Pair<Int, String>>,
        expandState: MutableState<Boolean>,
        mode: Int
    ) {
        this.mode = mode
        this.index = index
        owner = prefs
        payload = options
        controller = expandState
    }

    override fun invoke() {
        when (mode) {
            0, 1 -> {
                // Example: index 2 writes list[2].second. An index outside the list throws
                // IndexOutOfBoundsException.
                val list = payload as List<Pair<Int, String>>
                val menuState = controller
                val selected = list[index].second
                val prefs = owner as AppPreferences
                // The setter takes entry 9 of delegatedProperties along with the value.
                prefs.sortOrderPref.setValue(
                    AppPreferences.delegatedProperties[9],
                    selected
                )
                menuState.value = false
            }
            else -> {
                // Index 0 does nothing at all and leaves the menu state untouched.
                if (index != 0) {
                    val menuState = controller
                    val sortState = owner as MutableState<Boolean>
                    menuState.value = false
                    sortState.value = true
                    val refreshTick = payload as n0_2
                    // Adds one to the value read by g(), so 4 becomes 5.
                    refreshTick.h(refreshTick.g() + 1)
                }
            }
        }
    }
}
