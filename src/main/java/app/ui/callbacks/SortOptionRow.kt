/*
 * Lays out one sort option as a row node. The row shows the option's text, taken from the string
 * resource id in item.first and drawn in the theme's text colour. It then passes f2.a a selected
 * flag, true only when currentIndex equals index, and a click action. The node is set up through
 * ComposerImpl calls that write the measure policy, local map, composite key hash and modifier in
 * turn, and the row ends with q(true). The click action is a mode 1 PrefSelectAction, which stores
 * the same preference as the menu's mode 0 action.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.material3.f2
import androidx.compose.material3.u3_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c_2
import androidx.compose.runtime.l_2
import kotlin.Pair
import nodes.NodeUpdates
import remix.myplayer.data.prefs.AppPreferences
import resources.ResourceHelpers
import ui.theme.AppTheme
import ui.theme.ThemeColors

class SortOptionRow(
    val item: Pair<Int, String>,
    val currentIndex: Int,
    val index: Int,
    val prefs: AppPreferences,
    val options: List<Pair<Int, String>>,
    val expandState: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // 参数未变化且可跳过时直接跳到组尾
        if ((changed and 0x3) == 0x2 && (composer as ComposerImpl).A()) {
            composer.R()
        } else {
            val arrangement = androidx.compose.foundation.layout.k_2.g
            val alignment = androidx.compose.ui.d_2.k
            val modifier = l0_2.c(androidx.compose.ui.p_2.a, 1.0f)
            val measurePolicy = g0_2.a(arrangement, alignment, composer, 54)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.T
            // Folds the 64-bit T into 32 bits by xoring its high half into the low half. For
            // example, 0x0000000100000002 gives 0x0000000100000003, which toInt truncates to 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.e(composer, modifier)
            val factory = androidx.compose.ui.node.g.b
            // If a is not a d_2, c_2.u() runs and a NullPointerException is thrown, so nothing
            // below executes.
            if (composerImpl.a !is androidx.compose.runtime.d_2) {
                c_2.u()
                throw NullPointerException()
            }
            // 创建或复用 Row 节点并写入其属性
            composerImpl.b0()
            // S_3 decides between passing the factory to l() and calling l0().
            if (composerImpl.S_3) {
                composerImpl.l(factory)
            } else {
                composerImpl.l0()
            }
            // The writes pass measurePolicy, localMap and materialized in that order, with the
            // key-hash step between the second and the third.
            c_2.C(androidx.compose.ui.node.g.f, composer, measurePolicy)
            c_2.C(androidx.compose.ui.node.g.e, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g.g
            // The key hash is written when S_3 is true or when L() differs from the freshly
            // computed hash, so an unchanged hash skips the update.
            if (composerImpl.S_3 || composerImpl.L() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            c_2.C(androidx.compose.ui.node.g.d, composer, materialized)
            // Only item.first is read here; the text stored on click comes from
            // options[index].second inside the action.
            val label = ResourceHelpers.stringResource(composer, item.first)
            val colorsLocal = AppTheme.LocalColors
            // The text colour comes from the ThemeColors held in AppTheme.LocalColors.
            u3_2.b(label, null, (composerImpl.k(colorsLocal) as ThemeColors).textColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131066)
            val selectedColor
                    = w_2.s((composerImpl.k(colorsLocal) as ThemeColors).primary, composer)
            // A currentIndex that matches no option position leaves every row unselected.
            val selected = currentIndex == index
            composerImpl.X(-1224400529)
            // Same rule as in SortOptionMenu: a change reported for prefs, options or index, or
            // l_2.a from L(), builds a new mode 1 action; otherwise the stored one is reused.
            val changedPref = composerImpl.i(prefs)
                .or(composerImpl.f(options))
                .or(composerImpl.d(index))
            val nextState = composerImpl.L()
            val onSelect = if (changedPref || nextState == l_2.a) {
                PrefSelectAction(index, prefs, options, expandState, 1).also { action ->
                    composerImpl.i0(action)
                }
            } else {
                nextState
            }
            composerImpl.q(false)
            f2.a(selected, onSelect as () -> Unit, null, false, selectedColor, null, composer, 0, 44)
            // q(true) follows the q(false) from the click-action step and comes after every child
            // call.
            composerImpl.q(true)
        }
    }
}
