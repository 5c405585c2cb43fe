/*
 * Orders comparable values by an order flag: ASC compares a to b, and any other flag compares b to
 * a, so DESCENDING puts the largest first. reversed returns the shared opposite instance instead
 * of wrapping this one, so reversing twice gives ASCENDING or DESCENDING again.
 */
package app.sort

import java.util.Comparator

class OrderComparator(@JvmField val order: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (order) {
            ASC -> {
                a.compareTo(b)
            }

            else -> {
                b.compareTo(a)
            }
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return when (order) {
            ASC -> {
                DESCENDING
            }

            else -> {
                ASCENDING
            }
        }
    }

    companion object {
        const val ASC = 0
        const val DESC = 1

        @JvmField
        val ASCENDING: Comparator<Comparable<Any>> = OrderComparator(ASC)

        @JvmField
        val DESCENDING: Comparator<Comparable<Any>> = OrderComparator(DESC)
    }
}
