/*
 * A 56 dp bar in the theme's primary colour, shown over a list while its items are selected. It
 * reads only the selection state it is given. Close and the action button both end the selection
 * through the detail view model. The action button then asks the settings view model to show the
 * dialog for the selected items, with a title chosen from their kind and from the list's model.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.viewmodel.MultiSelectUiState
import remix.myplayer.viewmodel.detailViewModel
import remix.myplayer.viewmodel.settingsViewModel
import theme.LocalThemeColors

/**
 * The bar over a list whose items are being selected: close leaves the selection, the count says how
 * many are selected, and the action button leaves it and opens the dialog of what to do with them.
 */
@Composable
fun MultiSelectBar(state: MultiSelectUiState, model: APlayerModel?) {
    val detailViewModel = detailViewModel()
    val settingsViewModel = settingsViewModel()
    val colors = LocalThemeColors.current
    Row(Modifier.fillMaxWidth().height(56.dp).background(colors.primary), verticalAlignment = Alignment.CenterVertically) {
        IconButton({ detailViewModel.exitMultiSelect() }) { Icon(Icons.Default.Close, "Close") }
        val count = state.selectedItems.size
        // count is passed twice: once to pick the plural form and once as the format argument.
        Text(pluralStringResource(R.plurals.x_selected, count, count), Modifier.weight(1f), fontSize = 20.sp)
        IconButton({
            // The selection is left before the dialog opens. state is the value this composition
            // received, so its selectedItems still hold what was selected.
            detailViewModel.exitMultiSelect()
            // The dialog's title: playlists, the songs of a playlist, or songs.
            val title = when {
                // all is also true for an empty selection, which gives the playlist title.
                state.selectedItems.all { it is PlayList } -> R.string.playlist
                model is PlayList -> R.string.singer
                else -> R.string.album
            }
            settingsViewModel.showMultiSelectDialog(state.selectedItems, title, model)
        }) { Icon(Icons.Default.MoreVert, "Actions") }
    }
}
