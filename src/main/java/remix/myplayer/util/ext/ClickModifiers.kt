package remix.myplayer.util.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    clickable(interactionSource, indication = null, onClick = onClick)

/** A list item's click: with the ripple unless [ripple] is false. */
@Composable
fun Modifier.clickableItem(ripple: Boolean = true, onClick: () -> Unit): Modifier =
    if (ripple) clickable(onClick = onClick) else clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)

/** A click with the ripple. */
@Composable
fun Modifier.customClickable(onClick: () -> Unit): Modifier = clickableItem(true, onClick)

/** A click without the ripple. */
@Composable
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = clickableItem(false, onClick)

/** A click with the ripple only if [rippleEnabled]. */
@Composable
fun Modifier.clickable(rippleEnabled: Boolean, onClick: () -> Unit): Modifier = clickableItem(rippleEnabled, onClick)

/** A button's click, with a bounded ripple if [bounded]; no click while [disabled]. */
@Composable
fun Modifier.clickableState(bounded: Boolean, disabled: Boolean, onClick: () -> Unit): Modifier =
    clickable(remember { MutableInteractionSource() }, ripple(bounded), !disabled, onClick = onClick)

/** An icon's box: its content centred. */
@Composable
fun IconBox(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier, contentAlignment = Alignment.Center) { content() }
