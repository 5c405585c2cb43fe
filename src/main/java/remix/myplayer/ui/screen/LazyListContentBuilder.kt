/*
 * Supplies the body of a LazyColumn: invoking it with a LazyListScope adds one item per song, with
 * key, content type and row content built from the state that caseIndex chooses. The first
 * constructor takes caseIndex from its caller, while the second always sets 2 and keeps a
 * SnapshotStateList in songSnapshotForDrop. Either constructor sets every field, and invoke reads
 * them when it runs, so the items reflect the state current at that moment.
 */
package remix.myplayer.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.callbacks.ListGetterFunction
import app.ui.callbacks.MultiCaseFunction
import composition.RestartableLambda
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.DetailViewModel

/**
 * LazyColumn content shared by several song lists; [caseIndex] selects where the items come from
 * and how they are keyed.
 */
class LazyListContentBuilder : Function1<LazyListScope, Unit> {
    /**
     * 0 reads songsState, 1 keys its items through ItemKeySelector, and any other value reads
     * songSnapshotForDrop as a SnapshotStateList.
     */
    var caseIndex = 0
    lateinit var songsState: androidx.compose.runtime.MutableState<List<Song>>
    var editable = false
    lateinit var selectedState: androidx.compose.runtime.MutableState<Any?>
    lateinit var libraryVM: DetailViewModel
    lateinit var context: Context
    lateinit var pendingState: androidx.compose.runtime.State<Any?>
    /**
     * Typed Any because its kind depends on caseIndex: cases 0 and 1 cast it to a MutableState and
     * any other case casts it to a SnapshotStateList, so a value of the wrong kind throws a
     * ClassCastException in invoke.
     */
    lateinit var songSnapshotForDrop: Any

    constructor(
        songsState: androidx.compose.runtime.MutableState<List<Song>>,
        editable: Boolean,
        selectedState: androidx.compose.runtime.MutableState<Any?>,
        libraryViewModel: DetailViewModel,
        context: Context,
        pendingState: androidx.compose.runtime.State<Any?>,
        songSnapshotForDrop: Any,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.songsState = songsState
        this.editable = editable
        this.selectedState = selectedState
        libraryVM = libraryViewModel
        this.context = context
        this.pendingState = pendingState
        this.songSnapshotForDrop = songSnapshotForDrop
    }

    /** Case 2: the items come from [songsSnapshot]. */
    constructor(
        songsSnapshot: SnapshotStateList<Song>,
        editable: Boolean,
        songsState: androidx.compose.runtime.MutableState<List<Song>>,
        libraryViewModel: DetailViewModel,
        context: Context,
        enabledState: androidx.compose.runtime.State<Any?>,
        playFlag: androidx.compose.runtime.MutableState<Any?>
    ) {
        caseIndex = 2
        songSnapshotForDrop = songsSnapshot
        this.editable = editable
        this.songsState = songsState
        libraryVM = libraryViewModel
        this.context = context
        // enabledState and playFlag are stored under the names the first constructor uses, so
        // invoke handles both kinds of construction the same way.
        pendingState = enabledState
        selectedState = playFlag
    }

    override fun invoke(p1: LazyListScope) {
        if (caseIndex == 0) {
            // items read from songsState
            val songs = songsState.value
            // songs was read once above, so the item count, key getter and content-type getter all
            // refer to the same list during this call.
            val keyTypeName = m0_2(0.toByte(), 27)
            val key = ListKeyFunction(keyTypeName, 4, songs)
            val contentType = ListGetterFunction(6, songs)
            p1.items(
                songs.size,
                key,
                contentType,
                RestartableLambda(
                    2039820996,
                    ListItemContent(
                        songs, editable, selectedState, libraryVM, context, pendingState,
                        songSnapshotForDrop as androidx.compose.runtime.MutableState<Any?>,
                        songsState as androidx.compose.runtime.MutableState<Any?>,
                        0
                    ),
                    true
                )
            )
        } else if (caseIndex != 1) {
            // items read from the snapshot list
            val list = songSnapshotForDrop as SnapshotStateList<Song>
            val keyType = m0_2(0.toByte(), 24)
            val key = ListKeyFunction(keyType, 1, list)
            val contentType = ListGetterFunction(3, list)
            // Compared with case 0, songsState takes the slot that case 0 gives to selectedState,
            // selectedState takes the slot of songSnapshotForDrop, and list fills both the first
            // slot and the slot case 0 gives to songsState.
            val helper = ListItemContent(
                list, editable, songsState, libraryVM, context,
                pendingState, selectedState, list, 2
            )
            p1.items(list.size, key, contentType, RestartableLambda(2039820996, helper, true))
        } else {
            // items read from songsState, keyed through ItemKeySelector
            val songs = songsState.value
            // Unlike the other cases, the key comes from a MultiCaseFunction wrapped around an
            // ItemKeySelector, and ListItemContent gets its eight-argument form with no case
            // number.
            val maxIndex = ItemKeySelector(13)
            val keyType = MultiCaseFunction(maxIndex, 14, songs)
            val contentType = ListGetterFunction(19, songs)
            val helper =
                ListItemContent(songs, editable, songsState, selectedState, libraryVM, context, pendingState, songSnapshotForDrop as androidx.compose.runtime.MutableState<Any?>)
            p1.items(songs.size, keyType, contentType, RestartableLambda(2039820996, helper, true))
        }
    }
}
