// Stand-ins for media3's Timeline (T_2) and Timeline.Window (L_2) under obfuscated names: o() is
// getWindowCount, n() and m() getWindow, p() isEmpty; a window's c is its media item.
package androidx.media3.common

class L_2 {
    @JvmField val real = Timeline.Window()
    lateinit var c: y_2
}

class T_2(@JvmField val real: Timeline) {
    fun o() = real.windowCount
    fun p() = real.isEmpty
    fun n(index: Int, window: L_2) = m(index, window, 0L)
    fun m(index: Int, window: L_2, defaultPositionProjectionUs: Long) = window.apply {
        this@T_2.real.getWindow(index, this.real, defaultPositionProjectionUs)
        c = y_2(this.real.mediaItem)
    }
}
