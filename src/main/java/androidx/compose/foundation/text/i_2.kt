/*
 * Composes inline content. For each range in inlineArray, it emits a node with a remembered h_2.b
 * measure policy and calls the range's content with the text between the range bounds. Changed
 * flags decide whether the whole loop runs or is skipped through R. Afterwards a restart entry is
 * recorded with the original arguments. Companion field a is a pair of two references to one empty
 * list.
 */
package androidx.compose.foundation.text

abstract class i_2 {
    companion object {
        @JvmField
        val a: Pair<List<Any?>, List<Any?>>

        init {
            val list = emptyList<Any?>()
            a = Pair(list, list)
        }

        @JvmStatic
        fun a(
            baseText: androidx.compose.ui.text.h_2,
            inlineArray: List<*>,
            composer: androidx.compose.runtime.m_2,
            compact: Int
        ) {
            val steps = composer as androidx.compose.runtime.r_2
            steps.Z(-1794596951)
            var dirty: Int
            // Marks which arguments changed since the last composition
            if ((compact and 0x6) == 0) {
                // Only when bits 0x6 of compact are clear does f set 4 (changed) or 2. For
                // example, compact 0 with f true gives dirty 4.
                dirty = (if (steps.f(baseText)) 4 else 2) or compact
            } else {
                dirty = compact
            }
            if ((compact and 0x30) == 0) {
                // Bits 0x30 work the same way for inlineArray, using 0x20 or 0x10.
                dirty = dirty or if (steps.i(inlineArray)) 0x20 else 0x10
            }
            // The second argument is false only when dirty and 0x13 equals 0x12, for example dirty
            // 0x12; otherwise the loop runs.
            if (steps.O(dirty and 1, (dirty and 0x13) != 0x12)) {
                var idx = 0
                val size = inlineArray.size
                while (idx < size) {
                    val range = inlineArray[idx] as androidx.compose.ui.text.f_2
                    val content = range.a as R4.f_2
                    var record = steps.L()
                    // On first use h_2.b is stored, and later compositions read the same value
                    // back.
                    if (record === androidx.compose.runtime.l_2.a) {
                        record = h_2.b
                        steps.i0(record)
                    }
                    val measurePolicy = record as androidx.compose.ui.layout.Q_2
                    val modifier = androidx.compose.ui.p_2.a
                    val key = steps.T
                    val hash = (key xor (key ushr 32)).toInt()
                    val locals = steps.m()
                    val materialized = androidx.compose.ui.a_2.e(steps, modifier)
                    val constructor = androidx.compose.ui.node.g.b
                    if (steps.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.c_2.u()
                        throw NullPointerException()
                    }
                    steps.b0()
                    if (steps.S_3) {
                        steps.l(constructor)
                    } else {
                        steps.l0()
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.f, steps, measurePolicy)
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.e, steps, locals)
                    val setHash = androidx.compose.ui.node.g.g
                    if (steps.S_3 || steps.L() != hash) {
                        A.r_2.y(hash, steps, hash, setHash)
                    }
                    androidx.compose.runtime.c_2.C(androidx.compose.ui.node.g.d, steps, materialized)
                    // range.b and range.c bound the slice, and its b field is passed to the
                    // content with the composer.
                    val subText = baseText.subSequence(range.b, range.c)
                    content.invoke(subText.b, steps, 0)
                    // Closes this range's node before the next iteration.
                    steps.q(true)
                    ++idx
                }
            } else {
                steps.R()
            }
            val scope = steps.s()
            if (scope != null) {
                // Stores K.d_2 built from the original compact and both arguments, so a restart
                // replays the same inputs.
                scope.d = K.d_2(compact, 5, baseText, inlineArray)
            }
        }
    }
}
