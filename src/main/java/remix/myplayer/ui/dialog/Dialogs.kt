/*
 * Provides the app's dialogs. A host shows whichever multi-select dialog the settings view model
 * holds, and reusable dialogs are driven by a DialogState flag. The host expands each selected
 * item into songs on the IO dispatcher. It then either adds them to a playlist or hands them to
 * the running music service on the main dispatcher. The reusable dialogs draw nothing while their
 * state is hidden. Picking a choice or pressing the positive button closes them through that same
 * state.
 */
@file:JvmName("DialogsKt")

package remix.myplayer.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import java.util.Locale
import ui.choice.SingleChoice
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.settingsViewModel

/** The dialog of what to do with the selected [items]; [title] is its title's string. */
data class MultiSelectDialog(val items: List<APlayerModel>, val title: Int, val model: APlayerModel?)

// The multi-select dialog's actions on the selected items' songs, each named by its string.
private val actions: List<Pair<Int, MusicService.(List<Song>) -> Unit>> = listOf(
    R.string.play to MusicService::playNow,
    R.string.play_next to MusicService::playNext,
    R.string.add_to_play_queue to MusicService::addToQueue,
)

/** Shows the dialog that the settings view model asks for. */
@Composable
fun DialogHost() {
    val settingsViewModel = settingsViewModel()
    val libraryViewModel = libraryViewModel()
    val scope = rememberCoroutineScope()
    val dialog by settingsViewModel.dialog.collectAsStateWithLifecycle()
    val playlists by libraryViewModel.playlistState.collectAsStateWithLifecycle()
    /**
     * Returns only after both flows are collected, so the collections stay in composition whether
     * or not a dialog shows.
     */
    val shown = dialog ?: return
    AlertDialog(
        onDismissRequest = settingsViewModel::dismissDialog,
        confirmButton = {},
        title = { Text(stringResource(shown.title)) },
        text = {
            Column {
                // Adding to a playlist lists the playlists; the other dialogs list the actions.
                if (shown.title == R.string.add_to_playlist) for (playList in playlists) {
                    // Dismisses before launching, so the dialog closes at once while the songs
                    // load. The scope belongs to the composition, so leaving composition cancels
                    // the load.
                    TextButton({
                        settingsViewModel.dismissDialog()
                        scope.launch {
                            // Each selected item expands to its songs in order, and the lists are
                            // joined. Two albums of 10 and 12 songs give 22.
                            val songs = withContext(Dispatchers.IO) { shown.items.flatMap(libraryViewModel::loadSongs) }
                            libraryViewModel.addToPlaylist(playList.name, songs)
                        }
                    }) { Text(playList.name) }
                } else for ((label, action) in actions) {
                    TextButton({
                        settingsViewModel.dismissDialog()
                        scope.launch {
                            // When no service is running, service is null and the action is
                            // skipped.
                            val songs = withContext(Dispatchers.IO) { shown.items.flatMap(libraryViewModel::loadSongs) }
                            // The player is used from the main thread.
                            withContext(Dispatchers.Main) { MusicServiceHolder.service?.action(songs) }
                        }
                    }) { Text(stringResource(label)) }
                }
            }
        },
    )
}

/** Whether a dialog shows: [show] opens it, [dismiss] closes it. */
class DialogState(showing: Boolean) {
    /**
     * Compose state, so a composable that reads isShowing recomposes on show and dismiss. Only
     * those two methods change it.
     */
    var isShowing by mutableStateOf(showing)
        private set

    fun show() {
        isShowing = true
    }

    fun dismiss() {
        isShowing = false
    }
}

/**
 * Remembered without keys, so a different showing argument passed after the first composition is
 * ignored.
 */
@Composable
fun rememberDialogState(showing: Boolean) = remember { DialogState(showing) }

/**
 * A setting's dialog while [dialogState] shows it: its title, [content], and its buttons. The positive
 * one runs [onPositive] and closes it, the neutral one (none for 0) runs [onNeutral], the negative one closes it.
 */
@Composable
fun SettingDialog(
    dialogState: DialogState,
    titleRes: Int,
    content: @Composable () -> Unit,
    positiveRes: Int,
    onPositive: () -> Unit,
    neutralRes: Int,
    onNeutral: () -> Unit,
    negativeRes: Int,
) {
    // Drawing nothing while hidden also removes the dialog window.
    if (!dialogState.isShowing) return
    AlertDialog(
        onDismissRequest = dialogState::dismiss,
        confirmButton = {
            TextButton({
                // onPositive runs first, so if it throws, the dialog stays open.
                onPositive()
                dialogState.dismiss()
            }) { Text(stringResource(positiveRes)) }
        },
        dismissButton = {
            Row {
                // The neutral button does not dismiss, so the dialog stays open after onNeutral
                // runs.
                if (neutralRes != 0) TextButton(onNeutral) { Text(stringResource(neutralRes)) }
                TextButton(dialogState::dismiss) { Text(stringResource(negativeRes)) }
            }
        },
        title = { Text(stringResource(titleRes)) },
        text = content,
    )
}

/** A dialog of [items] (string ids) titled [title], [choice]'s selected one marked; a tap picks one and closes it. */
@Composable
fun ChoiceItemsDialog(dialogState: DialogState, title: Int, items: List<Int>, choice: SingleChoice) =
    ChoiceDialog(dialogState, title, items.map { stringResource(it) }, choice)

/** A dialog of [items] titled [title], [choice]'s selected one marked; a tap picks one and closes it. */
@Composable
fun ChoiceDialog(dialogState: DialogState, title: Int, items: List<String>, choice: SingleChoice) {
    // Nothing is drawn while the state is hidden.
    if (!dialogState.isShowing) return
    AlertDialog(
        onDismissRequest = dialogState::dismiss,
        confirmButton = {},
        title = { Text(stringResource(title)) },
        text = {
            Column {
                items.forEachIndexed { index, item ->
                    Row(Modifier.fillMaxWidth().clickable {
                        dialogState.dismiss()
                        // Reports the index after dismissing. Indices follow the order of items,
                        // starting at 0.
                        choice.onChange(index)
                    }, verticalAlignment = Alignment.CenterVertically) {
                        // A null onClick leaves the radio button inert, so taps reach the row.
                        RadioButton(index == choice.selected, null)
                        Text(item)
                    }
                }
            }
        },
    )
}

/**
 * A colour picker titled [titleRes] while [dialogState] shows it: a swatch of [color] and its hex
 * digits. Six hex digits typed, or Default, give [onColorChange] the colour; OK runs [onConfirm].
 */
@Composable
fun ColorPickerDialog(dialogState: DialogState, color: Color, titleRes: Int, @Suppress("UNUSED_PARAMETER") presets: List<Color>?, onColorChange: (Color) -> Unit, onConfirm: () -> Unit) {
    // Recomputed from color each time the dialog opens or closes, and masked to the RGB part, so
    // Color.Red shows FF0000 and the alpha channel never appears.
    val hex = remember(dialogState.isShowing) { mutableStateOf(String.format("%06X", color.toArgb() and 0xFFFFFF)) }
    SettingDialog(dialogState, titleRes, {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(48.dp).background(color))
            // A paste of #1a2b3c4d becomes 1A2B3C.
            OutlinedTextField(hex.value, { input ->
                // Keep only hex digits, at most six of them; six give the colour.
                hex.value = input.filter { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }.take(6).uppercase(Locale.ROOT)
                // Fewer than six digits change only the text. parseColor given # and six digits
                // yields an opaque colour.
                if (hex.value.length == 6) onColorChange(Color(android.graphics.Color.parseColor("#" + hex.value)))
            }, Modifier.padding(start = 16.dp), prefix = { Text("#") }, singleLine = true)
        }
    }, R.string.confirm, onConfirm, R.string.default_value, {
        // Default sets the text and the colour to the same value, so the two match, and the dialog
        // stays open.
        hex.value = "698CF6"
        onColorChange(Color(0xFF698CF6))
    }, R.string.cancel)
}
