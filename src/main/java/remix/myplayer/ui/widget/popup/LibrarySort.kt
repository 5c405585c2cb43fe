/*
 * Builds a library tab's sort button and its menu. librarySorts gives each tab tag a settings
 * category and its entries, each a title and sort-key pair. LibrarySortButton reads the saved key
 * for that category and turns it into an entry index. It then hands the titles, keys, view models
 * and the shared expanded state to SortMenuContent, which draws the entries. SortItemText draws
 * one entry as a radio button and its title, and LibrarySortItemText wraps it as a plain
 * (Composer, Int) function.
 */
package remix.myplayer.ui.widget.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import remix.myplayer.R
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.detail.SortMenuContent
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel
import remix.myplayer.viewmodel.settings.SortCategory
import remix.myplayer.viewmodel.settingsViewModel
import ui.theme.LocalAppTheme

/** A sort menu's entry: its title, marked when it is the order in use. */
@Composable
fun SortItemText(titleRes: Int, selected: Boolean) = Row(verticalAlignment = Alignment.CenterVertically) {
    // The radio button has no click handler of its own, so it only shows whether the entry is
    // selected.
    RadioButton(selected, null, Modifier.padding(end = 8.dp))
    Text(stringResource(titleRes))
}

/** The text of the library sort menu's entry [entryIndex], [selectedIndex] the entry in use. */
class LibrarySortItemText(
    private val titleRes: Int,
    private val selectedIndex: Int,
    private val entryIndex: Int,
    private val library: Library,
    private val sortKeys: List<String>,
    private val sortSettings: SettingsViewModel,
    private val libraryViewModel: LibraryViewModel,
    private val expanded: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The entry is marked as selected when its own position equals the index of the order in
        // use.
        val text: @Composable () -> Unit = { SortItemText(titleRes, selectedIndex == entryIndex) }
        @Suppress("UNCHECKED_CAST")
        (text as (Composer, Int) -> Unit)(composer, 0)
    }
}

// Each library tab's orders (by tag: 0 songs, 1 folders, 2 albums, 3 artists, 4 genres, 5 playlists):
// its category and the menu's entries, a title and the key that the tab's repository sorts by.
private val librarySorts = mapOf(
    0 to (SortCategory.SONG to listOf(R.string.sort_a_z to "title", R.string.sort_z_a to "title desc", R.string.sort_artist to "artist", R.string.sort_album to "album")),
    1 to (SortCategory.FOLDER to listOf(R.string.sort_a_z to "name", R.string.sort_z_a to "name desc")),
    2 to (SortCategory.ALBUM to listOf(R.string.sort_a_z to "name", R.string.sort_z_a to "name desc", R.string.sort_artist to "artist")),
    3 to (SortCategory.ARTIST to listOf(R.string.sort_a_z to "name", R.string.sort_z_a to "name desc")),
    4 to (SortCategory.GENRE to listOf(R.string.sort_a_z to "name", R.string.sort_z_a to "name desc")),
    5 to (SortCategory.PLAYLIST to listOf(R.string.sort_a_z to "name", R.string.sort_z_a to "name desc", R.string.sort_date to "date", R.string.sort_date_desc to "date desc")),
)

/** The sort button of the library tab [tag]: its menu lists the tab's orders, the one in use marked. */
@Composable
fun LibrarySortButton(tag: Int) {
    // getValue throws NoSuchElementException for a tag outside 0 to 5, which are the only keys in
    // librarySorts.
    val (category, entries) = librarySorts.getValue(tag)
    val settingsViewModel = settingsViewModel()
    val libraryViewModel = libraryViewModel()
    // The open or closed state is kept across recompositions. The menu starts closed, the button
    // opens it and a dismiss closes it.
    val expanded = remember { mutableStateOf(false) }
    // The keys keep the same order as the titles, so one index names the same entry in both lists.
    val keys = entries.map { it.second }
    Box {
        // The theme's icon colour, as the home toolbar's buttons have it.
        IconButton({ expanded.value = true }, colors = IconButtonDefaults.iconButtonColors(contentColor = LocalAppTheme.current.iconColor)) { PopUpComposables.sortOrderPopUpLambda.invoke(currentComposer, 0) }
        // A dismiss, such as a tap outside the menu, only closes it and leaves the sort order
        // unchanged.
        DropdownMenu(expanded.value, { expanded.value = false }) {
            // The first entry is in use until another is chosen.
            val index = keys.indexOf(settingsViewModel.sortOrder(category)).coerceAtLeast(0)
            // The tab's tag is passed on as its Library, with the titles split from their keys in
            // the same order.
            SortMenuContent(entries.map { it.first }, Library(tag), keys, settingsViewModel, libraryViewModel, index, expanded, 1)
                .invoke(this, currentComposer, 0)
        }
    }
}
