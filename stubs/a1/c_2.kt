// Stand-in for media3's CueGroup under an obfuscated name: b is the empty group.
package a1

import androidx.media3.common.text.CueGroup

class c_2(@JvmField val real: CueGroup) {
    companion object {
        @JvmField val b = c_2(CueGroup.EMPTY_TIME_ZERO)
    }
}
