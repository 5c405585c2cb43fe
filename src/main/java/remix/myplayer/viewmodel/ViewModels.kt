/*
 * Gives composables and other code the view models scoped to the activity. Every accessor goes
 * through hiltViewModel on the current context, so all the names for one type share the single
 * instance stored in that activity's ViewModelStore.
 */
package remix.myplayer.viewmodel

import androidx.compose.runtime.Composer
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactory
import remix.myplayer.viewmodel.settings.SettingsViewModel

/** The activity's view model of type [T], built by the app's graph: one instance per activity. */
inline fun <reified T : ViewModel> Context.hiltViewModel(): T {
    // The context must be a ComponentActivity; any other context, including a wrapper around one,
    // throws ClassCastException.
    val activity = this as ComponentActivity
    val factory = HiltViewModelFactory.fromActivity(activity, activity.defaultViewModelProviderFactory)
    // Keyed by class: the first call creates the instance, and later calls in the same activity,
    // including after a configuration change, return it.
    return ViewModelProvider.create(activity, factory)[T::class]
}

/**
 * LocalContext must be the activity itself for the cast in hiltViewModel to succeed.
 */
@Composable
fun libraryViewModel(): LibraryViewModel = LocalContext.current.hiltViewModel()

@Composable
fun detailViewModel(): DetailViewModel = LocalContext.current.hiltViewModel()

@Composable
fun settingsViewModel(): SettingsViewModel = LocalContext.current.hiltViewModel()

@Composable
fun playbackViewModel(): PlaybackViewModel = LocalContext.current.hiltViewModel()

/** For decompiled composables that hold the composer. */
fun settingsViewModel(composer: Composer): SettingsViewModel =
    composer.currentCompositionLocalMap[LocalContext].hiltViewModel()

/** The settings view model, under the name that the player's background reads it by. */
@Composable
fun settingModel(): SettingsViewModel = settingsViewModel()

/** The playback view model, under the name that the player's background reads it by. */
@Composable
fun nowPlayingViewModel(): PlaybackViewModel = playbackViewModel()

/**
 * Each read calls the accessor, which returns the stored instance rather than a new one.
 */
val vmLibrary: LibraryViewModel @Composable get() = libraryViewModel()

val vmDetail: DetailViewModel @Composable get() = detailViewModel()

val vmSettings: SettingsViewModel @Composable get() = settingsViewModel()

val vmPlayer: PlaybackViewModel @Composable get() = playbackViewModel()

/** The view model that the library item menu plays and queues songs through. */
@Composable
fun rememberMenuViewModel(): PlaybackViewModel = playbackViewModel()

@Composable
fun rememberSettingViewModel(): SettingsViewModel = settingsViewModel()

/** The library view model, whose playlists the menu's add-to-playlist dialog and song chooser fill. */
@Composable
fun rememberLibraryViewModel(): LibraryViewModel = libraryViewModel()

/**
 * Same activity scope: the server lists persist across leaving and reopening the server screens
 * within the activity.
 */
@Composable
fun smbViewModel(): SmbViewModel = LocalContext.current.hiltViewModel()

@Composable
fun webDavViewModel(): WebDavViewModel = LocalContext.current.hiltViewModel()
