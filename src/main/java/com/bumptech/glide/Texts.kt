package com.bumptech.glide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.LocalThemeColors

/** Primary text of a row, in the theme's text colour: one line unless [maxLines] says more. */
@Composable
fun PrimaryText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 14.sp, color: Color = LocalThemeColors.current.textColor, maxLines: Int = 1) =
    Text(text, modifier, color = color, fontSize = fontSize, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

/** Secondary one-line text of a row, in the theme's secondary text colour. */
@Composable
fun SecondaryText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp) =
    Text(text, modifier, color = LocalThemeColors.current.textColor.copy(alpha = 0.6f), fontSize = fontSize, maxLines = 1, overflow = TextOverflow.Ellipsis)
