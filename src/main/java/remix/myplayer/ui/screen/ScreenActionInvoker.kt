/*
 * Runs one screen callback, chosen by a selector fixed at construction, through a single
 * two-argument function object. Each invoke call runs one when branch. Composable branches cast
 * the arguments to a Composer and an Int, call one screen composable and return Unit. Key branches
 * cast them to an index and a model item and return a value that identifies the item. No state is
 * kept between calls, so one instance can be invoked any number of times; arguments of the wrong
 * type for the chosen branch throw at the cast.
 */
package remix.myplayer.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import components.CommonComposables
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.screen.library.LibraryScreenKt
import remix.myplayer.ui.screen.setting.SettingComposables
import remix.myplayer.ui.screen.setting.logic.common.SettingMiscItemsKt
import remix.myplayer.ui.screen.setting.logic.common.SettingScreenItemsKt

/**
 * Two-argument callbacks of the screens, picked by [selector]: either a composable
 * restart (composer, changed flags) or a list item key (index, item).
 */
class ScreenActionInvoker(@JvmField val selector: Int) : (Any?, Any?) -> Any? {

    constructor(unused: Int, selector: Int) : this(selector)

    /**
     * The caller must pass the pair that matches selector: (Composer, Int) for 0, 2, 3, 5, 7, 9,
     * 11 and 15 onwards, and (Int, item) for 1, 4, 6, 8, 10, 12, 13 and 14.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                // arg2 is not forwarded: every composable branch builds its second argument from
                // c_2.H(1), so the Int given by the caller has no effect on the call.
                SharedComposablesKt.ScreenContent(composer, c_2.H(1))
                return Unit
            }
            1 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Song
                // This is the only key that mixes the position with the item: index 3 and song id
                // 42 give "3_42", so the same song at two positions still yields two different
                // keys.
                return intValue.toString() + "_" + justPlayed.id
            }
            2 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                CommonComposables.CommonContent(composer, c_2.H(1))
                return Unit
            }
            3 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                LibraryScreenKt.FolderTab(composer, c_2.H(1))
                return Unit
            }
            4 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Album
                // The other key branches ignore the index and return only the item's own
                // identifier, so these lists rely on that identifier being distinct for each item.
                return justPlayed.albumID
            }
            5 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                LibraryScreenKt.AlbumTab(composer, c_2.H(1))
                return Unit
            }
            6 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Artist
                return justPlayed.artistID
            }
            7 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                LibraryScreenKt.PlaylistTab(composer, c_2.H(1))
                return Unit
            }
            8 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Folder
                // The key type differs by branch, a path string here and id fields elsewhere, so
                // callers receive Any? and cannot assume one type.
                return justPlayed.path
            }
            9 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                LibraryScreenKt.ArtistTab(composer, c_2.H(1))
                return Unit
            }
            10 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Genre
                return justPlayed.id
            }
            11 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                LibraryScreenKt.GenreTab(composer, c_2.H(1))
                return Unit
            }
            12 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as PlayList
                return justPlayed.id
            }
            13 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Song
                // Selectors 13 and 14 behave the same, returning the bare song id with no index,
                // unlike selector 1.
                return justPlayed.id
            }
            14 -> {
                val intValue = arg1 as Int
                val justPlayed = arg2 as Song
                return justPlayed.id
            }
            15 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                // The selector number is the only link between an instance and the composable it
                // calls, so renumbering a branch changes what every existing selector value draws.
                SettingComposables.SettingPage(composer, c_2.H(1))
                return Unit
            }
            16 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingContent(composer, c_2.H(1))
                return Unit
            }
            17 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingHeader(composer, c_2.H(1))
                return Unit
            }
            18 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingSection(composer, c_2.H(1))
                return Unit
            }
            19 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingCategory(composer, c_2.H(1))
                return Unit
            }
            20 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingList(composer, c_2.H(1))
                return Unit
            }
            21 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingFooter(composer, c_2.H(1))
                return Unit
            }
            22 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingPanel(composer, c_2.H(1))
                return Unit
            }
            23 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingCard(composer, c_2.H(1))
                return Unit
            }
            24 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingComposables.SettingDivider(composer, c_2.H(1))
                return Unit
            }
            25 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingScreenItemsKt.CommonSettingItem(composer, c_2.H(1))
                return Unit
            }
            26 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingScreenItemsKt.CommonSettingGroup(composer, c_2.H(1))
                return Unit
            }
            27 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingScreenItemsKt.CommonSettingList(composer, c_2.H(1))
                return Unit
            }
            28 -> {
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingScreenItemsKt.CommonSettingEntry(composer, c_2.H(1))
                return Unit
            }
            else -> {
                // Any selector not matched above, negative ones and those past 28 included, lands
                // here and renders MiscSettingItem instead of failing.
                val composer = arg1 as Composer
                val unchanged = arg2 as Int
                SettingMiscItemsKt.MiscSettingItem(composer, c_2.H(1))
                return Unit
            }
        }
    }
}
