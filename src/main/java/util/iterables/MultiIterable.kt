/*
 * Builds a fresh iterator chosen by kind on each iterator() call: an o0_2 over an IterationSource,
 * a plain array iterator, an A_2 over an ArrayHolder's values, or an e_2 over an f_2. An obj that
 * does not match its kind fails the cast.
 */
package util.iterables

import androidx.collection.o0_2
import holder.ArrayHolder
import iteration.IterationSource
import kotlin.collections.A_2
import kotlin.text.e_2
import kotlin.text.f_2

class MultiIterable(@JvmField val obj: Any?, @JvmField val kind: Int): Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when(kind){
            0-> o0_2(obj as IterationSource)
            1-> (obj as Array<*>).iterator()
            2-> A_2(((obj as ArrayHolder).values as Array<*>).iterator())
            else-> e_2(obj as f_2)
        }
    }
}
