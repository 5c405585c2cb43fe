/*
 * Headers that put the library sort button at the end of a row. ViewTypeHeader adds a text button
 * whose label names the view it switches to. SortHeader has only the sort button. SongListHeader
 * shows a plural song count that takes the remaining width, and adds the sort button only when a
 * tag is given.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.SecondaryText
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.widget.popup.LibrarySortButton

/**
 * Header of a tab shown as list or grid: at its end the sort button of the library tab [tag] and a
 * button that switches to the other view.
 */
@Composable
fun ViewTypeHeader(isTable: Boolean, tag: Int, onToggle: () -> Unit) {
    // Arrangement.End packs both buttons to the right of a row 40 dp high.
    Row(Modifier.fillMaxWidth().height(40.dp).padding(horizontal = 8.dp), Arrangement.End, Alignment.CenterVertically) {
        LibrarySortButton(tag)
        // While the grid is shown, the label offers the list view, and the other way round.
        TextButton(onToggle) { SecondaryText(stringResource(if (isTable) R.string.list_view else R.string.grid_view)) }
    }
}

/** Header of a tab without a view type: the sort button of the library tab [tag] at its end. */
@Composable
fun SortHeader(tag: Int) = Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = Alignment.CenterEnd) {
    LibrarySortButton(tag)
}

/** Header of a song list: how many songs there are, and on the songs tab ([tag] 0) its sort button. */
@Composable
fun SongListHeader(songs: List<Song>, tag: Int? = null) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // The size is both the plural selector and the format argument. For example, 1 gives the
    // singular form, and 3 gives the plural form with 3.
    SecondaryText(pluralStringResource(R.plurals.x_song, songs.size, songs.size), Modifier.weight(1f).padding(16.dp, 8.dp))
    // A null tag hides the button, and any non-null tag shows it.
    if (tag != null) LibrarySortButton(tag)
}
