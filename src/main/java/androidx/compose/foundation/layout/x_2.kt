/*
 * Runs one of ten composable bodies chosen by mode a, using b and c as untyped inputs that each
 * mode casts. Modes 0 to 3 pass bit 0 of changed, and whether its low two bits differ from 2, to
 * the composer's O, and call R when O returns false. Modes 4 and up call R only when those bits
 * equal 2 and A returns true. Several modes keep a callback across calls. They reuse the value
 * from L unless an input check reports a change or L returned l_2.a, in which case they build a
 * new value and pass it to i0. X and q(false) bracket these stored values.
 */
package androidx.compose.foundation.layout

import actions.StateAction
import androidx.compose.material3.J0_2
import androidx.compose.material3.g1_2
import androidx.compose.runtime.State
import composable.ComposableBlock
import contextmenu.ContextMenuData
import contextmenu.ContextMenuTarget
import dimens.DimenResources
import nav.BackStackEntry
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.screen.detail.DetailComponents
import remix.myplayer.ui.screen.home.HomeActionLambda
import remix.myplayer.ui.screen.home.HomeComposables
import remix.myplayer.ui.widget.lyric.LyricIcon
import remix.myplayer.util.ext.ModifierExt
import resources.ColorResources
import resources.PainterResources
import saveable.StateHolder

class x_2(val b: Any?, val a: Int, val c: Any?) : (Any?, Any?) -> Any? {
    /**
     * Builds mode 5 with the arguments swapped into place: the ComposableBlock goes to b and the
     * StateHolder goes to c.
     */
    constructor(c: StateHolder, b: ComposableBlock) : this(b, 5, c)


    /**
     * changed carries flag bits. A value of 2 gives shouldCompose false and forceFlag 0, while 3
     * gives true and 1.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (a) {
            0 -> {
                val changedFlags = (changed as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                // Mode 0 passes c, cast to y_2, as the first argument of the block.
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    (b as ComposableBlock).invoke(
                        c as y_2,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            1 -> {
                val changedFlags = (changed as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val item = b as androidx.compose.foundation.lazy.layout.D_2
                    // item.b is invoked on every call, so the count and keys come from its current
                    // result.
                    val provider = item.b.invoke() as androidx.compose.foundation.lazy.layout.F_2
                    val itemPosition = c as androidx.compose.foundation.lazy.layout.C
                    var index = itemPosition.c
                    val count = provider.a()
                    val key = itemPosition.a
                    // The remembered index is stale when the key moved, so look it up again
                    if (index >= count || !provider.b(index).equals(key)) {
                        index = provider.d(key)
                        if (index != -1) {
                            itemPosition.c = index
                        }
                    }
                    if (index != -1) {
                        // The found and not-found branches open groups with different keys, each
                        // closed by q(false), so the two branches never share a group key.
                        composerImpl.X(-1664741271)
                        androidx.compose.foundation.lazy.layout.k_2.d(
                            provider,
                            item.a,
                            index,
                            itemPosition.a,
                            composerImpl,
                            0
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1664505826)
                        composerImpl.q(false)
                    }
                    // The l_2 object is rebuilt only when i reports that itemPosition changed or L
                    // returned l_2.a. It is then passed with key to c_2.c.
                    val positionChanged = composerImpl.i(itemPosition)
                    var effect = composerImpl.L()
                    if (positionChanged || effect === androidx.compose.runtime.l_2.a) {
                        effect = androidx.compose.foundation.lazy.layout.l_2(itemPosition, 1)
                        composerImpl.i0(effect)
                    }
                    androidx.compose.runtime.c_2.c(key, effect as (Any?) -> Any?, composerImpl)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            2 -> {
                val changedFlags = (changed as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                // Same shape as mode 0, except that c is cast to e0_2.
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    (b as ComposableBlock).invoke(
                        c as androidx.compose.foundation.lazy.layout.e0_2,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            3 -> {
                val changedFlags = (changed as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val source = b as androidx.compose.foundation.text.contextmenu.provider.e_2
                    val sourceChanged = composerImpl.f(source)
                    var remembered = composerImpl.L()
                    // The c_2.p object wrapping H_2(source) is rebuilt only when f reports a
                    // change in source. Its current value must be a ContextMenuData or the cast
                    // throws.
                    if (sourceChanged || remembered === androidx.compose.runtime.l_2.a) {
                        remembered = androidx.compose.runtime.c_2.p(androidx.activity.H_2(source))
                        composerImpl.i0(remembered)
                    }
                    val value = (remembered as State<*>).value as ContextMenuData
                    androidx.compose.foundation.text.contextmenu.internal.p_2.a(
                        c as ContextMenuTarget,
                        value,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            4 -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                // Unlike modes 0 to 3, R is reached only when both conditions hold. changed equal
                // to 3, or 2 with A returning false, runs the body.
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    (b as androidx.navigation.compose.n_2).g.invoke(
                        c as BackStackEntry,
                        composer,
                        0
                    )
                }
                return Unit
            }
            // Mode 5 comes from the secondary constructor and passes the StateHolder and the block
            // to m_2.f.
            5 -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    androidx.navigation.compose.m_2.f(
                        c as StateHolder,
                        (b as ComposableBlock),
                        composer,
                        0
                    )
                }
                return Unit
            }
            6 -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    val entry = b as BackStackEntry
                    // The destination must be an h_2 or the cast throws. Its f receives c, the
                    // entry and the composer.
                    val destination = entry.destination as androidx.navigation.compose.h_2
                    destination.f.invoke(
                        c as androidx.compose.animation.e_2,
                        entry,
                        composer,
                        0
                    )
                }
                return Unit
            }
            7 -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    composerImpl.X(5004770)
                    var onClick = composerImpl.L()
                    // There is no input check here. StateAction(c, 12) is built only when L
                    // returns l_2.a, so later calls keep the first action even if c differs.
                    if (onClick === androidx.compose.runtime.l_2.a) {
                        onClick = StateAction((c as androidx.compose.runtime.f0_2), 12)
                        composerImpl.i0(onClick)
                    }
                    val action = onClick as () -> Any?
                    composerImpl.q(false)
                    DetailComponents.modelItem(
                        (b as APlayerModel),
                        action,
                        composerImpl,
                        48
                    )
                }
                return Unit
            }
            8 -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    composerImpl.X(-1633490746)
                    val scope = b as kotlinx.coroutines.y_2
                    val scopeChanged = composerImpl.i(scope)
                    val sheetState = c as J0_2
                    // Using or rather than || evaluates both i and f on every call, so both inputs
                    // are checked even when the scope has already changed.
                    val inputsChanged = scopeChanged or composerImpl.f(sheetState)
                    var onClick = composerImpl.L()
                    if (inputsChanged || onClick === androidx.compose.runtime.l_2.a) {
                        onClick = HomeActionLambda(scope, 0, sheetState)
                        composerImpl.i0(onClick)
                    }
                    val action = onClick as () -> Any?
                    composerImpl.q(false)
                    // The stored action and HomeComposables.iconContent go to w_2.h along with
                    // fixed values for its remaining parameters.
                    androidx.compose.material3.w_2.h(
                        action,
                        null,
                        false,
                        null,
                        null,
                        HomeComposables.iconContent,
                        composerImpl,
                        196608,
                        30
                    )
                }
                return Unit
            }
            else -> {
                val composer = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                if (changedFlags and 3 == 2 && (composer as androidx.compose.runtime.r_2).A()) {
                    (composer as androidx.compose.runtime.r_2).R()
                } else {
                    val modifier = androidx.compose.ui.p_2.a
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    composerImpl.X(-1633490746)
                    val icon = b as LyricIcon
                    val iconChanged = composerImpl.f(icon)
                    var onClick = composerImpl.L()
                    // The click handler is rebuilt only when f reports that icon changed. c is not
                    // checked, so a new c on its own keeps the old handler.
                    if (iconChanged || onClick === androidx.compose.runtime.l_2.a) {
                        onClick = androidx.compose.foundation.j_2(
                            icon,
                            28,
                            (c as androidx.compose.runtime.f0_2)
                        )
                        composerImpl.i0(onClick)
                    }
                    val action = onClick as () -> Any?
                    composerImpl.q(false)
                    // Modifiers nest from the inside out: clickableItem is applied to p_2.a, then
                    // l0_2.m with one dimension resource, then b_2.q with another.
                    val iconModifier: androidx.compose.ui.s_2 = b_2.q(
                        l0_2.m(
                            ModifierExt.clickableItem(modifier, true, false, action, composerImpl, 2),
                            DimenResources.dimen(composerImpl, 2131099870)
                        ),
                        DimenResources.dimen(composerImpl, 2131099869)
                    )
                    // The painter comes from icon.iconRes and the description from
                    // icon.contentDescription, so both follow the icon in b. The tint is a fixed
                    // colour resource.
                    val painter = PainterResources.painter(icon.iconRes, composerImpl, 0)
                    val tint = ColorResources.color(composerImpl, 2131034261)
                    g1_2.a(
                        painter,
                        icon.contentDescription,
                        iconModifier,
                        tint,
                        composerImpl,
                        0,
                        0
                    )
                }
                return Unit
            }
        }
    }

}
