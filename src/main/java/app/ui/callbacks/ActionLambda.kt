/*
 * Dispatches a two-argument call by the integer kind fixed at construction, so one class serves as
 * many different callbacks. Most kinds treat the first argument as a Composer, call one composable
 * entry point with it and return Unit. The other kinds read the second argument and return a
 * derived value: a song id, a list of values taken from a state object, a saved-state map, or a
 * type built from a class and its type parameters. Branches cast their arguments directly, so an
 * argument of the wrong type fails with ClassCastException.
 */
package app.ui.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.D_2
import androidx.compose.foundation.lazy.grid.y_2
import androidx.compose.foundation.lazy.layout.e0_2
import androidx.compose.foundation.text.G0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.c_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.text.input.z_2
import app.settings.ThemeModeSetting
import app.ui.util.UiHelpers
import app.ui.util.UiSections
import common.CommonExtensions
import common.CommonFunctions
import components.Components
import lambdas.TypeListLambda
import pages.SettingsPage
import remix.myplayer.data.model.audio.Song
import resources.ResourceHelpers
import saveable.StateHolder
import saveable.StateRegistry
import screens.DetailScreen
import screens.MainScreen
import serialization.SerialModules
import widgets.Widgets
import kotlin.reflect.KClass
import kotlin.reflect.p_2
import kotlin.Pair

/**
 * kind selects the branch in invoke; any value not matched from 0 to 28 falls through to the final
 * branch.
 */
class ActionLambda(
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored; this form builds the same object as the primary constructor.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // 首先判断 kind 值
        when (kind) {
            // Kinds 0 to 2, 4 to 11 and 15 to 21 all share this shape: p1 must be a Composer, p2
            // is ignored, each passes c_2.H(1) as the second argument, and the branch returns
            // Unit.
            0 -> {
                val composer = p1 as Composer
                UiHelpers.Content(composer, c_2.H(1))
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                UiSections.Content(composer, c_2.H(1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                UiSections.Preview(composer, c_2.H(1))
                return Unit
            }
            3 -> {
                // p1 is ignored; the id of the song in the pair's first slot is returned, so two
                // pairs holding the same song yield the same value.
                val song = p2 as Pair<Song, *>
                return song.first.id
            }
            4 -> {
                val composer = p1 as Composer
                com.bumptech.glide.c_2.a(composer, c_2.H(1))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                com.bumptech.glide.d_2.b(composer, c_2.H(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                ThemeModeSetting.Content(composer, c_2.H(1))
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p_2.f(composer, c_2.H(1))
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                UiHelpers.Preview(composer, c_2.H(1))
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                MainScreen.Content(composer, c_2.H(1))
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                DetailScreen.Content(composer, c_2.H(1))
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                UiSections.Section(composer, c_2.H(1))
                return Unit
            }
            12 -> {
                // After this check valueHolder is smart-cast to SnapshotMutableState, which is
                // what lets d() be called on it below; any other MutableState throws before
                // anything is saved.
                val valueHolder = p2 as MutableState<*>
                if (valueHolder !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = valueHolder.value
                // The stored function receives p1 and the current value. A null result means the
                // branch returns null; otherwise the result is wrapped together with the policy
                // from the holder's d().
                val saverOutput = (z_2.d.a_3 as (Any?, Any?) -> Any?).invoke(p1, value)
                return if (saverOutput != null) {
                    q0_2(saverOutput, valueHolder.d() as SnapshotMutationPolicy<Any?>)
                } else {
                    null
                }
            }
            13 -> {
                // Walks every entry of the holder's registries table, saves each registry's map
                // under its key into savedStates, and returns that map, or null when it ends up
                // empty.
                val saveValueHolder = p2 as StateHolder
                val keys = saveValueHolder.registries.b
                val values = saveValueHolder.registries.c
                val states = saveValueHolder.registries.a
                // states holds one 64-bit word per group of eight one-byte slots, and lastIndex is
                // the last word scanned. A table with fewer than two words skips the loop.
                val lastIndex = states.size - 2
                val registry = saveValueHolder.savedStates
                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        var group = states[i]
                        // 跳过全部为空或已删除的分组
                        if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                            // Every word before the last yields a limit of 8. On the last word, i
                            // - lastIndex is 0, its inv() is -1, and -1 ushr 31 is 1, so the limit
                            // is 7. Example: with lastIndex 3 the scan covers 8, 8, 8 and 7 slots.
                            val limit = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until limit) {
                                // 判断低 8 位是否小于 0x80
                                if ((group and 0xFFL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saver = values[index] as StateRegistry
                                    val map = saver.performSave()
                                    // An empty map removes any earlier entry for the key instead
                                    // of storing an empty map, so registries with nothing to save
                                    // leave no entry.
                                    if (map.isEmpty()) {
                                        registry.remove(key)
                                    } else {
                                        registry.put(key, map)
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low bits.
                                group = group shr 8
                            }
                            // Only the last word has a limit of 7, so this ends the scan after it.
                            if (limit != 8) break
                        }
                        if (i == lastIndex) break
                    }
                }
                // An empty result map is reported as null rather than returned.
                return if (registry.isEmpty()) null else registry
            }
            14 -> {
                // 直接返回参数
                return p2
            }
            15 -> {
                val composer = p1 as Composer
                Widgets.Content(composer, c_2.H(1))
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                SettingsPage.Content(composer, c_2.H(1))
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                ResourceHelpers.Preview(composer, c_2.H(1))
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                Widgets.Preview(composer, c_2.H(1))
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                Components.Content(composer, c_2.H(1))
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                CommonFunctions.Content(composer, c_2.H(1))
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                CommonExtensions.Content(composer, c_2.H(1))
                return Unit
            }
            22 -> {
                val classType = p1 as KClass<Any>
                val typeParams = p2 as List<*>
                // The !! throws NullPointerException if p_2.I returns null for these parameters.
                // TypeListLambda gets kind 1 here and kind 2 in the next branch, with the same
                // parameter list.
                val typesList = p_2.I(SerialModules.module, typeParams, true)!!
                return p_2.A(classType, typesList, TypeListLambda(1, typeParams))
            }
            23 -> {
                val classType = p1 as KClass<Any>
                val typeParams = p2 as List<*>
                val typesList = p_2.I(SerialModules.module, typeParams, true)!!
                val kType = p_2.A(classType, typesList, TypeListLambda(2, typeParams))
                // Same as kind 22 but with TypeListLambda kind 2. A non-null result is passed
                // through CommonFunctions.nullable, and a null result stays null.
                return if (kType != null) CommonFunctions.nullable(kType) else null
            }
            24 -> {
                // Returns two values read by g() from listState.e.b and listState.e.c, in that
                // order.
                val listState = p2 as D_2
                return listOf(
                    listState.e.b.g(),
                    listState.e.c.g()
                )
            }
            25 -> {
                // Ignores both arguments and returns a new b_2(1) on each call.
                return androidx.compose.foundation.lazy.grid.b_2(1)
            }
            26 -> {
                // Same shape as kind 24: two values read by g() from gridState.d.b and
                // gridState.d.c, in that order.
                val gridState = p2 as y_2
                return listOf(
                    gridState.d.b.g(),
                    gridState.d.c.g()
                )
            }
            27 -> {
                val saver = p2 as e0_2
                // Same rule as the end of kind 13: an empty saved map becomes null.
                val result = saver.performSave()
                return if (result.isEmpty()) null else result
            }
            28 -> {
                val pagerState = p2 as androidx.compose.foundation.pager.b_2
                val targetPage = pagerState.k()
                // The value is clamped to [-0.5, 0.5], so 0.7 is saved as 0.5 and -0.2 stays -0.2.
                // The list order is k(), then the clamped value, then m().
                val offsetFraction = (pagerState.d.d as m0_2).g().coerceIn(-0.5f, 0.5f)
                val currentPage = pagerState.m()
                return listOf(targetPage, offsetFraction, currentPage)
            }
            else -> {
                // Every kind not matched above, including 29 and negative values, lands here. It
                // returns the scroll value and whether the orientation equals Vertical.
                val textFieldState = p2 as G0_2
                val scrollX = textFieldState.a_3.g()
                val isVertical = textFieldState.f.value == Orientation.Vertical
                return listOf(scrollX, isVertical)
            }
        }
    }
}
