// Stand-in for an R8-merged click action under an obfuscated name: the play-mode button's, which shows
// the next mode's message and sends command 6 (lazy/E_2's last case) and shows the next mode in state.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.lazy.E_2
import androidx.compose.runtime.MutableIntState

class z_2(private val mode: Int, private val state: MutableIntState) : () -> Any? {
    override fun invoke(): Any? {
        E_2(mode, 3).invoke()
        state.intValue = if (mode == 3) 1 else mode + 1
        return Unit
    }
}
