/*
 * Builds the entries of a sort dropdown and applies the chosen order. For each entry, invoke wraps
 * a text composable and a click handler that it keeps in the composer's remembered slot,
 * rebuilding the handler only when one of its inputs changes. The companion helpers
 * applyDetailSort and applyLibrarySort store the chosen sort key through SettingsViewModel and
 * close the menu through the shared expanded state. After that, the detail helper runs its
 * callback and the library helper refreshes its view model.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import kotlin.Pair
import kotlin.jvm.functions.Function3
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.widget.popup.LibrarySortClickAction
import remix.myplayer.ui.widget.popup.LibrarySortItemText
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel
import remix.myplayer.viewmodel.settings.SortCategory

/**
 * Items of a sort dropdown menu.
 *
 * With [mode] 0 the menu belongs to a detail screen: [host] is the navigation controller,
 * [model] the shown model and [callback] is run after the sort order changed.
 * Otherwise it belongs to a library tab: [host] is the [Library], [model] the list of sort keys
 * and [callback] the [LibraryViewModel].
 */
class SortMenuContent(
    val items: List<*>,
    val host: Any?,
    val model: Any?,
    val sortSettings: SettingsViewModel,
    val callback: Any?,
    val index: Int,
    val expanded: MutableState<Boolean>,
    val mode: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Both branches take the same steps per entry: cast the loosely typed constructor fields to
     * the types the mode expects, build the item text, fetch or rebuild the remembered click
     * handler, and pass both on. A field of the wrong type for the mode fails its cast with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                // nothing changed and the composer may skip this group
                if ((changedFlags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In mode 0 each entry is a pair: its first value is compared with
                    // R.string.custom_sort when picked, and its second is the sort key that gets
                    // stored.
                    val sortList = items as ArrayList<Pair<Int, String>>
                    sortList.forEachIndexed { i, pair ->
                        val detailModel = model as APlayerModel
                        val navController = host as NavHostController
                        val onSorted = callback as () -> Unit
                        val text = composableLambda(
                            composer,
                            -1830982452,
                            true,
                            DetailSortItemText(
                                pair, index, i, sortList, navController, detailModel, sortSettings,
                                onSorted, expanded
                            )
                        )
                        // Opening a replace group around the remembered value gives each entry's
                        // handler its own slot, so entry 0 and entry 1 never share one.
                        composer.startReplaceGroup(-1224400529)
                        // The checks are joined with or, not ||, so every changed call runs on
                        // each pass; stopping at the first true one would leave the composer's
                        // recorded inputs out of step for the next recomposition.
                        val changed = composer.changed(sortList) or composer.changed(navController) or
                                composer.changed(detailModel) or composer.changed(sortSettings) or
                                composer.changed(onSorted) or composer.changed(i)
                        var onClick = composer.rememberedValue()
                        // remember the click handler until one of its inputs changes
                        if (changed || onClick === Composer.Empty) {
                            val click = DetailSortItemClick(
                                i, sortList, navController, detailModel, sortSettings, onSorted,
                                expanded, 0
                            )
                            composer.updateRememberedValue(click)
                            onClick = click
                        }
                        composer.endReplaceGroup()
                        androidx.compose.material3.f_2.b(
                            text, onClick as () -> Unit, null, null, null, false, null, null, null,
                            composer, 6, 508
                        )
                    }
                }
            }

            else -> {
                // nothing changed and the composer may skip this group
                if ((changedFlags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here each item is a number taken as the entry's title resource, and model
                    // supplies the sort keys that are passed along with the entry index i.
                    items.forEachIndexed { i, item ->
                        val titleRes = (item as Number).toInt()
                        val sortKeys = model as List<String>
                        val library = host as Library
                        val libraryViewModel = callback as LibraryViewModel
                        val text = composableLambda(
                            composer,
                            -855600643,
                            true,
                            LibrarySortItemText(
                                titleRes, index, i, library, sortKeys, sortSettings,
                                libraryViewModel, expanded
                            )
                        )
                        composer.startReplaceGroup(-1224400529)
                        // As in mode 0, every changed call runs on each pass because the checks
                        // use or.
                        val changed = composer.changed(library) or composer.changed(sortKeys) or
                                composer.changed(sortSettings) or composer.changed(libraryViewModel) or
                                composer.changed(i)
                        var onClick = composer.rememberedValue()
                        // remember the click handler until one of its inputs changes
                        if (changed || onClick === Composer.Empty) {
                            val click = LibrarySortClickAction(
                                i, library, sortKeys, sortSettings, libraryViewModel, expanded, 0
                            )
                            composer.updateRememberedValue(click)
                            onClick = click
                        }
                        composer.endReplaceGroup()
                        androidx.compose.material3.f_2.b(
                            text, onClick as () -> Unit, null, null, null, false, null, null, null,
                            composer, 6, 508
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyDetailSort(
            list: ArrayList<Pair<Int, String>>,
            navController: NavHostController,
            model: APlayerModel,
            sortSettings: SettingsViewModel,
            composeAction: () -> Unit,
            expanded: MutableState<Boolean>,
            index: Int
        ) {
            // A picked entry whose first value is custom_sort navigates instead of storing
            // anything; for example, a model key of 7 gives the route custom_sort/7.
            if (list[index].first == R.string.custom_sort) {
                navController.navigate("custom_sort/" + model.key.toLong())
            } else {
                val sort = list[index].second
                // Only a playlist passes its id to setSort; the other detail kinds pass null. Any
                // other model type throws before the menu is closed, so expanded stays true.
                val result = when (model) {
                    is Album -> sortSettings.setSort(SortCategory.ALBUM_DETAIL, sort, null)
                    is Artist -> sortSettings.setSort(SortCategory.ARTIST_DETAIL, sort, null)
                    is PlayList -> sortSettings.setSort(
                        SortCategory.PLAYLIST_DETAIL,
                        sort,
                        model.id
                    )

                    is Genre -> sortSettings.setSort(SortCategory.GENRE_DETAIL, sort, null)
                    is Folder -> sortSettings.setSort(SortCategory.FOLDER_DETAIL, sort, null)
                    else -> throw Exception("unknown model: $model")
                }
                // When setSort returns false, the callback is skipped.
                if (result) {
                    composeAction.invoke()
                }
            }
            // Both the navigation branch and the sort branch end with the menu closed.
            expanded.value = false
        }

        @JvmStatic
        fun applyLibrarySort(
            library: Library,
            list: List<String>,
            sortSettings: SettingsViewModel,
            libraryViewModel: LibraryViewModel,
            expanded: MutableState<Boolean>,
            index: Int
        ) {
            val tag = library.tag
            // An index past the end of the list throws here, before any setting or the menu state
            // is touched.
            val sort = list[index]
            // The tags are the library tabs' (0 songs, 1 folders, 2 albums, 3 artists, 4 genres,
            // 5 playlists). A tag outside 0..5 stores nothing, yet the menu still closes and the
            // list still refreshes.
            when (tag) {
                0 -> sortSettings.setSort(SortCategory.SONG, sort, null)
                1 -> sortSettings.setSort(SortCategory.FOLDER, sort, null)
                2 -> sortSettings.setSort(SortCategory.ALBUM, sort, null)
                3 -> sortSettings.setSort(SortCategory.ARTIST, sort, null)
                4 -> sortSettings.setSort(SortCategory.GENRE, sort, null)
                5 -> sortSettings.setSort(SortCategory.PLAYLIST, sort, null)
            }
            expanded.value = false
            // Unlike the detail path, the refresh runs on every pick, whether or not a sort was
            // stored.
            libraryViewModel.refresh()
        }
    }
}
