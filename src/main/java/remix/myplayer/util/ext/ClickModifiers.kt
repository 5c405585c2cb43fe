package remix.myplayer.util.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    clickable(interactionSource, indication = null, onClick = onClick)
