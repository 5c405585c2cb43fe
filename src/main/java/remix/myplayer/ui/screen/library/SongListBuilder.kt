/*
 * Works as the content lambda of a lazy list or grid: each call reads the current song list once
 * and adds one entry per song to the scope it is given. The variant fixed at construction decides
 * which scope type is expected and which numbers go to q_2, r_2 and the item invoker. The
 * constructor values go unchanged into a new SongItemInvoker on every call, together with the
 * variant or, for the fallback branch, 8.
 */
package remix.myplayer.ui.screen.library

import I7.q_2
import I7.r_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.l_2
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.h_2
import androidx.compose.runtime.State
import app.nav.B
import remix.myplayer.ui.nav.ListItemKey
import remix.myplayer.ui.screen.ScreenActionInvoker
import remix.myplayer.viewmodel.DetailViewModel

/**
 * 按 variant 向 LazyColumn 或 LazyVerticalGrid 添加歌曲条目。
 */
class SongListBuilder(
    private val songsState: h0_2<List<*>>,
    private val showHeader: Boolean,
    private val selectedState: h0_2<Set<Long>>,
    private val libraryViewModel: DetailViewModel,
    private val scope: B,
    private val context: Context,
    private val playbackState: State<*>,
    private val variant: Int
) : Function1<Any?, Any?> {

    /**
     * p1 is untyped because the class implements Function1<Any?, Any?>, so each branch casts it,
     * and a caller that passes a grid scope to a list variant, or the reverse, gets a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Variants 0, 2, 4, 5 and 7 expect a list scope, while 1, 3, 6 and every other value
        // expect a grid scope.
        when (variant) {
            0 -> {
                // The scope must be an l_2 as well as a LazyListScope, or the second cast below
                // fails.
                val listScope = p1 as LazyListScope
                // Reading the state here means the count, the key factories and the item invoker
                // all hold the same list object, so the count matches the list they index.
                val songs = songsState.value
                // An empty list gives a count of 0, so nothing is added to the scope.
                val songsCount = songs.size
                (listScope as l_2).q(
                    songsCount,
                    q_2(ScreenActionInvoker(4), 5, songs),
                    r_2(10, songs),
                    K.h_2(
                        2039820996,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 0),
                        true
                    )
                )
            }
            1 -> {
                // The scope must be an h_2 as well as a LazyGridScope, otherwise the second cast
                // fails.
                val gridScope = p1 as LazyGridScope
                val songs = songsState.value
                (gridScope as h_2).q(
                    songs.size,
                    q_2(ListItemKey(19), 6, songs),
                    r_2(11, songs),
                    K.h_2(
                        -1117249557,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 1),
                        true
                    )
                )
            }
            // Same shape as variant 0, differing only in the ScreenActionInvoker code (6), the q_2
            // tag (7), the r_2 tag (12) and the variant passed on.
            2 -> {
                val listScope = p1 as LazyListScope
                val songs = songsState.value
                (listScope as l_2).q(
                    songs.size,
                    q_2(ScreenActionInvoker(6), 7, songs),
                    r_2(12, songs),
                    K.h_2(
                        2039820996,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 2),
                        true
                    )
                )
            }
            // Example: variant 3 uses the grid path with ListItemKey(20), q_2 tag 8 and r_2 tag
            // 13, and its item invoker receives 3.
            3 -> {
                val gridScope = p1 as LazyGridScope
                val songs = songsState.value
                (gridScope as h_2).q(
                    songs.size,
                    q_2(ListItemKey(20), 8, songs),
                    r_2(13, songs),
                    K.h_2(
                        -1117249557,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 3),
                        true
                    )
                )
            }
            // List path with ScreenActionInvoker(8), q_2 tag 9 and r_2 tag 14.
            4 -> {
                val listScope = p1 as LazyListScope
                val songs = songsState.value
                (listScope as l_2).q(
                    songs.size,
                    q_2(ScreenActionInvoker(8), 9, songs),
                    r_2(14, songs),
                    K.h_2(
                        2039820996,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 4),
                        true
                    )
                )
            }
            // List path with ScreenActionInvoker(10), q_2 tag 10 and r_2 tag 15.
            5 -> {
                val listScope = p1 as LazyListScope
                val songs = songsState.value
                (listScope as l_2).q(
                    songs.size,
                    q_2(ScreenActionInvoker(10), 10, songs),
                    r_2(15, songs),
                    K.h_2(
                        2039820996,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 5),
                        true
                    )
                )
            }
            // Grid path with ListItemKey(21), q_2 tag 11 and r_2 tag 16.
            6 -> {
                val gridScope = p1 as LazyGridScope
                val songs = songsState.value
                (gridScope as h_2).q(
                    songs.size,
                    q_2(ListItemKey(21), 11, songs),
                    r_2(16, songs),
                    K.h_2(
                        -1117249557,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 6),
                        true
                    )
                )
            }
            // List path with ScreenActionInvoker(12), q_2 tag 12 and r_2 tag 17.
            7 -> {
                val listScope = p1 as LazyListScope
                val songs = songsState.value
                (listScope as l_2).q(
                    songs.size,
                    q_2(ScreenActionInvoker(12), 12, songs),
                    r_2(17, songs),
                    K.h_2(
                        2039820996,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 7),
                        true
                    )
                )
            }
            else -> {
                // This branch handles 8 and any value not listed above, and the invoker always
                // receives 8, so a variant of 9 or -1 behaves exactly like 8 in this builder.
                val gridScope = p1 as LazyGridScope
                val songs = songsState.value
                (gridScope as h_2).q(
                    songs.size,
                    q_2(ListItemKey(22), 13, songs),
                    r_2(18, songs),
                    K.h_2(
                        -1117249557,
                        SongItemInvoker(songs, showHeader, selectedState, libraryViewModel, scope, context, playbackState, 8),
                        true
                    )
                )
            }
        }
        // Unit fills the Any? return type of Function1, and the calls on the scope are the only
        // effect.
        return Unit
    }
}
