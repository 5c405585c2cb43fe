/*
 * Draws one lyric line in Compose. KaraokeLyricText chooses between plain text and
 * LyricWidgetRichText, and LyricWidgetRichText colours a karaoke line word by word from a possibly
 * fractional count of sung words.
 */
package remix.myplayer.ui.widget.lyric

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import remix.myplayer.lyric.KaraokeLyricLine
import remix.myplayer.lyric.LyricLine

/**
 * A highlighted lyric line: in [highlightColor], or for a karaoke line with a [progress] (words sung),
 * its sung words in [highlightColor] and the rest in [normalColor].
 */
@Composable
fun LyricWidgetRichText(highlightColor: Color, normalColor: Color, textSize: TextUnit, progress: Double?, line: LyricLine) {
    val text = buildAnnotatedString {
        // With no progress, or with a line that has no words, the whole content is drawn in the
        // highlight colour.
        if (progress == null || line !is KaraokeLyricLine) {
            withStyle(SpanStyle(highlightColor)) { append(line.content) }
        } else {
            // index < progress compares an Int with a Double, so a progress of 2.5 highlights
            // words 0, 1 and 2, and the fourth word onward stays normal. Only each word's second
            // element is appended to the text.
            line.words.forEachIndexed { index, word ->
                withStyle(SpanStyle(if (index < progress) highlightColor else normalColor)) { append(word.second) }
            }
        }
    }
    Text(text, fontSize = textSize, textAlign = TextAlign.Center)
}

/**
 * The lock screen's current line: a karaoke line's sung words ([progress] of them) in [highlightColor],
 * another line in [highlightColor] once begun; nothing without a line.
 */
@Composable
fun KaraokeLyricText(highlightColor: Color, normalColor: Color, textSize: TextUnit, singleLine: Boolean, progress: Double?, line: LyricLine?) {
    if (line == null) return
    // A progress of 0, or no progress at all, counts as not begun, so such a line is drawn in
    // normalColor.
    val begun = progress != null && progress > 0
    if (line is KaraokeLyricLine && begun) LyricWidgetRichText(highlightColor, normalColor, textSize, progress, line)
    else Text(line.content, color = if (begun) highlightColor else normalColor, fontSize = textSize, textAlign = TextAlign.Center, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
}
