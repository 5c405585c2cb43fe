package header

import androidx.compose.foundation.layout.Box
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
import com.bumptech.glide.j
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song

/** Header of a tab shown as list or grid: a button at its end switches to the other view. */
@Composable
fun ViewTypeHeader(isTable: Boolean, onToggle: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(40.dp).padding(horizontal = 8.dp), contentAlignment = Alignment.CenterEnd) {
        TextButton(onToggle) { j(stringResource(if (isTable) R.string.list_view else R.string.grid_view)) }
    }
}

/** Header of the songs tab: how many songs there are. */
@Composable
fun SongListHeader(songs: List<Song>) {
    j(pluralStringResource(R.plurals.x_song, songs.size, songs.size), Modifier.padding(16.dp, 8.dp))
}
