package remix.myplayer.ui.widget.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import remix.myplayer.data.model.audio.APlayerModel

// The library item's popup button under the name that FolderItem calls it by.
object p_2 {
    @Composable
    fun d(modifier: Modifier, model: APlayerModel, inSmall: Boolean) = SongPopupButton(modifier, model, inSmall)
}
