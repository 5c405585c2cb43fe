// Stand-in for an R8-merged helper under an obfuscated name: c0() is the application's context.
package S

import android.content.Context

object c_2 {
    @JvmStatic fun c0(): Context = remix.myplayer.App.context
}
