// Stand-ins for media3's media sources under obfuscated names: S_2 is ProgressiveMediaSource.Factory (d()
// creates a source), T_2 a MediaSource, Z_2 DefaultShuffleOrder (b the shuffled indexes, c each index's
// place among them).
package n1

import androidx.media3.common.Timeline
import androidx.media3.common.y_2
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import java.util.Random

class S_2(factory: DataSource.Factory) {
    private val real = ProgressiveMediaSource.Factory(factory)

    fun d(mediaItem: y_2) = T_2(real.createMediaSource(mediaItem.real))
}

class T_2(@JvmField val real: MediaSource)

class Z_2(@JvmField val real: ShuffleOrder) {
    @JvmField val b = IntArray(real.length).also { order ->
        var index = real.firstIndex
        for (i in order.indices) { order[i] = index; index = real.getNextIndex(index) }
    }
    @JvmField val c = IntArray(b.size).also { places -> b.forEachIndexed { place, index -> places[index] = place } }

    constructor(length: Int) : this(ShuffleOrder.DefaultShuffleOrder(length))
    /**
     * Seeds a new Random with random.nextLong(); media3's DefaultShuffleOrder(int[], Random) keeps
     * the given Random, so later inserted items may shuffle differently here.
     */
    constructor(shuffledIndices: IntArray, random: Random) : this(ShuffleOrder.DefaultShuffleOrder(shuffledIndices, random.nextLong()))

    companion object {
        /** The order the timeline gives its windows in with shuffling on. */
        @JvmStatic fun of(timeline: Timeline): Z_2 {
            val order = IntArray(timeline.windowCount)
            var index = timeline.getFirstWindowIndex(true)
            for (i in order.indices) { order[i] = index; index = timeline.getNextWindowIndex(index, 0, true) }
            return Z_2(order, Random(0))
        }
    }
}
