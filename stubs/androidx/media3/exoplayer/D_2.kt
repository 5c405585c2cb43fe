// Stand-in for media3's ExoPlayerImpl under its obfuscated name, around the real ExoPlayer (real). The
// decompiled ExoPlayback reads the player's internal fields and sends its internal messages; here the
// fields that it reads show the real player's state, the ones that it only writes back are plain values,
// and its internal messages (l.h: 7 release, 19 move items, 31 audio attributes, 32 volume) and the lock
// tasks reach the real player. Its listener set (m) adds real listeners; the real player sends the events.
package androidx.media3.exoplayer

import android.os.Handler
import android.view.Surface
import androidx.media3.common.C.WAKE_MODE_LOCAL
import androidx.media3.common.C.WAKE_MODE_NETWORK
import androidx.media3.common.C.WAKE_MODE_NONE
import androidx.media3.common.L_2
import androidx.media3.common.T_2
import androidx.media3.common.c_2
import androidx.media3.common.H_2 as Listener
import b1.f_2
import b1.v_2
import n1.Z_2

class D_2(builder: o_2) {
    @JvmField val real: ExoPlayer = ExoPlayer.Builder(builder.context, builder.renderersFactory.real()).build()

    /** The window that the base player reads the timeline with. */
    @JvmField val a = L_2()
    @JvmField val m = Listeners()
    @JvmField val l = Internal()
    @JvmField var Y = false
    @JvmField var S = c_2(real.audioAttributes)
    @JvmField var F = 0
    @JvmField var P: Surface? = null
    @JvmField val z = Lock()
    @JvmField val A = Lock()
    @JvmField val C = SessionId()
    @JvmField val y = NoisyReceiver()
    @JvmField val j = v_2(Handler(real.applicationLooper))
    @JvmField val s = Collector()
    @JvmField val u = q1.g()

    // The media source holders: one per item, in playlist order.
    val p: MutableList<Any> get() = MutableList(real.mediaItemCount) { it }
    val E: Boolean get() = real.shuffleModeEnabled
    var K: Z_2
        get() = Z_2.of(real.currentTimeline)
        set(value) = real.setShuffleOrder(value.real)
    /**
     * The setter drops its value; the volume changes only through message 32 on l.h.
     */
    var T: Float
        get() = real.volume
        set(_) {}
    var k0: Info
        get() = Info(real.playbackState, real.playWhenReady, real.playbackSuppressionReason)
        set(_) {}

    // The real player checks the thread in each call.
    fun X() {}

    fun U(reason: Int, playWhenReady: Boolean) = real.setPlayWhenReady(playWhenReady)
    // Renderer messages: the audio attributes reach the renderers through message 31.
    fun N(trackType: Int, messageType: Int, payload: Any?) {}
    fun B() = T_2(real.currentTimeline)
    fun u() = B()
    fun c() = real.mediaItemCount
    fun y() = real.currentMediaItemIndex
    /**
     * C and v ignore info and read the player's current state.
     */
    fun C(info: Info) = real.currentMediaItemIndex
    fun v(info: Info) = real.contentPosition
    fun D(): Long = real.duration
    fun z(): Long = real.currentPosition
    fun E(oldTimeline: T_2, newTimeline: T_2, index: Int, positionMs: Long): Any? = null
    fun I(info: Info, timeline: T_2, position: Any?) = info
    // The real player reports its own playback info.
    fun V(info: Info, operationAcks: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, oldIndex: Int) {}
    fun O(sources: List<n1.T_2>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) =
        if (resetPosition) real.setMediaSources(sources.map { it.real }, true)
        else real.setMediaSources(sources.map { it.real }, startIndex, startPositionMs)
    fun K() = real.prepare()
    fun r(index: Int, sources: List<n1.T_2>) = real.addMediaSources(index, sources.map { it.real })
    fun P(repeatMode: Int) { real.repeatMode = repeatMode }
    fun Q(shuffleModeEnabled: Boolean) { real.shuffleModeEnabled = shuffleModeEnabled }
    fun R(order: Z_2) = real.setShuffleOrder(order.real)

    /** The playback info: e the state, l play when ready, n the suppression reason. */
    class Info(@JvmField val e: Int, @JvmField val l: Boolean, @JvmField val n: Int) {
        @JvmField val b: Any? = null
        @JvmField val p = false
        @JvmField var q = 0L
        @JvmField val s = 0L
        @JvmField var r = 0L
        fun a() = this
        fun c(periodId: Any?) = this
    }

    inner class Listeners {
        fun a(listener: Listener) = real.addListener(Listener.Adapter(listener))
        fun b() {}
        /**
         * Only a registers anything; b to e do nothing, and events come from the player through
         * Listener.Adapter.
         */
        fun c(event: Int, action: Any?) {}
        fun d() {}
        fun e(event: Int, action: Any?) {}
    }

    /** The internal player: h its handler, H released, j its looper, p the clock, u the release timeout. */
    inner class Internal {
        @JvmField val h = v_2(Handler(real.applicationLooper) { handle(it); true })
        @JvmField var H = false
        @JvmField val j = real.playbackLooper
        @JvmField val p: Any? = null
        @JvmField val u = 500L

        private fun handle(message: android.os.Message) {
            // Other message numbers are dropped; 19 ignores the message's shuffle order d.
            when (message.what) {
                7 -> { real.release(); (message.obj as f_2).open() }
                19 -> (message.obj as H_2).let { real.moveMediaItems(it.a, it.b, it.c) }
                31 -> real.setAudioAttributes((message.obj as c_2).real, message.arg1 == 1)
                32 -> real.volume = message.obj as Float
            }
        }
    }

    /** A wake (z) or wifi (A) lock: c on, b its handler, d stay awake; both give the player's wake mode. */
    inner class Lock {
        @JvmField var c = false
        @JvmField val b = v_2(Handler(real.applicationLooper))
        @JvmField var d = false

        fun d(stayAwake: Boolean) { d = stayAwake }

        fun apply() = real.setWakeMode(if (A.c) WAKE_MODE_NETWORK else if (z.c) WAKE_MODE_LOCAL else WAKE_MODE_NONE)
    }

    /** Where the audio session id is read: e_3 on the application thread (c), f on the playback thread (b). */
    inner class SessionId {
        @JvmField val c = v_2(Handler(real.applicationLooper))
        @JvmField val b = v_2(Handler(real.playbackLooper))
        val e_3: Any get() = real.audioSessionId
        val f: Any get() = real.audioSessionId
    }

    /** The receiver of "audio becoming noisy": j() turns it off, as the real player's release does. */
    class NoisyReceiver {
        fun j() {}
    }

    /** The analytics collector: h its handler. */
    inner class Collector {
        @JvmField val h = v_2(Handler(real.applicationLooper))
    }

    companion object {
        /** The playback info with another state. */
        @JvmStatic fun H(info: Info, state: Int) = Info(state, info.l, info.n)
    }
}
