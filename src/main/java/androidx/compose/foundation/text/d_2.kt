/*
 * A two-argument composable function object whose output is chosen by tag a, with b and c as its
 * inputs. Tag 0 places g.b content inside a node offset by values taken from b, or calls g.b
 * directly when b is the unspecified marker. Tag 1 lays out a row holding d2.c with b and the
 * dialog text. Tag 2 shows a resource string counting the selected items, styled with b. Tag 3
 * shows a w_2.h element whose click action is a remembered DetailActions and whose content is
 * ColoredContent(b, 3). Tags 1 to 3 skip all work when the changed bits and composer allow it.
 */
package androidx.compose.foundation.text

import android.content.Context
import androidx.compose.material3.d2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.screen.ColoredContent
import remix.myplayer.ui.screen.detail.DetailActions
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectState

class d_2 : (Any?, Any?) -> Any? {
    @JvmField
    val a: Int

    /**
     * In tag 0, b is a packed pair checked against the unspecified marker; in the other tags it is
     * passed on as a color argument.
     */
    @JvmField
    val b: Long

    @JvmField
    val c: Any?

    constructor(color: Long, content: Any?, kind: Int) {
        a = kind
        b = color
        c = content
    }

    /**
     * Both constructors store the same three fields and differ only in argument order.
     */
    constructor(content: Any?, color: Long, kind: Int) {
        a = kind
        c = content
        b = color
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = kotlin.x_2.a
        val content = c
        when (a) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val changed = (p2 as Number).toInt()
                // notSkippable is false only when the low two bits of changed equal 2. For
                // example, changed 6 gives 6 and 3 = 2, so false. It is passed with bit 0 to O,
                // and a false result leads to R instead.
                val notSkippable = (3 and changed) != 2
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.O(changed and 1, notSkippable)) {
                    // Both packed floats NaN marks an unspecified offset
                    if (b != 9205357640488583168L) {
                        // This X call is paired with q(false) at the end of its branch; each
                        // branch uses its own key.
                        composerImpl.X(-1244013944)
                        val x = i0.i_2.b(b)
                        val y = i0.i_2.a(b)
                        // The content modifier gets x and y as its first two values; the zeros and
                        // 12 fill the remaining parameters.
                        val modifier = androidx.compose.foundation.layout.l0_2.k(
                            content as androidx.compose.ui.s_2,
                            x, y, 0.0f, 0.0f, 12
                        )
                        val measurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.d_2.b, false)
                        val key = composerImpl.T
                        // Folds the 64-bit key into an Int by xoring its high and low halves. For
                        // example, 0x0000000100000002 gives 3.
                        val hash = (key xor (key ushr 32)).toInt()
                        val locals = composerImpl.m()
                        val materialized = androidx.compose.ui.a_2.e(composerImpl, modifier)
                        val constructor = androidx.compose.ui.node.g.b
                        // Anything other than a d_2 here ends in a NullPointerException.
                        if (composerImpl.a !is androidx.compose.runtime.d_2) {
                            androidx.compose.runtime.c_2.u()
                            throw NullPointerException()
                        }
                        composerImpl.b0()
                        // When S_3 is set, the node constructor goes to l; otherwise l0 is called.
                        if (composerImpl.S_3) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.l0()
                        }
                        androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composerImpl, measurePolicy)
                        androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composerImpl, locals)
                        val setHash = androidx.compose.ui.node.g.g
                        // The hash is written only when S_3 is set or the stored L() value
                        // differs, so an unchanged hash is not rewritten.
                        if (composerImpl.S_3 || composerImpl.L() != hash) {
                            A.r_2.y(hash, composerImpl, hash, setHash)
                        }
                        androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composerImpl, materialized)
                        // Inside the node, g.b gets a null modifier, because the offset modifier
                        // is already on the node.
                        g.b(null, composerImpl, 0, 1)
                        // q(true) closes the node and q(false) closes the X group, so this order
                        // must match the opening calls.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1243644858)
                        // With no offset, content goes straight to g.b, and no extra node is
                        // created.
                        g.b(content as androidx.compose.ui.s_2, composerImpl, 0, 0)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.R()
                }
                return unit
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                // Skip when nothing changed and the composer can skip
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val modifierCompanion = androidx.compose.ui.p_2.a
                // 24 is used twice: for the row modifier and as the third value of the b_2.u
                // modifier passed to d2.c.
                val size = 24f
                val modifier = androidx.compose.foundation.layout.b_2.q(modifierCompanion, size)
                val verticalAlignment = androidx.compose.ui.d_2.k
                // The row policy is built from k_2.a, the vertical alignment and flag 48.
                val rowPolicy = androidx.compose.foundation.layout.g0_2.a(
                    androidx.compose.foundation.layout.k_2.a,
                    verticalAlignment, composer, 48
                )
                val composerImpl = composer as androidx.compose.runtime.r_2
                val key = composerImpl.T
                val hash = (key xor (key ushr 32)).toInt()
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.e(composer, modifier)
                val constructor = androidx.compose.ui.node.g.b
                if (composerImpl.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.c_2.u()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.S_3) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, composer, rowPolicy)
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, composer, locals)
                val setHash = androidx.compose.ui.node.g.g
                if (composerImpl.S_3 || composerImpl.L() != hash) {
                    A.r_2.y(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, composer, materialized)
                val iconModifier = androidx.compose.foundation.layout.l0_2.m(
                    androidx.compose.foundation.layout.b_2.u(modifierCompanion, 0.0f, 0.0f, size, 0.0f, 11),
                    48
                )
                // b is passed as the color argument of d2.c.
                d2.c(4, 0, 390, 24, b, 0L, composer, iconModifier)
                // This X call is paired with q(false) after the text is chosen.
                composerImpl.X(618628010)
                val composeData: State<*> = content as androidx.compose.runtime.h0_2
                // Falls back to a string resource when the text is empty
                val s: String = if ((composeData.value as DialogState).text.length == 0) {
                    (composerImpl.k(LocalContext) as Context).getString(2131755609)
                } else {
                    (composeData.value as DialogState).text
                }
                composerImpl.q(false)
                val fontSize = kotlin.reflect.p_2.w(16)
                val fontWeight = androidx.compose.ui.text.font.r_2.d
                // Draws the text at size 16 with weight d.
                com.bumptech.glide.d_2.i(s, null, fontSize, 0, 0, h0.j_2(3), fontWeight, 0L, composer, 1573248, 154)
                // Closes the row node opened by b0.
                composerImpl.q(true)
                return unit
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return unit
                    }
                }
                // The selected-item count is the only format argument of the resource string.
                val s = S.c_2.y0(
                    2131755721,
                    arrayOf<Any?>((content as MultiSelectState).selectedItems.size),
                    composer
                )
                val fontSize = kotlin.reflect.p_2.w(20)
                // b is passed as the third argument of u3_2.b, with font size 20; the rest are
                // defaults.
                u3_2.b(
                    s, null, b, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058
                )
                return unit
            }

            else -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val composer5 = composer as androidx.compose.runtime.r_2
                // X opens the remember group; q(false) closes it once the action is resolved.
                composer5.X(5004770)
                val innerComposeViewModel = content as DetailViewModel
                // i reports whether the view model differs from last time, which forces a new
                // action.
                val comp3 = composer5.i(innerComposeViewModel)
                var newScreenState = composer5.L()
                // Remembers the click action keyed on the view model
                if (comp3 || newScreenState === androidx.compose.runtime.l_2.a) {
                    newScreenState = DetailActions(innerComposeViewModel, 1)
                    // Stored with i0 so that later compositions read it back through L().
                    composer5.i0(newScreenState)
                }
                val screenState = newScreenState as () -> Any?
                composer5.q(false)
                androidx.compose.material3.w_2.h(
                    screenState, null, false, null, null,
                    K.i_2.e(-147473617, ColoredContent(b, 3), composer5),
                    composer5, 196608, 30
                )
                return unit
            }
        }
    }
}
