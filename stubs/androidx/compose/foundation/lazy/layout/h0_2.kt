// Stand-in for media3's DefaultRenderersFactory under an obfuscated name: b is the extension renderer
// mode.
package androidx.compose.foundation.lazy.layout

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

class h0_2(private val context: Context) {
    @JvmField var b = 0

    fun real() = DefaultRenderersFactory(context).setExtensionRendererMode(b)
}
