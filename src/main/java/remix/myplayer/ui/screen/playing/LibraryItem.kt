package remix.myplayer.ui.screen.playing

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.i
import remix.myplayer.R
import remix.myplayer.data.model.misc.Library

/** A library tab in the settings' list of tabs: its title and the switch that shows or hides it. */
@Composable
fun LibraryItem(librariesState: MutableState<List<Library>>, info: Library, context: Context) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        i(context.resources.getStringArray(R.array.library_tabs)[info.tag], Modifier.weight(1f))
        Switch(info.enable, { enable -> librariesState.value = librariesState.value.map { if (it.tag == info.tag) it.copy(enable = enable) else it } })
    }
}
