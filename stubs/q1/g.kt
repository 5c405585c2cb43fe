// Stand-ins for media3's DefaultBandwidthMeter (g; c.a are its listeners) and an entry of its listener
// list (c_2: b the listener, c released) under obfuscated names. The real player's release removes its
// own listener; no other is added here.
package q1

import java.util.concurrent.CopyOnWriteArrayList

class g {
    @JvmField val c = Listeners()

    class Listeners {
        @JvmField val a = CopyOnWriteArrayList<c_2>()
    }
}

class c_2(@JvmField val b: Any?) {
    @JvmField var c = false
}
