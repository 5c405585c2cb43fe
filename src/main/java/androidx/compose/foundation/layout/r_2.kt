/*
 * Bundles four unrelated callbacks behind one function type, choosing one by the mode a_3 given at
 * construction. Mode 0 walks a placeable array and, for each entry, passes it with the child at
 * the same index, the layout direction, the two IntRef sizes and the alignment to p_2.b. Mode 1
 * adds three ComposableBlock entries to a lazy scope. Mode 2 turns a Float into a clamped integer,
 * stores it, pushes it to an AudioManager when it changes, then runs a callback. Any other mode
 * registers a PlayingReceiver for volume-change broadcasts and returns a J_2 holding what it
 * registered.
 */
package androidx.compose.foundation.layout

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.compose.runtime.State
import composable.ComposableBlock
import kotlin.jvm.internal.Ref
import lambdas.DialogStateContent
import mathutil.MathHelpers
import ranges.RangeHelpers
import remix.myplayer.ui.dialog.DialogItemsContent
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.screen.playing.PlayingReceiver
import remix.myplayer.viewmodel.DialogViewModel

/**
 * The seven slots are untyped, and each mode casts them to the types it needs. A slot of the wrong
 * type throws ClassCastException when invoke runs, not at construction.
 */
class r_2(
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val a_3: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (a_3) {
            0 -> {
                val scope = p1 as androidx.compose.ui.layout.g0_2
                // Placeables are paired with children by index j, so the array and the list in c
                // must have the same length and order.
                val placeables = b as Array<androidx.compose.ui.layout.h0_2?>
                var j = 0
                // The non-null cast throws on an empty slot. BoxMeasurePolicy fills every slot
                // before it builds this object.
                for (h0 in placeables) {
                    p_2.b(
                        scope,
                        h0 as androidx.compose.ui.layout.h0_2,
                        (c as List<androidx.compose.ui.layout.P_2>).get(j),
                        (d as androidx.compose.ui.layout.T_2).layoutDirection,
                        (e as Ref.IntRef).element,
                        (f as Ref.IntRef).element,
                        (g as BoxMeasurePolicy).alignment
                    )
                    j++
                }
                return Unit
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.x_2
                val viewModel = c as DialogViewModel
                val state = d as androidx.compose.runtime.h0_2
                // Three entries are added in this order, each wrapped in a ComposableBlock with
                // its own key number. viewModel and state are shared by all three.
                androidx.compose.foundation.lazy.e_2.b(
                    scope,
                    ComposableBlock(
                        816796286,
                        DialogItemsContent(
                            b as Context,
                            viewModel,
                            state,
                            e as State<*>,
                            f as State<*>,
                            1
                        ),
                        true
                    )
                )
                androidx.compose.foundation.lazy.e_2.b(
                    scope,
                    ComposableBlock(
                        614662823,
                        DialogStateContent(
                            g as DialogState,
                            4,
                            state,
                            viewModel
                        ),
                        true
                    )
                )
                androidx.compose.foundation.lazy.e_2.b(
                    scope,
                    ComposableBlock(
                        378044998,
                        androidx.compose.foundation.Y_2(
                            viewModel,
                            2,
                            state
                        ),
                        true
                    )
                )
                return Unit
            }
            2 -> {
                val volume = p1 as Float
                (d as androidx.compose.runtime.h0_2).value = true
                // Rounds, then clamps between the g values of e and f. For example, 7.6 rounds to
                // 8, and with bounds 0 and 5 it becomes 5.
                val coerced = RangeHelpers.coerceIn(
                    MathHelpers.roundToInt(volume),
                    (e as androidx.compose.runtime.n0_2).g(),
                    (f as androidx.compose.runtime.n0_2).g()
                )
                val state7 = g as androidx.compose.runtime.n0_2
                // The stored value and the audio stream are written only when the clamped value
                // differs. Repeated values from the same position therefore cause no extra
                // setStreamVolume call.
                if (coerced != state7.g()) {
                    state7.h(coerced)
                    (b as AudioManager).setStreamVolume(3, state7.g(), 0)
                }
                (c as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val scope = p1 as androidx.compose.runtime.M_2
                val state = f as androidx.compose.runtime.f0_2
                val state2 = g as androidx.compose.runtime.f0_2
                // Listens for system volume changes while the effect is active
                val receiver = PlayingReceiver(
                    c as AudioManager,
                    d as androidx.compose.runtime.h0_2,
                    e as androidx.compose.runtime.f0_2,
                    state,
                    state2
                )
                val intent = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
                val context = b as Context
                // On API level 33 and later, registration goes through okio.s_2.p. Older levels
                // call Context.registerReceiver directly with the same receiver and filter.
                if (Build.VERSION.SDK_INT >= 33) {
                    okio.s_2.p(context, receiver, intent)
                } else {
                    context.registerReceiver(receiver, intent)
                }
                // The returned J_2 holds the scope, the context and the receiver that was just
                // registered.
                return androidx.compose.animation.core.J_2(scope, context, receiver)
            }
        }
    }
}
