package remix.myplayer.viewmodel.settings

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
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
/** The general settings: the app's font scale (1 the system's). */
data class GeneralSettings(val fontScale: Float)

data class SettingsUiState(val settings: ThemeStateHolder, val data: SettingsData, val playingBackgroundType: State<Int>, val general: GeneralSettings)

typealias SettingsState = SettingsUiState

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

    private val mutableState = MutableStateFlow(SettingsUiState(themeStateHolder, data(), mutableIntStateOf(appPreferences.playingBackgroundType), GeneralSettings(appPreferences.fontScale)))
    val uiState: StateFlow<SettingsUiState> = mutableState
    val state get() = uiState
    val settings get() = uiState

    /** Keeps [scale] as the app's font scale; the app's texts follow it. */
    fun setFontScale(scale: Float) {
        appPreferences.fontScale = scale
        mutableState.update { it.copy(general = GeneralSettings(scale)) }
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
        mutableState.update { it.copy(data = data()) }
    }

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
