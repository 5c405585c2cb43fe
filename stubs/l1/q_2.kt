// Stand-in for media3's MediaCodecListCompat under an obfuscated name: b codec info at an index, f the
// count, e and h whether a feature is supported or required, l whether secure decoders are listed apart.
package l1

import android.media.MediaCodecInfo

interface q_2 {
    fun b(index: Int): MediaCodecInfo
    fun e(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
    fun f(): Int
    fun h(feature: String?, mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
    fun l(): Boolean
}
