/*
 * Picks composable content for a pager page: invoke looks up the Library at that index and chooses
 * a screen by its numeric tag, passing the shared pageFlow only to the tag-0 screen.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.ListContent
import remix.myplayer.ui.screen.library.AlbumTab
import remix.myplayer.ui.screen.library.ArtistTab
import remix.myplayer.ui.screen.library.FolderTab
import remix.myplayer.ui.screen.library.GenreTab
import remix.myplayer.ui.screen.library.PlaylistTab
import remix.myplayer.ui.screen.library.SongScreen

class LibraryPagerPage(
    val libraries: List<Library>,
    val pageFlow: SharedFlow<*>,
) {
    // Content of one HorizontalPager page, chosen by the library's tag
    @Composable
    fun invoke(scope: PagerScope, page: Int) {
        // An out-of-range index renders nothing instead of throwing: with three libraries, page 3
        // shows nothing.
        val library = libraries.getOrNull(page) ?: return
        when (library.tag) {
            0 -> SongScreen(pageFlow)
            1 -> FolderTab()
            2 -> AlbumTab()
            3 -> ArtistTab()
            4 -> GenreTab()
            5 -> PlaylistTab()
            6 -> ListContent()
            else -> {
                // Tags outside 0 to 6 show the library's string form as a title.
                TitleText("Page: $library")
            }
        }
    }
}
