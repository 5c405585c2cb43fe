/*
 * Holds the composables and helpers for the playback UI: the mini player bar, a circular dial that
 * picks a value by angle, the detail top bar, a progress feed, a tooltip button and the library
 * pager. Playback state comes from PlaybackViewModel or PlaybackStateHolder flows, collected with
 * the lifecycle. CircularDial records its size and center while drawing. Its gesture handlers pass
 * those holders to isWithinRadius and reportAngle, which turn a touch into a value out of 7200.
 * ProgressListener and rememberPlayPosition both go through rememberSmoothPosition, which
 * extrapolates the position frame by frame between updates and returns the raw position while
 * paused.
 */
package remix.myplayer.ui.widget.app

import android.graphics.Color
import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import cover.SongCover
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import remix.myplayer.R
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.misc.Library
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.util.ext.noRippleClickable
import remix.myplayer.viewmodel.MultiSelectUiState
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.detailViewModel
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.playbackViewModel
import remix.myplayer.viewmodel.settings.SettingsViewModel
import remix.myplayer.viewmodel.settingsViewModel
import theme.LocalThemeColors
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

// ==================== 播放栏 ====================

@Composable
fun MiniPlayerBar(
    modifier: Modifier = Modifier,
    viewModel: PlaybackViewModel = playbackViewModel(),
) {
    // Taps, long presses and the swipe handler all act on this view model, and its anchor also
    // keys swipedUp below.
    val detailViewModel = detailViewModel()
    // open() is a suspend function, so gesture callbacks launch it in this scope, which is
    // cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The bar recomposes on each playback state emission, and collection pauses while the
    // lifecycle is below STARTED.
    val state by viewModel.playbackState.collectAsStateWithLifecycle()
    // The same source is handed to the bar's click and to both icon clicks below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    val isLongPressed = remember { mutableStateOf(false) }
    // Theme colours supply the bar's background and decide the icon tint below.
    val themeColors = LocalThemeColors.current
    // Keyed on the anchor's settled value, so each time the now-playing layer settles the flag is
    // recreated as false.
    val swipedUp = remember(detailViewModel.anchor.settledValue) { mutableStateOf(false) }

    // Size and colour apply whether or not the song is valid; the gesture modifier is appended
    // after semantics.
    val barModifier = modifier
        .fillMaxWidth()
        .height(72.dp)
        .background(themeColors.primary)

    // 只有当前歌曲有效时才响应手势
    val gestureModifier = if (state.song.valid()) {
        Modifier
            .noRippleClickable(interactionSource) {
                // 点击进入详情
                coroutineScope.launch { detailViewModel.open() }
            }
            // Outside the detector below, which takes the touch first.
            .pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = {
                        isLongPressed.value = true
                    },
                )
            }
            .pointerInput(Unit) {
                // Both a tap and a long press open the detail view: this detector takes the touch
                // before the detectors outside it, and noRippleClickable answers the semantics click.
                // isPressed is true only while a finger stays down.
                detectTapGestures(
                    onTap = { coroutineScope.launch { detailViewModel.open() } },
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onLongPress = {
                        coroutineScope.launch { detailViewModel.open() }
                    },
                )
            }
            // A swipe up opens the now-playing layer, once until it settles again.
            .pointerInput(Unit) {
                // onVerticalDrag receives each drag's change and vertical delta.
                // PointerDragHandler is given the scope to launch work in, the swipedUp holder and
                // the view model.
                detectVerticalDragGestures(onVerticalDrag = PointerDragHandler(coroutineScope, swipedUp, detailViewModel))
            }
    } else {
        // With no valid song, the bar still shows the cover, text and controls but takes no taps,
        // long presses or swipes on its body.
        Modifier
    }

    // Role.Button is set on the whole row so accessibility services announce it as one button.
    Row(
        modifier = barModifier
            .semantics { role = Role.Button }
            .then(gestureModifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SongCover takes the song from the state, so the cover changes with each track.
        SongCover(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(48.dp),
            song = state.song,
        )

        // weight(1f) gives the text column whatever width the cover and controls leave, because
        // weighted children are measured after the others.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            PrimaryText(state.song.title, fontSize = 16.sp)
            Spacer(modifier = Modifier.height(2.dp))
            SecondaryText(state.song.artist, fontSize = 14.sp)
        }

        // The controls sit outside the weighted column, so they keep their own size.
        Row(
            modifier = Modifier.padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icons are dark on a light theme and white otherwise, so they stay readable on the
            // bar.
            val tintColor = ComposeColor(
                Color.parseColor(if (themeColors.isLightTheme) "#323334" else "#FFFFFF"),
            )

            // The drawable switches with isPlaying, and a click toggles playback through
            // PlaybackController without checking the state here.
            Icon(
                painter = painterResource(
                    id = if (state.isPlaying) R.drawable.selector_playbar_btn_pause
                    else R.drawable.selector_playbar_btn_play,
                ),
                contentDescription = "PlayPause",
                modifier = Modifier
                    .noRippleClickable(interactionSource) { PlaybackController.playOrPause() }
                    .padding(end = 16.dp),
                tint = tintColor,
            )
            // Next goes straight to PlaybackController. The play-pause and next clicks have their
            // own handlers, so they work even when the bar's body gestures are off.
            Icon(
                painter = painterResource(id = R.drawable.selector_playbar_btn_next),
                contentDescription = "Next",
                modifier = Modifier.noRippleClickable(interactionSource) { PlaybackController.next() },
                tint = tintColor,
            )
        }
    }
}

// ==================== 圆形进度 ====================

@Composable
fun CircularDial(
    modifier: Modifier,
    strokeWidth: Dp = 4.dp,
    thumbRadius: Dp = 8.dp,
    max: Int = 7200,
    progress: Int,
    onProgressChange: (Int, Int) -> Unit,
) {
    // The arc starts at -90° (12 o'clock) to match reportAngle's zero. It sweeps progress / 7200
    // of a turn, so 1800 gives 90°.
    val themeColors = LocalThemeColors.current
    // These holders start at zero and are filled on the first draw, so a touch before then sees a
    // zero size and center.
    val centerOffset = remember { mutableStateOf(Offset.Zero) }
    val layoutSize = remember { mutableStateOf(Size.Zero) }
    // Converted once in composition so both gesture lambdas can compare pixel distances with it.
    val thumbRadiusPx = with(LocalDensity.current) { thumbRadius.toPx() }
    // True only while a drag that began near the ring is in progress.
    val pressed = remember { mutableStateOf(false) }

    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                // A single tap near the ring jumps straight to that angle.
                detectTapGestures { offset ->
                    if (isWithinRadius(thumbRadiusPx, layoutSize, centerOffset, offset)) {
                        // reportAngle returns nothing. The chosen value reaches the caller only
                        // through onProgressChange, and the arc moves only when the caller passes
                        // it back as progress.
                        reportAngle(onProgressChange, centerOffset, offset)
                    }
                }
            }
            .pointerInput(Unit) {
                // A drag reports angles only if it began near the ring. pressed is cleared on end
                // and cancel, so the next drag starts unarmed.
                detectDragGestures(
                    onDragStart = { offset ->
                        pressed.value = isWithinRadius(thumbRadiusPx, layoutSize, centerOffset, offset)
                    },
                    onDragEnd = { pressed.value = false },
                    onDragCancel = { pressed.value = false },
                ) { change, _ ->
                    if (pressed.value) {
                        // change.position is in the canvas's own coordinates, the same space as
                        // the recorded center.
                        reportAngle(onProgressChange, centerOffset, change.position)
                    }
                }
            },
    ) {
        // Size and center are recorded during draw and read by the gesture handlers through these
        // holders. The pointerInput blocks are keyed on Unit and never restart, so they could not
        // see new values otherwise.
        layoutSize.value = size
        centerOffset.value = center

        // The same pixel stroke width is used for the background ring and the arc, so the two line
        // up.
        val strokePx = strokeWidth.toPx()
        // Only the width is used, so the ring is sized as if the canvas were square. It is inset
        // by the thumb radius from the edge.
        val radius = size.width / 2 - thumbRadius.toPx()

        // Background circle
        drawCircle(
            color = themeColors.themeColor.copy(alpha = 0.3f),
            radius = radius,
            center = center,
            style = Stroke(width = strokePx),
        )

        // Progress arc
        drawArc(
            color = themeColors.themeColor,
            startAngle = -90f,
            sweepAngle = progress / 7200f * 360f,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = Size(radius * 2, radius * 2),
            style = Stroke(width = strokePx),
        )
    }
}

/**
 * Animated up-arrow button that fades and scales in or out together as visible changes, with fixed
 * end and bottom padding.
 */
@Composable
fun FadeInOutButton(
    visible: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.padding(end = 38.dp, bottom = 80.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        IconButton(onClick = onClick) {
            Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
        }
    }
}

// ==================== 顶部栏 ====================

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailTopBar(
    state: MultiSelectUiState,
    scrollBehavior: TopAppBarScrollBehavior,
    model: APlayerModel? = null,
    onMoreClick: (() -> Unit)? = null,
) {
    val libraryViewModel = libraryViewModel()
    val detailViewModel = detailViewModel()
    val settingsViewModel = settingsViewModel()
    val playbackViewModel = playbackViewModel()
    val themeColors = LocalThemeColors.current
    // Content is black on a light primary colour and white otherwise. The explicit icon tints
    // override the icon content colour set below.
    val contentColor = if (themeColors.isPrimaryLight) ComposeColor.Black else ComposeColor.White
    val coroutineScope = rememberCoroutineScope()

    // Container and scrolled container are both themeColor, so scrolling does not change the bar's
    // colour.
    TopAppBar(
        title = {
            Text(text = state.title, color = contentColor)
        },
        navigationIcon = {
            IconButton(onClick = { detailViewModel.back() }) {
                // Back goes through detailViewModel.back(), not the navigation controller.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        },
        actions = {
            IconButton(onClick = { onMoreClick?.invoke() }) {
                // When onMoreClick is null, the button is still shown and tapping it does nothing.
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = themeColors.themeColor,
            scrolledContainerColor = themeColors.themeColor,
            navigationIconContentColor = ComposeColor.White,
            titleContentColor = ComposeColor.White,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Fills all available space on a light grey background. The text also fills the box, so it starts
 * at the top-left inside the padding rather than sitting centered.
 */
@Composable
fun TitleText(
    data: String,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.LightGray)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The bottom padding adds 16 dp under the text on top of the box's own 16 dp padding.
        Text(
            text = data,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxSize(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

// ==================== 进度条监听 ====================

@Composable
fun ProgressListener(
    content: @Composable (position: Long, duration: Long) -> Unit,
) {
    // Reads PlaybackStateHolder's flows directly instead of going through a view model.
    val state by PlaybackStateHolder.playbackState.collectAsStateWithLifecycle()
    // The smoothed value adds elapsed milliseconds to progress.position, so position and duration
    // are taken to be in milliseconds.
    val progress by PlaybackStateHolder.progress.collectAsStateWithLifecycle()

    // 播放中使用平滑后的进度
    val computedTime = rememberSmoothPosition(
        position = progress.position,
        duration = progress.duration,
        isPlaying = state.isPlaying,
        speed = state.speed,
    )

    if (state.song.valid()) {
        // Nothing is emitted while no valid song is loaded. When paused, the raw position is
        // passed instead of the smoothed one.
        content(if (!state.isPlaying) progress.position else computedTime, progress.duration)
    }
}

// ==================== 带提示的按钮 ====================

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipIconButton(
    textRes: Int,
    iconRes: Int,
    tint: ComposeColor,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The tooltip shows textRes in a plain Material tooltip placed by the default position
    // provider.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                Text(text = stringResource(textRes))
            }
        },
        state = rememberTooltipState(),
    ) {
        // Clicking calls onClick. A supplied content slot replaces the default icon, while the
        // tooltip still shows textRes.
        IconButton(onClick = onClick) {
            if (content != null) {
                content()
            } else {
                // The default icon's content description is the same string as the tooltip text.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = stringResource(textRes),
                    tint = tint,
                )
            }
        }
    }
}

// ==================== Pager ====================

@Composable
fun AppPager(
    modifier: Modifier,
    libraries: List<Library>,
    pagerState: PagerState,
    events: SharedFlow<*>,
    settingsViewModel: SettingsViewModel = settingsViewModel(),
) {
    // One neighbouring page stays composed on each side. Pages index libraries directly, so the
    // pager's page count must not exceed libraries.size.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = 1,
    ) { page ->
        LibraryPagerPage(
            libraries,
            events,
        ).invoke(this, page)
    }

    // 更新 settingsViewModel 中的 page 状态
    LaunchedEffect(pagerState.currentPage) {
        // This runs again each time currentPage changes.
        settingsViewModel.updatePage(libraries, pagerState, pagerState.currentPage)
    }
}

// ==================== Helper 函数 ====================

// 将触点相对圆心的角度换算为 0~7200，12 点方向为 0，顺时针增加
fun reportAngle(
    onProgressChange: (Int, Int) -> Unit,
    centerOffset: MutableState<Offset>,
    position: Offset,
) {
    // atan2 takes y first, and both arguments are offsets from the recorded center, so a touch to
    // the right of the center on its horizontal line gives 0. The later toInt truncates, so the
    // exact 12 o'clock angle, -π/2, maps to 0 and not to 7200.
    val angle = atan2(
        (position.y - centerOffset.value.y).toDouble(),
        (position.x - centerOffset.value.x).toDouble(),
    )
    // atan2 works in screen space, where y points down, so 0 is 3 o'clock, -π/2 is 12 o'clock and
    // angles grow clockwise. Adding π/2, plus a full turn for the slice left of 12 o'clock, maps
    // every result into [0, 2π). For example, 3 o'clock gives 1800, 6 o'clock gives 3600, 9
    // o'clock (angle π) gives 5400, and a point just left of 12 o'clock gives nearly 7200. The
    // total passed back is always 7200.
    onProgressChange(
        ((angle + if (angle >= -PI / 2) PI / 2 else PI / 2 + 2 * PI) / (2 * PI) * 7200).toInt(),
        7200,
    )
}

// 触点是否落在圆环附近
fun isWithinRadius(
    thumbRadius: Float,
    layoutSize: MutableState<Size>,
    centerOffset: MutableState<Offset>,
    position: Offset,
): Boolean {
    // This is the same ring radius the Canvas draws with, width / 2 minus the thumb radius, so hit
    // testing follows the drawn ring.
    val ringRadius = layoutSize.value.width / 2 - thumbRadius
    // Squared offsets; the square root of their sum below is the touch's distance from the center.
    val dx = (position.x - centerOffset.value.x).toDouble().pow(2.0)
    val dy = (position.y - centerOffset.value.y).toDouble().pow(2.0)
    // Only a lower bound is checked. A point passes when its distance from the center is at least
    // width / 2 - 2 * thumbRadius, so anything on or outside the inner edge of the ring counts. For
    // example, width 200 px and thumbRadius 16 px put the ring at 84 px and accept distances from 68
    // px. While the size is still zero the threshold is negative and every point passes.
    return sqrt(dy + dx) >= ringRadius - thumbRadius
}

/** rememberSmoothPosition under the name that the lock screen calls. */
@Composable
fun rememberPlayPosition(position: Long, duration: Long, isPlaying: Boolean, speed: Float) = rememberSmoothPosition(position, duration, isPlaying, speed)

/**
 * Extrapolates the playback position between updates. It records a base position and a clock time
 * whenever position, isPlaying or speed changes. Then, on every frame while playing, it adds the
 * elapsed time scaled by speed and clamps the result to 0..duration.
 */
@Composable
fun rememberSmoothPosition(
    position: Long,
    duration: Long,
    isPlaying: Boolean,
    speed: Float,
): Long {
    // The last reported position, which extrapolation starts from.
    val basePosition = remember { mutableLongStateOf(position) }
    // elapsedRealtime at the last rebase; it holds 0 only until the rebase effect first runs.
    val baseTime = remember { mutableLongStateOf(0L) }
    // The value returned while playing, rewritten every frame.
    val smoothPosition = remember { mutableLongStateOf(position) }

    // 进度更新时重新对齐基准
    LaunchedEffect(position, isPlaying, speed) {
        // Rebasing on every new position restarts extrapolation from the reported value, so drift
        // does not carry over past a report.
        basePosition.longValue = position
        // elapsedRealtime keeps counting through deep sleep and is not changed by wall-clock
        // adjustments.
        baseTime.longValue = SystemClock.elapsedRealtime()
        // Setting smoothPosition here shows the new position at once instead of after the next
        // frame.
        smoothPosition.longValue = position
    }

    // 播放中按帧推算当前位置
    LaunchedEffect(isPlaying, speed, duration, 0L) {
        // isPlaying is a captured parameter. When it is false the loop never starts, and when it
        // is true the loop runs until a key change cancels the effect.
        while (isPlaying) {
            // Suspending for a frame paces the loop to the display. Without it the while loop
            // would never suspend and would block the thread it runs on.
            withFrameMillis { }
            // Wall time since the last rebase, scaled by speed, is added to the base position. For
            // example, base 10,000 ms with 500 ms elapsed at speed 1.5 gives 10,750 ms. Two
            // separate clamps yield 0 for a negative duration, where coerceIn would throw.
            val elapsed = SystemClock.elapsedRealtime() - baseTime.longValue
            smoothPosition.longValue = (basePosition.longValue + (elapsed * speed).toLong())
                .coerceAtMost(duration)
                .coerceAtLeast(0L)
        }
    }

    // When paused, the caller's position is returned as is, so a leftover extrapolated value is
    // never shown.
    return if (isPlaying) smoothPosition.longValue else position
}
