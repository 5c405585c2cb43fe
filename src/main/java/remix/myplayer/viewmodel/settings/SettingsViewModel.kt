package remix.myplayer.viewmodel.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import remix.myplayer.util.BroadcastUtil
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.dialog.MultiSelectDialog
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.ui.widget.app.syncSelectedLibrary
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.LyricManager
import remix.myplayer.repo.ContextRepository
import remix.myplayer.repo.usecase.SongUseCase
import ui.theme.ThemeStateHolder

/**
 * The enabled library tabs, the selected one ([page], an index into [libraries]) and the list or
 * grid view type (0 list, 1 grid) of each tab, as kept in [AppPreferences].
 */
data class SettingsData(
    val libraries: List<Library>,
    val page: Int,
    val albumViewType: Int,
    val artistViewType: Int,
    val genreViewType: Int,
    val playlistViewType: Int,
)

/**
 * settings holds the theme; data the library settings; playingBackgroundType the player's background
 * (0 a gradient, 1 the cover's average colour, any other none).
 */
/** The general settings: the app's font scale (1 the system's) and whether a shake skips to the next song. */
data class GeneralSettings(val fontScale: Float, val shake: Boolean)

/** The theme mode: always_off, always_on or follow_system. */
data class ThemeSettings(val themeMode: String)

/** The theme colour, as the colour picker shows it. */
data class ThemeColorSettings(val color: Color)

/** Whether a new start of the player plays the restored queue, and the stored mode (1 plays). */
data class AutoplaySettings(val enabled: Boolean, val mode: Int)

/** The play settings; [speed] is the player's speed as entered, 0.5 to 2.0. */
data class PlaybackSettings(val artistAlgorithm: Boolean, val language: Int, val ignoreMediaStore: Boolean, val ignoreNoMedia: Boolean, val speed: String, val recentlyPlayed: Boolean)

data class LyricSettings(val forceRandom: Boolean)

/** The display options, each an index of its dialog's choices. */
data class DisplaySettings(val orientation: Int, val showCover: Int, val tabs: Int, val lyrics: Int, val lockOrientation: Boolean)

data class PlayerSettings(val fontSize: Int)

data class OptionSettings(val xyRatio: Int)

data class TrackSettings(val rgRatio: Int)

/** Every library tab, in the order that the home screen shows them, each with its enable flag. */
data class LibrarySettings(@JvmField val libraries: List<Library>)

data class SettingsState(
    val settings: ThemeStateHolder, val data: SettingsData, val playingBackgroundType: State<Int>, val general: GeneralSettings,
    val theme: ThemeSettings, val themeColor: ThemeColorSettings, val autoplay: AutoplaySettings,
    val playback: PlaybackSettings, val lyric: LyricSettings, val display: DisplaySettings, val player: PlayerSettings,
    val options: OptionSettings, val track: TrackSettings, @JvmField val library: LibrarySettings,
)

typealias SettingsUiState = SettingsState

class SettingsViewModel(
    owner: SavedStateHandle,
    context: Context,
    contextRepository: ContextRepository,
    private val appPreferences: AppPreferences,
    playbackPreferences: PlaybackPreferences,
    themeStateHolder: ThemeStateHolder,
    lyricManager: LyricManager,
) : ViewModel() {
    lateinit var songUseCase: SongUseCase

    /** The theme, and the settings that the settings screens change and show. */
    val themeHolder = themeStateHolder
    val theme get() = themeHolder
    val prefs = appPreferences
    val lyrics = lyricManager

    private val mutableState = MutableStateFlow(appPreferences.run {
        SettingsState(
            themeStateHolder, data(), mutableIntStateOf(playingBackgroundType), GeneralSettings(fontScale, shake),
            ThemeSettings(themeStateHolder.themeName), ThemeColorSettings(Color(themeStateHolder.theme.primary.toULong())),
            AutoplaySettings(autoplay, if (autoplay) 1 else 0),
            PlaybackSettings(artistAlgorithm, language, ignoreMediaStore, ignoreNoMedia, speed, recentlyPlayed),
            LyricSettings(lyricManager.prefs.forceRandom), DisplaySettings(orientation, showCover, tabs, lyrics, lockOrientation),
            PlayerSettings(fontSize), OptionSettings(xyRatio), TrackSettings(rgRatio), LibrarySettings(libraries),
        )
    })
    val uiState: MutableStateFlow<SettingsUiState> = mutableState
    val state get() = uiState
    val settings get() = uiState
    val settingsState get() = uiState

    /** Makes [color] the theme colour; the app's colours follow it. */
    fun updateThemeColor(color: Color) {
        themeHolder.setThemeColor(color.toArgb())
        mutableState.update { it.copy(themeColor = ThemeColorSettings(color)) }
    }

    /** Loads the playing song's lyrics from the LRC file picked, [uri]. */
    fun onLrcPicked(uri: String) =
        BroadcastUtil.send(Intent("action_lyric").putExtra("extra_lyric", 1).putExtra("extra_lyric_uri", Uri.parse(uri)))

    /** Keeps whether the user subscribes to the app's news ([on]). */
    fun launchSubscribe(on: Boolean) {
        prefs.subscribe = on
    }

    /** Keeps [scale] as the app's font scale; the app's texts follow it. */
    fun setFontScale(scale: Float) {
        appPreferences.fontScale = scale
        mutableState.update { it.copy(general = it.general.copy(fontScale = scale)) }
    }

    private fun data(): SettingsData {
        val libraries = appPreferences.libraries.filter { it.enable }
        return SettingsData(
            libraries,
            libraries.indexOfFirst { it.tag == appPreferences.library }.coerceAtLeast(0),
            appPreferences.viewType("album"),
            appPreferences.viewType("artist"),
            appPreferences.viewType("genre"),
            appPreferences.viewType("playlist"),
        )
    }

    private fun save(write: AppPreferences.() -> Unit) {
        appPreferences.write()
        mutableState.update { it.copy(data = data(), library = LibrarySettings(appPreferences.libraries)) }
    }

    /** Keeps [libraries] as the tabs, in their order, each shown as its flag says. */
    fun saveLibraries(libraries: List<Library>) = save { this.libraries = libraries }

    fun selectLibrary(library: Library) = save { this.library = library.tag }

    /** The pager shows [page]: select its library. */
    suspend fun updatePage(libraries: List<Library>, pagerState: PagerState, page: Int) =
        syncSelectedLibrary(libraries, pagerState, this)

    fun setAlbumViewType(type: Int) = save { setViewType("album", type) }

    fun setArtistViewType(type: Int) = save { setViewType("artist", type) }

    fun setGenreViewType(type: Int) = save { setViewType("genre", type) }

    fun setPlaylistViewType(type: Int) = save { setViewType("playlist", type) }

    /** Keeps [sort] for [category] (a playlist's detail sort for its [id]); true if it changed. */
    fun setSort(category: SortCategory, sort: String, id: Long?): Boolean {
        if (appPreferences.sortOrder(category, id) == sort) return false
        appPreferences.setSortOrder(category, id, sort)
        return true
    }

    fun sortOrder(category: SortCategory, id: Long? = null) = appPreferences.sortOrder(category, id)

    private val mutableDialog = MutableStateFlow<MultiSelectDialog?>(null)
    /** The dialog that DialogHost shows, if any. */
    val dialog: StateFlow<MultiSelectDialog?> = mutableDialog

    /** Opens the dialog of what to do with the selected [items], titled [title]. */
    fun showMultiSelectDialog(items: List<APlayerModel>, title: Int, model: APlayerModel?) {
        mutableDialog.value = MultiSelectDialog(items, title, model)
    }

    fun dismissDialog() {
        mutableDialog.value = null
    }
}
