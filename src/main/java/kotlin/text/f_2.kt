/*
 * Lazily splits a into ranges around matches from c, at most b ranges when b > 0.
 */
package kotlin.text

class f_2(
    input: CharSequence,
    @JvmField val b: Int,
    @JvmField val c: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    @JvmField
    val a: CharSequence = input

    override fun iterator(): Iterator<IntRange> = e_2(this)
}
