/*
 * Works out the size of a box-style layout from its children and returns a result that later
 * places them. c takes the scope t, the children list and the packed constraints l. It calls each
 * child's b with constraints and reads the a_3 and b fields of each result, comparing them with
 * the minimum width and height of l. It then returns z_2.m with the chosen width, height and a q_2
 * or r_2 object that places the children using alignment. Children whose m_2 data has b set do not
 * get the incoming constraints; they get the box size once that size is known. equals and hashCode
 * compare both constructor values, and the four extent methods forward to z_2.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.P_2
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.layout.T_2
import androidx.compose.ui.layout.h0_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.layout.z_2
import constraints.ConstraintBuilders
import constraints.ConstraintChecks
import constraints.ConstraintValues
import kotlin.jvm.internal.Ref

/**
 * alignment is read only by the placement objects built in c. propagateMinConstraints only decides
 * whether l2 keeps the minimum part of l.
 */
public class BoxMeasurePolicy(
    public val alignment: androidx.compose.ui.g,
    public val propagateMinConstraints: Boolean
) : Q_2 {
    override fun c(
        t: T_2,
        list: List<P_2>,
        l: Long
    ): S_2 {
        // With no children the size is the minimum width and height of l, so constraints allowing
        // 0 to 300 wide give a width of 0.
        if (list.isEmpty()) {
            return z_2.m(
                t,
                ConstraintValues.minWidth(l),
                ConstraintValues.minHeight(l),
                androidx.compose.foundation.e0_2(2)
            )
        }
        // Children get no minimum size unless it is propagated to them
        val l2 = if (!this.propagateMinConstraints) l and 0x1fffffffcL.inv() else l
        val coreType = list.size
        // A single child takes a shorter path that needs no array or refs, and it returns a q_2
        // placement object instead of r_2.
        if (coreType == 1) {
            val p2 = list.get(0)
            val childData: m_2? = p2.h() as? m_2
            val h0Var: h0_2
            val max: Int
            val max2: Int
            // A flagged child makes the box exactly the minimum of l. The child gets fixed
            // constraints of that size, built by passing the width twice and the height twice.
            if (childData != null && childData.b) {
                max = ConstraintValues.minWidth(l)
                max2 = ConstraintValues.minHeight(l)
                val width = ConstraintValues.minWidth(l)
                val height = ConstraintValues.minHeight(l)
                if (!(height >= 0 && width >= 0)) {
                    ConstraintChecks.fail("width and height must be >= 0")
                }
                h0Var = p2.b(
                    ConstraintBuilders.build(
                        width,
                        width,
                        height,
                        height
                    )
                )
            } else {
                val h0Var2: h0_2 = p2.b(l2)
                // Otherwise the box grows to the child's a_3 and b but never drops below the
                // minimum of l. With a minimum width of 100, an a_3 of 60 gives 100 and an a_3 of
                // 140 gives 140.
                max = Math.max(ConstraintValues.minWidth(l), h0Var2.a_3)
                max2 = Math.max(ConstraintValues.minHeight(l), h0Var2.b)
                h0Var = h0Var2
            }
            return z_2.m(
                t,
                max,
                max2,
                q_2(
                    h0Var,
                    p2,
                    t,
                    max,
                    max2,
                    this
                )
            )
        }
        // There is one slot per child index. After both loops every slot is filled, because each
        // child either goes through the first loop or carries the flag that the second loop
        // checks.
        val arrayOfNulls = arrayOfNulls<h0_2>(list.size)
        val intRef = Ref.IntRef()
        intRef.element = ConstraintValues.minWidth(l)
        val intRef2 = Ref.IntRef()
        intRef2.element = ConstraintValues.minHeight(l)
        var i2 = 0
        // First pass: unflagged children get l2 and raise the running width and height. Flagged
        // children only set i2, so that the second pass runs.
        for (i in 0..list.size - 1) {
            val p = list.get(i)
            val childData2 = p.h() as? m_2
            val measureFirst = (childData2 == null || !childData2.b)
            if (measureFirst) {
                val h0Var3 = p.b(l2)
                arrayOfNulls[i] = h0Var3
                intRef.element = Math.max(intRef.element, h0Var3.a_3)
                intRef2.element = Math.max(intRef2.element, h0Var3.b)
                continue
            }
            i2 = 1
        }
        // Children that match the parent size are measured once the box size is known
        if (i2 != 0) {
            // An unbounded running size (Integer.MAX_VALUE) gives 0 as the lower bound instead.
            // For example, a running width of 120 gives 120 for both width values passed to
            // create.
            val max3 = if (intRef.element != Integer.MAX_VALUE) intRef.element else 0
            val max4 = if (intRef2.element != Integer.MAX_VALUE) intRef2.element else 0
            val of2 =
                ConstraintBuilders.create(max3, intRef.element, max4, intRef2.element)
            for (j in 0..list.size - 1) {
                val p2 = list.get(j)
                val childData3 = p2.h() as? m_2
                val matchesParent = (childData3 != null && childData3.b)
                if (matchesParent) {
                    arrayOfNulls[j] = p2.b(of2)
                }
            }
        }
        // The IntRefs themselves, not their current values, go into r_2, whose mode 0 reads
        // element only when it runs.
        return z_2.m(
            t,
            intRef.element,
            intRef2.element,
            r_2(
                arrayOfNulls,
                list,
                t,
                intRef,
                intRef2,
                this,
                0
            )
        )
    }

    /**
     * Uses the Boolean hash values 1231 and 1237. Equal policies therefore hash equally, since
     * equals compares the same two fields.
     */
    override fun hashCode(): Int {
        return this.alignment.hashCode() * 31 + (if (this.propagateMinConstraints) 1231 else 1237)
    }

    override fun equals(equals: Any?): Boolean {
        if (this === equals) return true
        if (equals !is BoxMeasurePolicy) return false
        if (this.alignment != equals.alignment) return false
        if (this.propagateMinConstraints != equals.propagateMinConstraints) return false
        return true
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=${alignment}, propagateMinConstraints=${propagateMinConstraints})"
    }

    /**
     * The four extent methods each forward to a different z_2 helper, passing this policy with the
     * scope, children and extent unchanged.
     */
    override fun d(
        scope: s_2,
        list: List<P_2>,
        extent: Int
    ): Int {
        return z_2.e(this, scope, list, extent)
    }

    override fun f(
        scope: s_2,
        list: List<P_2>,
        extent: Int
    ): Int {
        return z_2.k(this, scope, list, extent)
    }

    override fun h(
        scope: s_2,
        list: List<P_2>,
        extent: Int
    ): Int {
        return z_2.b(this, scope, list, extent)
    }

    override fun a(
        scope: s_2,
        list: List<P_2>,
        extent: Int
    ): Int {
        return z_2.h(this, scope, list, extent)
    }
}
