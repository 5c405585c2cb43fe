/*
 * Runs a library item menu's entry on the songs of a model. doSongPopAction wraps the entry in
 * LibraryItemMenuClickAction with an onBefore step that does nothing, and invokes it.
 * LibraryItemMenuCoroutine loads the model's songs on the IO dispatcher, then switches to the main
 * thread to play them, queue them, open a dialog or screen, or delete them. The entry's string id
 * selects which of these it does.
 */
package remix.myplayer.ui.widget.popup

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel

/** Runs the library item menu's entry [resId] on [model]'s songs, as the menu's click action. */
fun doSongPopAction(
    resId: Int,
    scope: CoroutineScope,
    libraryViewModel: LibraryViewModel,
    model: APlayerModel,
    viewModel: PlaybackViewModel,
    settingsViewModel: SettingsViewModel,
    navController: NavHostController,
) {
    // The onBefore step does nothing and returns Unit.
    val onBefore = object : () -> Any? {
        override fun invoke(): Any = Unit
    }
    LibraryItemMenuClickAction(onBefore, scope, resId, viewModel, settingsViewModel, model, navController, libraryViewModel).invoke()
}

/** The coroutine of one menu entry: [index] is the entry's string id. */
class LibraryItemMenuCoroutine(
    private val index: Int,
    private val viewModel: PlaybackViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val model: APlayerModel,
    private val navController: NavHostController,
    private val libraryViewModel: LibraryViewModel,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Runs run() on the caller's thread until its first suspension. The call returns Unit, or
     * COROUTINE_SUSPENDED if run() suspends, in which case completion is resumed later with the
     * outcome.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        // The query runs on the IO dispatcher, so every action below receives the songs already
        // fully loaded.
        val songs = withContext(Dispatchers.IO) { libraryViewModel.loadSongs(model) }
        // The player and the activity are used from the main thread.
        withContext(Dispatchers.Main) { act(songs) }
    }

    private fun act(songs: List<Song>) {
        // An id that is not listed here does nothing. In the playlist branch, Uri.encode keeps a
        // name such as Road/Trip a single route segment: for id 7 the route is
        // song_choose/7/Road%2FTrip.
        when (index) {
            // With no service bound, the play and add-to-queue entries do nothing.
            R.string.play -> MusicServiceHolder.service?.playNow(songs)
            R.string.add_to_play_queue -> MusicServiceHolder.service?.addToQueue(songs)
            // The model itself goes to the dialog as the selected item, not the songs that were
            // loaded.
            R.string.add_to_playlist -> settingsViewModel.showMultiSelectDialog(listOf(model), R.string.add_to_playlist, model)
            // The playlist is looked up by its name; a failed lookup opens nothing.
            R.string.playlist_add_song -> (model as PlayList).name.let { name ->
                libraryViewModel.lookupId(name) { id ->
                    if (id > 0L) navController.navigate("song_choose/" + id + "/" + Uri.encode(name))
                }
            }
            // A playlist's delete removes the playlist; the others' delete their songs.
            R.string.delete -> if (model is PlayList) libraryViewModel.deletePlayList(model) else delete(songs)
        }
    }

    // Android asks the user to confirm; ExtractorFactory shows the result.
    private fun delete(songs: List<Song>) {
        // This cast throws ClassCastException when the navigation host lives in any activity other
        // than ComposeActivity.
        val activity = navController.context as ComposeActivity
        val uris = songs.map { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) }
        // createDeleteRequest is available from API 30, and it only builds a PendingIntent;
        // nothing is removed until the user confirms.
        val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
        activity.deleteSongLauncher.launch(IntentSenderRequest.Builder(request).build())
    }
}
