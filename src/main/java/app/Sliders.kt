package app

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalThemeColors

/** The app's slider: material3's with the given [colors]. */
@Composable
fun Slider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit, steps: Int, valueRange: ClosedFloatingPointRange<Float>, colors: SliderColors) =
    Slider(value, onValueChange, modifier, steps = steps, valueRange = valueRange, colors = colors)

/** A slider's colours: its thumb and active track in the theme's accent colour. */
@Composable
fun themedTrackColors(): SliderColors = LocalThemeColors.current.accentColor().let { SliderDefaults.colors(thumbColor = it, activeTrackColor = it) }
