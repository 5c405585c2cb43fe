/*
 * Composes one entry per sort option, each built from a SortOptionRow and a mode 0
 * PrefSelectAction, and hands both to f_2.b. The option's position in options is passed on as
 * index. SortOptionRow compares it with currentIndex to mark the selected entry, and
 * PrefSelectAction uses it to pick the text to store.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.C
import androidx.compose.material3.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import compose.ComposableLambdas
import kotlin.Pair
import remix.myplayer.data.prefs.AppPreferences

class SortOptionMenu(
    val options: List<Pair<Int, String>>,
    val prefs: AppPreferences,
    val currentIndex: Int,
    val expandState: MutableState<Boolean>
) : (C, Composer, Int) -> Unit {

    override fun invoke(
        p1: C,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3
        // With changed 0x10 the masked value equals 0x10, so the body is skipped when A() also
        // returns true. With 0x11 the body is never skipped.
        if ((changed and 0x11) == 0x10 && (composer as ComposerImpl).A()) {
            composer.R()
        } else {
            // index counts options in iteration order, starts at 0, and is raised after each
            // entry.
            var index = 0
            for (item in options) {
                // Each row lambda is created with the same key 236255120 and captures this
                // option's item and index.
                val optionRow = ComposableLambdas.rememberComposableLambda(
                    236255120,
                    SortOptionRow(
                        item = item,
                        currentIndex = currentIndex,
                        index = index,
                        prefs = prefs,
                        options = options,
                        expandState = expandState
                    ),
                    composer
                )
                val composerImpl = composer as ComposerImpl
                composerImpl.X(-1224400529)
                // Boolean or runs all three checks every time, unlike ||.
                val pick = composerImpl.i(prefs)
                    .or(composerImpl.f(options))
                    .or(composerImpl.d(index))
                val nextState = composerImpl.L()
                // A new action is built and handed to i0 when any check reports true or L()
                // returns l_2.a; otherwise the object returned by L() is reused.
                val updateSelection = if (pick || nextState == l_2.a) {
                    PrefSelectAction(
                        index = index,
                        prefs = prefs,
                        options = options,
                        expandState = expandState,
                        mode = 0
                    ).also { action ->
                        composerImpl.i0(action)
                    }
                } else {
                    nextState
                }
                // Each X(-1224400529) is matched by q(false) before f_2.b is called.
                composerImpl.q(false)
                f_2.b(optionRow, updateSelection as () -> Unit, null, null, null, false, null, null, null, composerImpl, 6, 508)
                index++
            }
        }
    }
}
