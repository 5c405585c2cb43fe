// Stand-in for media3's ConditionVariable under an obfuscated name: the player's internal thread opens it
// when a message is done; c() waits for that up to a timeout and tells whether it was opened.
package b1

import androidx.media3.common.util.ConditionVariable

class f_2(clock: Any?) {
    /**
     * The clock argument is ignored; media3's ConditionVariable times block() with it.
     */
    private val real = ConditionVariable()

    fun open() = real.open()

    fun c(timeoutMs: Long) = real.block(timeoutMs)
}
