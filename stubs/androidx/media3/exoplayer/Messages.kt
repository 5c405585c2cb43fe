// Stand-ins for small classes of media3's ExoPlayerImpl under obfuscated names: H_2 the message that
// moves media items (a from, b to, c new from, d the shuffle order), p0_2 the task that turns the wake
// (kind 0) or wifi (kind 1) lock on or off, s_2 the volume event.
package androidx.media3.exoplayer

import n1.Z_2

class H_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Z_2)

/**
 * run ignores enabled and stayAwake, only reapplying the wake mode.
 */
class p0_2(@JvmField val kind: Int, private val lock: D_2.Lock, private val enabled: Boolean, private val stayAwake: Boolean) : Runnable {
    override fun run() = lock.apply()
}

class s_2(@JvmField val volume: Float)
