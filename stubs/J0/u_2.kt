// Stand-in for an R8-merged task of media3's ExoPlayerImpl; kind 10 releases the analytics collector,
// which the real player's release does itself.
package J0

class u_2(@JvmField val collector: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
