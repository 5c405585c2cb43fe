// Stand-in for media3's SystemHandlerWrapper under an obfuscated name: a is the Handler; a(what, obj) and
// b() give a message whose b() sends it, c() posts. A message to a handler of the calling thread is
// handled at once, as the player's own thread would handle it at once.
package b1

import android.os.Handler
import android.os.Looper

class v_2(@JvmField val a: Handler) {
    fun a(what: Int, obj: Any?): Message = b().also { it.a = a.obtainMessage(what, obj) }

    fun c(runnable: Runnable) = a.post(runnable)

    class Message {
        @JvmField var a: android.os.Message? = null

        fun b() {
            val message = a!!
            // media3 always queues it; here a same-thread message runs before b() returns.
            if (message.target.looper == Looper.myLooper()) message.target.dispatchMessage(message) else message.sendToTarget()
        }
    }

    companion object {
        @JvmStatic fun b() = Message()
    }
}
