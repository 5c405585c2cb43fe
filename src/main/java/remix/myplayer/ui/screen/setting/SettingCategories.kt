/*
 * Builds the contents of the settings categories as composables. Most settings read the settings
 * view model's UI state and write through SettingsAction with a numeric kind, or through the view
 * model's prefs directly; choices open a dialog from rememberDialogState and apply on selection or
 * on confirm. Some settings also reach the library view model: the scan size reloads the library,
 * the tabs are saved and reselected, playlists go out and come in through document pickers, and
 * the cache size is read and cleared. Desktop lyrics combine the user's wish with the overlay
 * permission, checked again when the screen resumes.
 */
package remix.myplayer.ui.screen.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.text.format.Formatter
import android.webkit.MimeTypeMap
import kotlinx.coroutines.launch
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.dialog.ImportPlayListState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.ui.screen.setting.logic.other.ClearCacheAction
import remix.myplayer.ui.screen.setting.logic.other.ClearCacheDialogAction
import androidx.compose.foundation.layout.Row
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.setting.logic.library.LibraryDialogContent
import remix.myplayer.ui.screen.setting.logic.library.LibraryStateSync
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.SettingsAction
import app.settings.ThemeModeContent
import remix.myplayer.helper.LanguageHelper
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.dialog.ChoiceDialog
import remix.myplayer.ui.dialog.ChoiceItemsDialog
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.ui.dialog.SettingDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.settingsViewModel
import ui.choice.SingleChoice
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumptech.glide.PrimaryText
import permission.PermissionHelper
import remix.myplayer.App
import remix.myplayer.R
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.ui.screen.setting.logic.common.FontScaleSettingContent
import remix.myplayer.ui.screen.setting.logic.lyric.DesktopLyricUiState
import remix.myplayer.ui.screen.setting.logic.lyric.ObserverDisposable
import remix.myplayer.ui.screen.setting.logic.lyric.ResumeObserver

// The categories' settings. Those of the categories still empty come with their settings.
@Composable
fun commonSettings() {
    ThemeModeContent()
    LanguageSetting()
    FontScaleSettingContent()
}

/** The play settings: each switch does its SettingsAction kind; the speed is typed in. */
@Composable
fun playSettings() {
    val viewModel = settingsViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ActionSwitch(R.string.autoplay, state.autoplay.enabled, 2)
    ActionSwitch(R.string.artist_algorithm, state.playback.artistAlgorithm, 3)
    ActionSwitch(R.string.ignore_media_store, state.playback.ignoreMediaStore, 5)
    ActionSwitch(R.string.ignore_nomedia, state.playback.ignoreNoMedia, 6)
    ActionSwitch(R.string.recently_played, state.playback.recentlyPlayed, 9)
    ActionSwitch(R.string.shake, state.general.shake, 10)
    ActionSwitch(R.string.lock_orientation, state.display.lockOrientation, 13)
    val dialogState = rememberDialogState(false)
    // Keyed on the dialog's visibility, so each opening restarts the text from the saved speed and
    // cancelled edits are dropped.
    val speed = remember(dialogState.isShowing) { mutableStateOf(state.playback.speed) }
    // The summary shows the saved speed, not the text being edited.
    SettingItem(stringResource(R.string.speed), state.playback.speed, dialogState::show)
    // Confirm passes the typed text unchanged to SettingsAction kind 8; Default only sets the
    // field to 1.0 and saves nothing by itself.
    SettingDialog(dialogState, R.string.speed, { OutlinedTextField(speed.value, { speed.value = it }, singleLine = true) },
        R.string.confirm, { SettingsAction(8, viewModel).invoke(speed.value) }, R.string.default_value, { speed.value = "1.0" }, R.string.cancel)
}

/** Night mode and following the system's night mode (the theme mode's always_on and follow_system), and the theme colour. */
@Composable
fun colorSettings() {
    val state by settingsViewModel().uiState.collectAsStateWithLifecycle()
    // Both switches derive from the one themeMode string, so at most one of them is on.
    ActionSwitch(R.string.night_mode, state.theme.themeMode == "always_on", 0)
    ActionSwitch(R.string.follow_system, state.theme.themeMode == "follow_system", 1)
    ThemeColorSetting()
}

/** A switch whose change does the SettingsAction of [kind]. */
@Composable
fun ActionSwitch(titleRes: Int, checked: Boolean, kind: Int) {
    val viewModel = settingsViewModel()
    // Created once per view model instead of on every recomposition.
    val action = remember(viewModel) { SettingsAction(kind, viewModel) }
    SettingSwitch(titleRes, checked) { action(it) }
}

/** The language: following the system or English; a change restarts the app's task in it. */
@Composable
fun LanguageSetting() {
    val viewModel = settingsViewModel()
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState(false)
    // Index 0 follows the system and 1 is English; the saved language is used as an index into
    // this list.
    val options = listOf(R.string.language_system, R.string.language_english)
    val current = state.playback.language
    SettingItem(stringResource(R.string.language), stringResource(options[current]), dialogState::show)
    ChoiceItemsDialog(dialogState, R.string.language, options, SingleChoice({ index ->
        if (index != current) {
            // Saved first, then applied to the process, then the task is restarted from the
            // launcher activity; choosing the current language does nothing.
            SettingsAction(4, viewModel).invoke(index)
            LanguageHelper.currentLanguage = index as Int
            LanguageHelper.applyLanguage(context)
            // CLEAR_TASK together with NEW_TASK drops every activity of the task, so the whole UI
            // is rebuilt in the new language.
            context.startActivity(Intent(context, ComposeActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }, current))
}

/** The library's settings: its tabs and the smallest file that it shows. */
@Composable
fun librarySettings() {
    LibraryTabsSetting()
    ScanSizeSetting()
}

/** The smallest file that the library shows: 0K, 500K, 1MB, 2MB or 5MB; a choice reloads the library. */
@Composable
fun ScanSizeSetting() {
    val viewModel = settingsViewModel()
    val libraryViewModel = libraryViewModel()
    // Sizes in bytes, paired by index with the labels below: 512000 is 500 × 1024 and 1048576 is
    // 1024 × 1024.
    val sizes = intArrayOf(0, 512000, 1048576, 2097152, 5242880)
    val labels = listOf("0K", "500K", "1MB", "2MB", "5MB")
    val dialogState = rememberDialogState(false)
    // A saved size that is not in the list falls back to index 0, the 0K label.
    val current = sizes.indexOf(viewModel.prefs.scanSize).coerceAtLeast(0)
    // Seeded once from prefs; after that, only this dialog changes it.
    var pos by remember { mutableIntStateOf(current) }
    SettingItem(stringResource(R.string.scan_size), labels[pos], dialogState::show)
    ChoiceDialog(dialogState, R.string.scan_size, labels, SingleChoice({ index ->
        pos = index as Int
        viewModel.prefs.scanSize = sizes[index]
        libraryViewModel.refresh()
    }, pos))
}

/**
 * The library tabs: shown or hidden and in which order, in a dialog that starts from the kept tabs. OK
 * keeps them while at least one is shown and they changed, and selects the first shown tab when the
 * selected one is hidden.
 */
@Composable
fun LibraryTabsSetting() {
    val viewModel = settingsViewModel()
    val context = LocalContext.current
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    // kept holds the tabs the dialog starts from, and orderList the working copy that the dialog
    // edits; Confirm compares the two.
    val kept = remember { mutableStateOf(settings.value.library.libraries) }
    val orderList = remember { mutableStateOf(kept.value) }
    val dialogState = rememberDialogState(false)
    SettingItem(stringResource(R.string.library_tabs), stringResource(R.string.library_tabs_summary)) {
        LibraryStateSync(mutableStateOf(settings.value), kept, 1).invoke()
        LibraryStateSync(kept, orderList, 0).invoke()
        dialogState.show()
    }
    // The Default button rebuilds six tabs, Library(0) to Library(5), in the working copy only;
    // Confirm is still needed to save them.
    SettingDialog(dialogState, R.string.library_tabs, { Column { LibraryDialogContent(context, orderList).run { invoke() } } }, R.string.confirm, {
        if (orderList.value.any { it.enable } && kept.value != orderList.value) {
            viewModel.saveLibraries(orderList.value)
            // The selected tab is found by the current page in the saved data; getOrNull gives
            // null for a page out of range instead of throwing.
            val selected = settings.value.data.libraries.getOrNull(settings.value.data.page)
            // first { it.enable } cannot throw here, since the check above ensured that at least
            // one tab is shown.
            if (orderList.value.none { it.tag == selected?.tag && it.enable }) viewModel.selectLibrary(orderList.value.first { it.enable })
        }
    }, R.string.default_value, { orderList.value = List(6) { Library(it) } }, R.string.cancel)
}

@Composable fun playingScreenSettings() = Unit

@Composable fun coverSettings() = Unit

/** The playing notification: the custom one or the media-style one. */
@Composable
fun notificationSettings() {
    val prefs = settingsViewModel().prefs
    // The local copy moves the switch at once and the pref is written in the same click, so the
    // two stay equal while this screen is shown.
    var custom by remember { mutableStateOf(prefs.isCusNotify) }
    SettingSwitch(R.string.custom_notification, custom) {
        custom = it
        prefs.isCusNotify = it
    }
}

/** The other settings: the playlists' export and import, and the cache. */
@Composable
fun otherSettings() {
    PlayListSettings()
    CacheSetting()
    val navController = LocalNavController.current
    // Opens the about screen through the navigation route "about".
    SettingItem(stringResource(R.string.about), stringResource(R.string.about_summary)) { navController.navigate("about") }
}

/**
 * A playlist exported as an .m3u document that the user creates, and one imported from an .m3u document as a
 * new playlist, named in a dialog, of the songs that it names which the media store holds.
 */
@Composable
fun PlayListSettings() {
    val context = LocalContext.current
    val libraryViewModel = libraryViewModel()
    val scope = rememberCoroutineScope()
    val playlists = libraryViewModel.playlistState.collectAsStateWithLifecycle()
    val chosen = remember { mutableStateOf<String?>(null) }
    val exportDialog = rememberDialogState(false)
    // The name is kept in chosen because this callback runs later and gets only the result, not
    // the choice made in the dialog.
    val exporter = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Only a result of RESULT_OK with a document goes on; the playlist is the one chosen by name.
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) libraryViewModel.handlePlayListUri(playlists.value.firstOrNull { it.name == chosen.value }, uri)
    }
    SettingItem(stringResource(R.string.export_playlist), "", exportDialog::show)
    // Recomputed from the current playlists, so the index the dialog returns maps into this same
    // list.
    val names = playlists.value.map { it.name }
    ChoiceDialog(exportDialog, R.string.export_playlist, names, SingleChoice({ index ->
        chosen.value = names[index as Int]
        // The system asks where to create "<name>.m3u".
        exporter.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("m3u"))
            .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_TITLE, chosen.value + ".m3u"))
    }, -1))

    // One state holds the name dialog, the typed name and the ids read from the file; it is
    // replaced as a whole through copy, so Compose sees each change.
    var import by remember { mutableStateOf(ImportPlayListState(DialogState(false), DialogState(false), "", emptyList())) }
    // The file is read in the composition's scope, and the name dialog opens only after the ids
    // are stored in the state.
    val importer = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            // The suggested name is the last path segment after its last slash, minus a .m3u
            // ending: "primary:Music/rock.m3u" gives "rock"; a name without .m3u stays whole.
            val name = (uri.lastPathSegment ?: "").substringAfterLast('/').substringBeforeLast(".m3u")
            import = import.copy(inputText = name, songIds = libraryViewModel.readPlayList(uri))
            import.inputDialogState.show()
        }
    }
    // Any type can be picked, so the file does not need a playlist type.
    SettingItem(stringResource(R.string.import_playlist), "") { importer.launch(arrayOf("*/*")) }
    // Confirm imports only when the name is not blank.
    SettingDialog(import.inputDialogState, R.string.import_playlist, {
        OutlinedTextField(import.inputText, { import = import.copy(inputText = it) }, singleLine = true)
    }, R.string.confirm, { if (import.inputText.isNotBlank()) libraryViewModel.importPlayList(import.inputText, import.songIds) },
        0, {}, R.string.cancel)
}

/** The cache, its size shown, cleared after a confirmation. */
@Composable
fun CacheSetting() {
    val context = LocalContext.current
    val settingsViewModel = settingsViewModel()
    val libraryViewModel = libraryViewModel()
    val scope = rememberCoroutineScope()
    val cacheSize = remember { mutableLongStateOf(0) }
    val dialogState = rememberDialogState(false)
    // Runs once per context on the IO dispatcher, so the action runs off the main thread.
    LaunchedEffect(context) { withContext(Dispatchers.IO) { ClearCacheDialogAction(libraryViewModel, cacheSize).invoke() } }
    // Formatter turns the byte count into a size with its unit, such as 2.5 MB.
    SettingItem(stringResource(R.string.clear_cache), Formatter.formatFileSize(context, cacheSize.longValue), dialogState::show)
    SettingDialog(dialogState, R.string.clear_cache_confirm, {}, R.string.confirm,
        ClearCacheAction(context, scope, settingsViewModel, libraryViewModel, cacheSize)::invoke, 0, {}, R.string.cancel)
}

/** A setting's title with its switch; [onChange] gets the switch's new state. */
@Composable
fun SettingSwitch(titleRes: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        PrimaryText(stringResource(titleRes), Modifier.weight(1f))
        // With no handler the Switch only displays [checked]; taps go to the row's toggleable, so
        // a tap anywhere on the row flips it.
        Switch(checked, null)
    }

/**
 * Desktop lyrics: on once the user wants them and the app may draw over other apps. Turning them on
 * without that permission asks for it; back in the app, the permission is checked again and they turn
 * on once it is granted.
 */
@Composable
fun lyricSettings() {
    val context = LocalContext.current
    val preferences = remember { (context.applicationContext as App).component.lyricPreferencesProvider.get<LyricPreferences>() }
    // Starts with the current permission, the saved wish and no wait for the permission screen.
    val uiState = remember { mutableStateOf(DesktopLyricUiState(PermissionHelper.hasPermission(context), preferences.desktopLyric, false)) }
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a new observer and the old one is disposed.
    DisposableEffect(owner) {
        val observer = ResumeObserver(context, uiState)
        owner.lifecycle.addObserver(observer)
        val disposable = ObserverDisposable(owner, observer)
        onDispose { disposable.dispose() }
    }
    val state = uiState.value
    val viewModel = settingsViewModel()
    val settings by viewModel.uiState.collectAsStateWithLifecycle()
    // The chosen file's URI string goes to SettingsAction kind 7; a cancelled picker gives null
    // and does nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) SettingsAction(7, viewModel).invoke(uri.toString())
    }
    // The saved pref is the effective state, so a wish without the permission is stored as off;
    // the effect runs again on every state change.
    LaunchedEffect(state) { preferences.desktopLyric = state.userWantsEnabled && state.hasPermission }
    SettingSwitch(R.string.desktop_lyric, state.userWantsEnabled && state.hasPermission) { on ->
        // The masks keep the fields that a change leaves (1 the permission, 2 the wish, 4 the wait).
        uiState.value = when {
            // Off drops the wish and the wait and keeps the permission; on with the permission
            // sets only the wish.
            !on -> DesktopLyricUiState.copy(state, false, false, false, 1)
            state.hasPermission -> DesktopLyricUiState.copy(state, false, true, false, 1)
            else -> {
                // The switch stays off until the resume check finds the permission, since its
                // checked value needs both the wish and the permission.
                context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                DesktopLyricUiState.copy(state, false, true, true, 1)
            }
        }
    }
    ActionSwitch(R.string.force_random_lyric, settings.lyric.forceRandom, 11)
    SettingItem(stringResource(R.string.select_lrc), "") { picker.launch(arrayOf("*/*")) }
}
