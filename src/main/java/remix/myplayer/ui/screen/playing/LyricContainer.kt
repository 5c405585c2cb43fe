/*
 * Shows the lyric lines in a vertically scrolling column that follows playback and also lets the
 * user browse. The playback position, shifted by lyricDelay, picks lyricIndex, the playing line,
 * and an effect scrolls that line's measured bounds to the middle of the viewport. Each line
 * writes its bounds into a snapshot list as it is laid out. When the nested scroll connection sets
 * isScrolling, isScrolled turns false, and the line under the viewport centre is highlighted with
 * its time text. When the flag clears, the view scrolls back to the playing line, and tapping a
 * line seeks to it.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import remix.myplayer.lyric.KaraokeLyricLine
import remix.myplayer.lyric.LyricLine
import remix.myplayer.ui.widget.lyric.LyricWidgetRichText
import remix.myplayer.util.ext.clickable
import remix.myplayer.viewmodel.playbackViewModel
import ui.theme.ThemeColors

/**
 * Shared by every line's scale animation: 400 ms, linear.
 */
val lyricScaleSpec = tween<Float>(400, easing = LinearEasing)

/**
 * Line times are compared directly with currentPosition and duration, so all of them must use the
 * same millisecond scale.
 */
@Composable
fun LyricContainer(
    modifier: Modifier,
    lyrics: List<LyricLine>,
    currentPosition: Long,
    duration: Long,
    lyricDelay: Long,
    fontSize: Float,
) {
    val playbackState by playbackViewModel().state.collectAsStateWithLifecycle()
    // A non-null position from the playback state wins over the passed-in currentPosition.
    // lyricDelay shifts every comparison, so at 10000 ms with a delay of 500 the lines are matched
    // as if playback were at 10500.
    val position = (playbackState.position ?: currentPosition) + lyricDelay

    // End of the last line, with the same delay shift as position.
    val endPosition = duration + lyricDelay
    val viewModel = playbackViewModel()

    val scrollState = rememberScrollState()
    // Reset to 0 whenever a new lyrics list arrives, and the position effect below then moves it
    // to the right line.
    var lyricIndex by remember(lyrics) { mutableIntStateOf(0) }
    val isScrolling = remember { mutableStateOf(false) }
    // True while following playback and false while browsing. It starts true, so the first frame
    // shows no browse marker.
    var isScrolled by remember { mutableStateOf(true) }
    // Height of the visible lyric area in px
    var containerHeight by remember { mutableIntStateOf(0) }

    val lineBounds = remember(lyrics) {
        // There is one slot per line, and each stays null until that line is laid out. It is keyed
        // on lyrics, so bounds from a previous list are never reused.
        SnapshotStateList<LineBounds?>().apply { repeat(lyrics.size) { add(null) } }
    }

    // Line in the middle of the viewport while the user browses the lyrics
    val currentIndex by remember(lyrics, isScrolled, containerHeight, scrollState) {
        // Re-evaluated when scrollState.value or a lineBounds entry changes. Readers recompose
        // only when the resulting index changes.
        derivedStateOf {
            if (isScrolled || lyrics.isEmpty()) {
                -1
            } else {
                // This is the viewport centre in content coordinates. A scroll of 300 with a
                // height of 800 gives 700.
                findLyricIndex(scrollState.value + containerHeight / 2f, lineBounds)
            }
        }
    }
    // The base is 15sp, so a fontSize of 1.2 gives 18sp.
    val textSize = (15f * fontSize).sp

    Box(modifier = modifier) {
        // onSizeChanged sits before verticalScroll, so it reports the viewport height rather than
        // the full content height. nestedScroll also sits outside the scroll, so the connection
        // sees its scroll deltas.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { containerHeight = it.height }
                .nestedScroll(remember { PanelNestedScrollConnection(isScrolling) })
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A half-height spacer lets the first line scroll to the middle. The spacer at the end
            // does the same for the last line.
            Spacer(
                modifier = Modifier.height(with(LocalDensity.current) { (containerHeight / 2).toDp() })
            )

            // Every line is composed eagerly inside the scrolling Column rather than in a lazy
            // list, so all lines get bounds.
            lyrics.forEachIndexed { index, line ->
                val isCurrent = index == lyricIndex
                // isSpace marks the line at the viewport centre while browsing, and isHighLight
                // combines it with the playing line.
                val isSpace = !isScrolled && index == currentIndex
                val isHighLight = isCurrent || isSpace
                // Each line has its own animation, so the old line shrinks back to 1 while the new
                // one grows to 1.2 over the same 400 ms.
                val scale by animateFloatAsState(
                    targetValue = if (isCurrent) 1.2f else 1f,
                    animationSpec = lyricScaleSpec
                )
                // The graphicsLayer is only added while the line is scaled away from 1.
                val scaleModifier = if (abs(scale - 1f) > 0.001f) {
                    Modifier.graphicsLayer(scaleX = scale, scaleY = scale)
                } else {
                    Modifier
                }
                // A tap seeks through seekToSafe with this line and sets isScrolled back to true,
                // which hides the browse marker.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .onGloballyPositioned { coordinates ->
                            val bounds = coordinates.boundsInParent()
                            // The bounds are in the Column's content coordinates, which include
                            // the top spacer. That keeps them comparable with scrollState.value +
                            // containerHeight / 2.
                            lineBounds[index] = LineBounds(bounds.top, bounds.height)
                        }
                        .clickable(rippleEnabled = false, onClick = {
                            viewModel.seekToSafe(line)
                            isScrolled = true
                        })
                        .padding(vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The scale is applied to this 5/6-width column through a graphics layer, so
                    // scaling does not change the layout bounds recorded on the outer Box.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(5 / 6f)
                            .then(scaleModifier),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With times 10000 and 14000 for this line and the next, the end is 14000.
                        // The last line ends at endPosition.
                        if (isHighLight) {
                            // The end is never before line.time, even if the next line's time or
                            // endPosition is earlier.
                            val lineEndPosition = max(
                                a = line.time,
                                b = lyrics.getOrNull(index + 1)?.time ?: endPosition
                            )
                            val highlightColor = ThemeColors.current.primaryVector
                            val normalColor = ThemeColors.current.textWhiteVector
                            // Karaoke progress is only shown for the playing line while not
                            // browsing. A null value renders the line without progress.
                            val progress = if (isScrolled && isCurrent && line is KaraokeLyricLine) {
                                // position is clamped into the line's span, so before startTime it
                                // counts as the start and past the end as the end.
                                line.progressAt(
                                    position.coerceIn(line.startTime, lineEndPosition),
                                    lineEndPosition
                                )
                            } else {
                                null
                            }
                            LyricWidgetRichText(highlightColor, normalColor, textSize, progress, line)
                        } else {
                            // Lines that are neither playing nor centred render as plain centred
                            // text at the same size.
                            Text(
                                text = line.content,
                                fontSize = textSize,
                                maxLines = Int.MAX_VALUE,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The translation keeps a fixed 15sp and does not follow fontSize.
                        if (!line.translation.isNullOrEmpty()) {
                            Text(
                                text = line.translation.orEmpty(),
                                fontSize = 15.sp,
                                maxLines = Int.MAX_VALUE,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            Spacer(
                modifier = Modifier.height(with(LocalDensity.current) { (containerHeight / 2).toDp() })
            )
        }

        // The time of the centred line is drawn over the right edge of the column, and only while
        // browsing.
        if (!isScrolled) {
            // currentIndex is -1 for an empty list, so the bounds check also covers that case.
            if (currentIndex >= 0 && currentIndex < lyrics.size) {
                Text(
                    text = lyrics[currentIndex].timeText,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                )
            }
        }
    }

    // Keep the current line in the middle of the viewport
    LaunchedEffect(lyricIndex, containerHeight, lineBounds.getOrNull(lyricIndex)) {
        // Skipped while a scroll is in progress so it does not fight the user's gesture. The
        // bounds key re-runs it once the line is first measured or its size changes.
        if (lyrics.isEmpty() || scrollState.isScrollInProgress) return@LaunchedEffect
        val bounds = lineBounds.getOrNull(lyricIndex) ?: return@LaunchedEffect
        // The scroll target puts the line's centre at the viewport's middle. With top 1000, bottom
        // 1100 and a height of 800, the target is 1050 - 400 = 650.
        scrollState.animateScrollTo(((bounds.top + bounds.bottom) / 2f - containerHeight / 2f).roundToInt())
    }

    // Runs on every position change. With line times 0, 5000 and 9000 and a position of 7000,
    // indexOfLast gives 1.
    LaunchedEffect(position, lyrics) {
        // This assumes the lines are sorted by time. Before the first line it yields -1 and
        // lyricIndex keeps its value.
        val index = lyrics.indexOfLast { it.time <= position }
        if (index >= 0 && index != lyricIndex) {
            lyricIndex = index
        }
    }

    LaunchedEffect(isScrolling.value) {
        // isScrolled is always the inverse of the isScrolling flag set by the nested scroll
        // connection.
        isScrolled = !isScrolling.value
    }

    // Return to the current line once the user stops scrolling
    LaunchedEffect(isScrolling.value) {
        // Only the change to not scrolling acts, and the start of a scroll returns here.
        if (isScrolling.value) return@LaunchedEffect
        val bounds = lineBounds.getOrNull(lyricIndex) ?: return@LaunchedEffect
        // Same centring formula as the effect above. That effect skips while a scroll is in
        // progress, so this one brings the playing line back once the gesture ends, even when
        // lyricIndex and its bounds are unchanged.
        scrollState.animateScrollTo(((bounds.top + bounds.bottom) / 2f - containerHeight / 2f).roundToInt())
    }
}

/**
 * Returns the first line containing the position, otherwise the line with the smallest gap. It
 * returns -1 if every slot is null or the list is empty.
 */
fun findLyricIndex(position: Float, lines: List<LineBounds?>): Int {
    // With bounds 0..100 and 200..300, a position of 250 returns 1 at once. A position of 150 is
    // 50 away from both, so the tie gives 0.
    var index = -1
    // Starting at infinity makes the first non-null slot always set index.
    var diff = Float.POSITIVE_INFINITY
    lines.fastForEachIndexed { idx, item ->
        item?.let {
            // 布局位置在屏幕内直接返回位置
            if (position in it.top..it.bottom) {
                // fastForEachIndexed is inline, so this returns from findLyricIndex itself.
                return idx
            }
            // 记录最小的偏移量
            val delta = if (position < it.top) {
                it.top - position
            } else {
                position - it.bottom
            }
            // The strict comparison sends a tie to the earlier line.
            if (delta < diff) {
                diff = delta
                index = idx
            }
        }
    }
    return index
}
