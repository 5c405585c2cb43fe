/*
 * Extrapolates a playback position between updates. When paused, it copies the base position once
 * and returns; when playing, it loops on the frame clock until its coroutine is cancelled.
 * syncSmoothPosition can reset the base position and base time it reads, so the loop picks up new
 * anchors without restarting.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * 每帧按 speed 从 basePosition 外推播放位置并写入 smoothPosition；
 * intervalMs > 0 时按该间隔节流。未播放时直接与 basePosition 同步。
 */
internal suspend fun runSmoothPositionLoop(
    isPlaying: Boolean,
    intervalMs: Long,
    speed: Float,
    duration: Long,
    basePosition: MutableLongState,
    smoothPosition: MutableLongState,
    baseTimeNs: MutableLongState
) {
    if (!isPlaying) {
        smoothPosition.longValue = basePosition.longValue
        return
    }
    var lastEmitNs = 0L
    while (currentCoroutineContext().isActive) {
        val now = withFrameNanos { it }
        // 按 intervalMs 节流（intervalMs > 0 才有效）
        if (intervalMs <= 0L || lastEmitNs == 0L || now - lastEmitNs >= intervalMs * 1_000_000L) {
            if (intervalMs > 0L) lastEmitNs = now

            // 纳秒差换算为毫秒后乘以播放速度
            val raw = basePosition.longValue + ((now - baseTimeNs.longValue) / 1_000_000L * speed).toLong()
            smoothPosition.longValue = if (duration > 0L) {
                raw.coerceIn(0L, duration)
            } else {
                raw.coerceAtLeast(0L)
            }
        }
    }
}
