/*
 * Animates a Compose color toward a palette swatch's RGB value over 600 ms.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette

private suspend fun animateColorToSwatch(color: Animatable<Color, AnimationVector4D>, swatch: State<Palette.Swatch>) {
    // The swatch is read once, when the call starts, so later swatch changes need another call.
    color.animateTo(Color(swatch.value.rgb), tween(600))
}
