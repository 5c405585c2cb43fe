/*
 * Draws a library item's more-options button and its drop-down menu. SongPopupButton holds the
 * clicked state that opens SongPopupMenu. The menu lists entries chosen by the model's type. Each
 * tap closes the menu, then hands the entry's id to doSongPopAction together with view models and
 * a coroutine scope taken from the composition. Because clicked is both the open flag and the
 * state the dismiss callback clears, every path out of the menu leaves the button ready to open it
 * again.
 */
package remix.myplayer.ui.widget.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.util.ext.clickableState
import remix.myplayer.viewmodel.rememberLibraryViewModel
import remix.myplayer.viewmodel.rememberMenuViewModel
import remix.myplayer.viewmodel.rememberSettingViewModel
import ui.theme.LocalAppTheme
import theme.iconTint

@Composable
fun SongPopupMenu(
    expanded: Boolean,
    model: APlayerModel,
    onDismissRequest: () -> Unit,
) {
    // LocalNavController must be provided above this menu, because the delete action later reads
    // its context as the activity.
    val navController = LocalNavController.current
    // This scope is tied to the menu's composition and is passed on with each action.
    val scope = rememberCoroutineScope()
    val libraryViewModel = rememberLibraryViewModel()
    // The menu view model is what gets passed on as the action's PlaybackViewModel.
    val playbackViewModel = rememberMenuViewModel()
    val settingsViewModel = rememberSettingViewModel()

    // Menu entries depend on the model type, and any other APlayerModel subtype throws during
    // composition. Each id serves both as the label and as the action key for doSongPopAction.
    val entries = when (model) {
        is Album -> listOf(R.string.play, R.string.add_to_play_queue, R.string.add_to_playlist, R.string.delete)
        is Artist -> listOf(R.string.play, R.string.add_to_play_queue, R.string.add_to_playlist, R.string.delete)
        is PlayList -> listOf(R.string.play, R.string.add_to_play_queue, R.string.add_to_playlist, R.string.playlist_add_song, R.string.delete)
        is Genre -> listOf(R.string.play, R.string.add_to_play_queue, R.string.add_to_playlist)
        is Folder -> listOf(R.string.play, R.string.add_to_play_queue, R.string.add_to_playlist, R.string.delete)
        else -> throw IllegalArgumentException("unknown model: $model")
    }

    // Each tap closes the menu, with the theme's popup colour as the container colour.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.wrapContentSize(Alignment.TopEnd),
        containerColor = LocalAppTheme.current.popupBackground(),
    ) {
        // Each click dismisses the menu before running its action.
        entries.forEach { resId ->
            DropdownMenuItem(
                text = {
                    Text(text = stringResource(resId))
                },
                onClick = {
                    onDismissRequest()
                    doSongPopAction(
                        resId,
                        scope,
                        libraryViewModel,
                        model,
                        playbackViewModel,
                        settingsViewModel,
                        navController,
                    )
                }
            )
        }
    }
}

/**
 * A library item's more-options icon that opens SongPopupMenu for the given model.
 */
@Composable
fun SongPopupButton(
    modifier: Modifier = Modifier,
    model: APlayerModel,
    inSelection: Boolean,
) {
    // A click sets this, and the menu's dismiss callback clears it.
    var clicked by remember { mutableStateOf(false) }

    // clickableState receives inSelection together with the click that opens the menu. The box
    // takes a fixed size from popup_button_size and centres the icon inside it.
    Box(
        modifier = modifier.clickableState(false, inSelection) { clicked = true }.size(dimensionResource(R.dimen.popup_button_size)),
        contentAlignment = Alignment.Center,
    ) {
        // The menu is composed inside the box so that the drop-down anchors to the button. clicked
        // serves as its expanded flag, and the dismiss callback clears it, including after an
        // entry is tapped.
        SongPopupMenu(clicked, model) { clicked = false }
        // The icon is tinted with the theme's icon colour, read from LocalAppTheme, so it matches
        // the rest of the current theme.
        Image(
            painter = painterResource(R.drawable.icon_popup_more),
            contentDescription = "PopupButton",
            colorFilter = ColorFilter.tint(iconTint(LocalAppTheme.current)),
        )
    }
}
