/*
 * Shows the font size setting row and a dialog in which a slider previews a scale between 0.85 and
 * 1.5 before it is saved. FontScaleSettingContent reads the stored scale from the settings view
 * model, shows it as a percentage and keeps the slider's value in local state. The dialog's
 * buttons decide whether that value is written, reset to 1 or dropped. FontScalePreview draws a
 * sample line sized by the preview scale relative to the scale already applied, a percentage
 * label, and the slider, whose moves flow back up through onValueChange.
 */
package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.Slider
import app.themedTrackColors
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import java.util.Locale
import kotlin.math.roundToInt
import remix.myplayer.R
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.ui.dialog.SettingDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.screen.setting.SettingItem
import remix.myplayer.viewmodel.settingsViewModel
import theme.LocalThemeColors

/**
 * 12.999999f rounds to 13, so this is 12. Read as Compose slider steps (stops between the ends),
 * 12 gives 14 positions 0.05 apart across 0.85..1.5.
 */
val sliderSteps = 12.999999f.roundToInt() - 1

@Composable
fun FontScaleSettingContent() {
    val viewModel = settingsViewModel()
    // Collected with the lifecycle, so a new fontScale from the view model recomposes the row and
    // the summary follows it.
    val state by viewModel.settings.collectAsStateWithLifecycle()
    // The stored scale goes through snapScale before it is shown and before it seeds the dialog.
    val currentScale = AppPreferences.fontScaleSetting.snapScale(state.general.fontScale)
    // Starts hidden; only the row's click shows it.
    val dialogState = rememberDialogState(false)

    // This is remembered without a key, so it keeps whatever a cancelled dialog left. The click
    // handler below resets it to the stored scale before showing.
    var sliderValue by remember { mutableFloatStateOf(currentScale) }
    // The summary formats the snapped scale as a whole percent with the default locale, so a
    // snapped value of 0.9 reads as 90%.
    SettingItem(
        title = stringResource(R.string.appearance_font_size),
        summary =
            String.format(
                Locale.getDefault(),
                "%.0f%%",
                AppPreferences.fontScaleSetting.snapScale(currentScale) * 100,
            ),
        onClick = {
            sliderValue = currentScale
            dialogState.show()
        },
    )
    // Only confirm writes sliderValue through setFontScale. Default sets the preview to 1f but
    // still needs confirm, and cancel leaves the stored scale as it was.
    SettingDialog(
        dialogState = dialogState,
        titleRes = R.string.appearance_font_size,
        content = {
            FontScalePreview(
                fontScale = currentScale,
                previewScale = sliderValue,
                onValueChange = { sliderValue = it },
            )
        },
        positiveRes = R.string.confirm,
        onPositive = { viewModel.setFontScale(sliderValue) },
        neutralRes = R.string.default_value,
        onNeutral = { sliderValue = 1f },
        negativeRes = R.string.cancel,
    )
}

/**
 * Stateless: the caller owns previewScale and receives every slider move through onValueChange.
 * fontScale is the scale already in effect and is used only to cancel it out of the sample's size.
 */
@Composable
fun FontScalePreview(
    fontScale: Float,
    previewScale: Float,
    onValueChange: (Float) -> Unit,
) {
    // Theme colours supply the slider's tick colours below.
    val colors = LocalThemeColors.current
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween puts the sample at the start of the row and the percentage at the end.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Dividing by the applied fontScale sizes the sample relative to the scale already in
            // effect. For example, applied 1.2 and preview 1.5 gives 16 * 1.5 / 1.2 = 20sp.
            // fontScale must not be zero.
            PrimaryText(
                text = stringResource(R.string.appearance_font_size_sample),
                fontSize = (16f * previewScale / fontScale).sp,
                maxLines = Int.MAX_VALUE,
            )
            // Shows the snapped preview as a whole percent, so 1.15 shows as 115, using the
            // default locale's digits.
            SecondaryText(
                text =
                    String.format(
                        Locale.getDefault(),
                        "%.0f%%",
                        AppPreferences.fontScaleSetting.snapScale(previewScale) * 100,
                    ),
                fontSize = 14.sp,
            )
        }

        // With valueRange 0.85..1.5 and sliderSteps stops, the Default button's 1f is one of the
        // slider positions, since 1 = 0.85 + 3 × 0.05. Both tick colours are the primary colour,
        // so stops look the same on either side of the thumb.
        Slider(
            modifier = Modifier.fillMaxWidth(1f).height(32.dp),
            value = previewScale,
            onValueChange = onValueChange,
            steps = sliderSteps,
            valueRange = 0.85f..1.5f,
            colors =
                themedTrackColors().copy(
                    activeTickColor = colors.primary,
                    inactiveTickColor = colors.primary,
                ),
        )
    }
}
