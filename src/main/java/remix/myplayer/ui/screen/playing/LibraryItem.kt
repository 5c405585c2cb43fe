/*
 * Draws one reorderable row for a library tab in the settings list. Its title comes from the
 * library_tabs string array indexed by the item's tag, and both the row tap and the switch act on
 * the shared librariesState list.
 */
package remix.myplayer.ui.screen.playing

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.PrimaryText
import remix.myplayer.R
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.setting.logic.library.LibrarySwitchContent
import remix.myplayer.ui.screen.setting.logic.library.ToggleLibraryAction
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * A library tab in the settings' list of tabs: its title and the switch that shows or hides it; a tap
 * flips it too, and a long press drags it to another place.
 */
@Composable
fun ReorderableCollectionItemScope.LibraryItem(librariesState: MutableState<List<Library>>, info: Library, context: Context) {
    // Remembered per state and item, so the click handler is rebuilt only when either changes.
    val toggle = remember(librariesState, info) { ToggleLibraryAction(librariesState, info) }
    Row(Modifier.fillMaxWidth().longPressDraggableHandle().clickable(onClick = toggle).padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // info.tag must be a valid index into R.array.library_tabs, or the lookup throws.
        PrimaryText(context.resources.getStringArray(R.array.library_tabs)[info.tag], Modifier.weight(1f))
        // LibrarySwitchContent returns a composable lambda, which is called here in place with the
        // current composer so the switch is laid out inside this row.
        LibrarySwitchContent(librariesState, info).invoke(currentComposer, 0)
    }
}
