/*
 * Runs one of five actions chosen by a, with b as an integer operand and c as the object each
 * branch casts to its own type. Cases 0 and 1 run three g calls and then call arg.a for a run of
 * indices starting at b. Case 2 inserts a collection into a list. Case 3 updates the LineBounds
 * entry at b only when its position or height has really changed. Any other value of a saves a
 * chosen language and restarts ComposeActivity.
 */
package androidx.compose.foundation.lazy

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.grid.y_2
import androidx.compose.foundation.lazy.layout.Q_2
import androidx.compose.runtime.snapshots.g
import androidx.compose.runtime.snapshots.q_2
import androidx.compose.ui.layout.w_2
import kotlin.math.abs
import remix.myplayer.helper.LanguageHelper
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.ui.screen.playing.LineBounds

class A_2(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    /**
     * Holds the same fields in a different parameter order, so callers can pass c before b.
     */
    constructor(c: Any?, b: Int, a: Int) : this(b, c, a)

    override fun invoke(arg: Any?): Any? = when (a) {
        0 -> {
            arg as Q_2; val parent = (c as D_2).a
            val snapshot = g.a(); val observer = snapshot?.e()
            g.e(snapshot, g.b(snapshot), observer)
            // -1 means no explicit count was given; fall back to 2
            for (index in b until b + (if (arg.a == -1) 2 else arg.a)) arg.a(index)
            Unit
        }

        1 -> {
            arg as Q_2; val parent = (c as y_2).a
            val snapshot = g.a(); val observer = snapshot?.e()
            g.e(snapshot, g.b(snapshot), observer)
            for (index in b until b + (if (arg.a == -1) 2 else arg.a)) arg.a(index)
            Unit
        }

        // Inserts all of c at position b and shifts later elements right; invoke returns the
        // Boolean from addAll.
        2 -> (arg as MutableList<Any>).addAll(b, c as Collection<Any>)
        3 -> {
            arg as w_2
            // Keeps only the low 32 bits and reads them as Float bits; a null result falls back to
            // 0L, so top becomes 0f.
            val top = Float.fromBits(((arg.i()?.n(arg, 0L) ?: 0L) and 0xffffffffL).toInt())
            val height = (0xffffffffL and arg.M()).toInt().toFloat()
            val oldLineBounds = c as q_2<LineBounds?>
            val oldBounds = oldLineBounds[b]
            // Writes only when there is no entry or a value moved by more than 0.5; a stored top
            // of 10.0 stays for 10.3 but is replaced for 10.6.
            if (
                oldBounds == null ||
                abs(oldBounds.top - top) > 0.5f ||
                abs(oldBounds.height - height) > 0.5f
            ) oldLineBounds[b] = LineBounds(top, height)
            Unit
        }

        else -> {
            val oldIndex = arg as Int

            // Does nothing when the chosen index equals b.
            if (b != oldIndex) (c as Context).run {
                // commit() writes synchronously, so the value is stored before the restart below.
                getSharedPreferences("Setting", 0)
                    .edit().putInt("language", oldIndex).commit()

                LanguageHelper.currentLanguage = oldIndex
                LanguageHelper.applyLanguage(this)
                Intent(this, ComposeActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    // CLEAR_TASK together with NEW_TASK makes ComposeActivity the root of a fresh
                    // task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivity(it) }
            }
            Unit
        }
    }
}
