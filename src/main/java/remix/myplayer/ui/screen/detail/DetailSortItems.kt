/*
 * Two function objects build one entry of the detail sort menu. DetailSortItemText composes the
 * entry's label through SortItemText and says whether it is the entry in use. DetailSortItemClick
 * hands the entry's index, the entry list, the navigation controller, the model, the settings, the
 * callback and the menu state to SortMenuContent.applyDetailSort.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.widget.popup.SortItemText
import remix.myplayer.viewmodel.settings.SettingsViewModel

/** The text of the detail sort menu's entry [entryIndex] (its title is [pair]'s first), [selectedIndex] the entry in use. */
class DetailSortItemText(
    private val pair: Pair<Int, String>,
    private val selectedIndex: Int,
    private val entryIndex: Int,
    private val sortList: ArrayList<Pair<Int, String>>,
    private val navController: NavHostController,
    private val model: APlayerModel,
    private val sortSettings: SettingsViewModel,
    private val onSorted: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // An entry is marked only when entryIndex equals selectedIndex. For example, in a
        // playlist's menu, where custom is entry 0 and A–Z is entry 1, a saved "title" order marks
        // entry 1.
        val text: @Composable () -> Unit = { SortItemText(pair.first, selectedIndex == entryIndex) }
        @Suppress("UNCHECKED_CAST")
        (text as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The click of the detail sort menu's entry [entryIndex]: it applies that order, or opens the custom sort. */
class DetailSortItemClick(
    private val entryIndex: Int,
    private val sortList: ArrayList<Pair<Int, String>>,
    private val navController: NavHostController,
    private val model: APlayerModel,
    private val sortSettings: SettingsViewModel,
    private val onSorted: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    /**
     * All the work is done in applyDetailSort; this object only carries its arguments until the
     * click.
     */
    override fun invoke() = SortMenuContent.applyDetailSort(sortList, navController, model, sortSettings, onSorted, expanded, entryIndex)
}
