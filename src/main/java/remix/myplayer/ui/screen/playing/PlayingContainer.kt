/*
 * Wraps the now-playing screen in a full-size column whose background depends on the theme and the
 * settings. PlayingBackground picks the brush: a flat text-colour fill in a dark theme; otherwise
 * a gradient to the disk colour, starting from the primary colour or from the cover's animated
 * average colour; or no brush at all. PlayingContainer draws that brush behind the navigation bar
 * too and pads the content clear of the bar, adding extra bottom space in multi-window mode.
 */
package remix.myplayer.ui.screen.playing

import android.os.Build

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import remix.myplayer.R
import remix.myplayer.viewmodel.nowPlayingViewModel
import remix.myplayer.viewmodel.settingModel
import theme.LocalThemeColors

/**
 * The least bottom space kept in multi-window mode; the navigation bar's height counts toward it.
 */
val MultiWindowInset = 24.dp

/**
 * Lays out [content] as a column over [brush], padded above the navigation bar; a null brush draws
 * no background.
 */
@Composable
fun PlayingContainer(
    brush: Brush?,
    content: @Composable () -> Unit
) {
    // Multi-window mode is read only on API 24 and up, where Activity.isInMultiWindowMode exists.
    // Without an activity it counts as not in multi-window mode.
    val activity = LocalActivity.current
    val inMultiWindowMode =
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = LocalConfiguration.current
            // Keyed on the configuration, so entering or leaving split screen re-reads the flag
            // instead of keeping the first value.
            remember(activity, configuration) {
                activity.isInMultiWindowMode
            }
        } else {
            false
        }
    val insets = WindowInsets.navigationBars
    val density = LocalDensity.current
    // Converted to dp so it can be subtracted from MultiWindowInset. A 16dp bar leaves 8dp of
    // extra padding, and a 48dp bar leaves 0dp.
    val navigationBarHeight = with(density) { insets.getBottom(density).toDp() }
    // In multi-window mode keep at least MultiWindowInset of space at the bottom
    val bottomPadding = if (inMultiWindowMode) {
        (MultiWindowInset - navigationBarHeight).coerceAtLeast(0.dp)
    } else {
        0.dp
    }
    // The background is drawn before navigationBarsPadding, so the brush also fills the area
    // behind the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(if (brush != null) Modifier.background(brush) else Modifier)
            .navigationBarsPadding()
            .padding(bottom = bottomPadding)
    ) {
        content()
    }
}

/**
 * Chooses the now-playing brush from the theme and the playing-background setting, then wraps
 * [content] in PlayingContainer with it.
 */
@Composable
fun PlayingBackground(
    content: @Composable () -> Unit
) {
    // Collected with the lifecycle, so a change of background type recomposes this while it is
    // visible.
    val settingsState by settingModel().uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val themeColors = LocalThemeColors.current
    // Used only when the theme leaves the disk colour attribute unset.
    val fallbackColor = (if (themeColors.isLightTheme) Color.Black else Color.White).value.toInt()
    val typedValue = context.theme.obtainStyledAttributes(
        intArrayOf(R.attr.theme_default_disk_display_color)
    )
    // The TypedArray is recycled even if getColor throws.
    val defaultDayDiskColor = try {
        // Index 0 is the only attribute requested above.
        typedValue.getColor(0, fallbackColor)
    } finally {
        typedValue.recycle()
    }
    val diskColor = Color(defaultDayDiskColor)

    // A dark theme ignores the background setting. Two equal stops give a flat fill in the text
    // color.
    if (!themeColors.isLightTheme) {
        val themeColor = themeColors.getTextColor()
        PlayingContainer(
            brush = Brush.linearGradient(
                colors = listOf(themeColor, themeColor)
            ), content = content
        )
        // Returning here keeps the setting-based branches below from composing a second container.
        return
    }

    // Type 0 is a static gradient, 1 follows the cover's average color, and any other value draws
    // no background.
    when (settingsState.playingBackgroundType.value) {
        0 ->
            PlayingContainer(
                brush = Brush.linearGradient(
                    colors = listOf(
                        themeColors.primary, diskColor
                    )
                ), content = content
            )

        1 -> {
            val nowPlaying by nowPlayingViewModel().uiState.collectAsStateWithLifecycle()
            // The animation restarts from diskColor whenever diskColor changes.
            val animateAverageColor = remember(diskColor) {
                // Starting at diskColor makes the first frame a flat gradient until the cover
                // colour arrives.
                Animatable(diskColor)
            }
            // The first stop is read from the Animatable on each recomposition, so every animation
            // frame redraws the brush.
            PlayingContainer(
                brush = Brush.linearGradient(
                    colors = listOf(animateAverageColor.value, diskColor)
                ), content = content
            )
            // Runs again for every new nowPlaying. An Unspecified average color animates back to
            // diskColor.
            LaunchedEffect(nowPlaying, diskColor) {
                val averageColor = nowPlaying.avgColor
                animateAverageColor.animateTo(
                    if (averageColor == Color.Unspecified) diskColor else averageColor
                )
            }
        }

        else -> PlayingContainer(brush = null, content = content)
    }
}
