// Stand-in for media3's ExoPlayer.Builder under an obfuscated name: r tells whether a player was built.
package androidx.media3.exoplayer

import android.content.Context
import androidx.compose.foundation.lazy.layout.h0_2

class o_2(@JvmField val context: Context, @JvmField val renderersFactory: h0_2) {
    @JvmField var r = false
}
