package kotlin.text

import java.util.NoSuchElementException

/**
 * Yields the ranges between matches of f.c. For example, "a,b,c" split on ',' with limit 2 gives
 * 0..0 and 2..4. Empty input yields one empty range, 0..-1.
 */
class e_2(@JvmField val f: f_2) : Iterator<IntRange> {
    // -1 = not computed, 0 = no more matches, 1 = next is available
    @JvmField
    var a_3 = -1

    // Start of the next range
    @JvmField
    var b: Int

    // Index to search from next, -1 once done
    @JvmField
    var c: Int

    // Cached next found Range or null if no more matches
    @JvmField
    var d: IntRange? = null

    // Counter for number of matched entries
    @JvmField
    var e = 0

    init {
        b = 0.coerceIn(0, f.a.length)
        c = b
    }

    /**
     * Calculates next match
     */
    fun a() {
        if (c < 0) {
            a_3 = 0
            d = null
        } else {
            // e counts only when a limit is set, and once it is reached the rest becomes the last
            // range. c passes the end only after an empty match at the end.
            if (f.b > 0 && ++e >= f.b || c > f.a.length) {
                // This range may be empty, for example when b equals the length after a trailing
                // match.
                d = b..f.a.lastIndex
                c = -1
            } else {
                val match = f.c(f.a, c)
                if (match == null) {
                    d = b..f.a.lastIndex
                    c = -1
                } else {
                    val (index, length) = match
                    d = b until index
                    b = index + length
                    // If match was empty, incrementing search start to avoid getting stuck
                    c = b + if (length == 0) 1 else 0
                }
            }
            a_3 = 1
        }
    }

    override fun hasNext(): Boolean {
        if (a_3 == -1)
            a()
        return a_3 == 1
    }

    override fun next(): IntRange {
        if (a_3 == -1)
            a()
        if (a_3 == 0)
            throw NoSuchElementException()
        val result = d as IntRange
        // Clean next to avoid keeping reference on yielded instance
        d = null
        // Reset so that the following hasNext or next computes a new range.
        a_3 = -1
        return result
    }
}
