/*
 * Stacks the navigation content under a full-screen player layer that slides vertically between
 * two anchors, which are measured from the root's height. One value drives the layer's position,
 * its alpha and the content's complementary alpha: interpolateOffset blends the view model's drag
 * offset with predictive-back progress. The anchors are set only when the size changes, so until
 * the first measurement the offset stays NaN and the fallback to maxOffset applies. Dragging and
 * both back handlers follow the derived expanded flag.
 */
package remix.myplayer.ui

import android.os.Build
import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import remix.myplayer.ui.nav.AppNavGraph
import remix.myplayer.ui.screen.playing.PlayingToggle
import remix.myplayer.viewmodel.PlayingScreenValue
import remix.myplayer.viewmodel.detailViewModel
import ui.theme.ThemeColors

/**
 * 根 Composable：底层承载导航内容，上层是可竖直拖动的播放层。
 *
 * 播放层展开时才启用拖动与返回处理：Android 13 及以上使用预见式返回，以下使用普通返回。
 * 播放层的偏移见 [interpolateOffset]。
 */
@Composable
fun AppScaffold() {
    val detailVM = detailViewModel()
    val scope = rememberCoroutineScope()
    // The view model gets this composition's scope on every recomposition. Animations it launches
    // there are cancelled when the scaffold leaves composition.
    detailVM.animationScope = scope

    // 播放层的最大偏移（像素），量得实际尺寸前先用一个较大的初始值。
    val maxOffset = remember { mutableFloatStateOf(10000f) }
    // The drag state lives in the view model, so its offset survives recomposition. The remembered
    // lambdas below use it as their key.
    val anchor = detailVM.anchor
    // 预见式返回手势的进度（0..1）。
    val backProgress = remember { mutableFloatStateOf(0f) }
    val playerExpanded = remember {
        // A NaN offset compares false, so dragging and back handling stay off until anchors exist.
        derivedStateOf { anchor.offset < anchor.anchors.maxPosition() }
    }

    // The root's measured height becomes both the collapsed anchor and the divisor for both fades.
    // The lambda is remembered per anchor, so a new one is not installed on every recomposition.
    Box(
        Modifier
            .fillMaxSize()
            .background(ThemeColors.current.dividerColor)
            .onSizeChanged(remember<(IntSize) -> Unit>(anchor) {
                { size ->
                    maxOffset.floatValue = size.height.toFloat()
                    // The layer lies below the screen when collapsed and covers it when expanded.
                    anchor.updateAnchors(DraggableAnchors {
                        PlayingScreenValue.Collapsed at maxOffset.floatValue
                        PlayingScreenValue.Expanded at 0f
                    })
                }
            })
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(anchor) {
                    {
                        // Content fades in as the layer moves down: offset 0 hides it, and offset
                        // at max shows it fully.
                        alpha = interpolateOffset(anchor, maxOffset, backProgress) / maxOffset.floatValue
                    }
                })
        ) {
            AppNavGraph()
        }

        // The lambda form of offset reads the values during placement, so drag and back progress
        // move the layer without recomposing it.
        Box(
            Modifier
                .fillMaxSize()
                .offset(remember<Density.() -> IntOffset>(anchor) {
                    {
                        IntOffset(0, interpolateOffset(anchor, maxOffset, backProgress).roundToInt())
                    }
                })
                .anchoredDraggable(
                    state = anchor,
                    orientation = Orientation.Vertical,
                    enabled = playerExpanded.value,
                    flingBehavior = AnchoredDraggableDefaults.flingBehavior(
                        anchor,
                        animationSpec = spring(dampingRatio = 0.75f, stiffness = 400f)
                    )
                )
                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(anchor) {
                    {
                        // This is the complement of the content's alpha, so the two layers
                        // cross-fade.
                        alpha = 1f - interpolateOffset(anchor, maxOffset, backProgress) / maxOffset.floatValue
                    }
                })
        ) {
            // 预见式返回：Android 13 及以上。
            val predictiveBackEnabled =
                playerExpanded.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            // The SDK checks here and at the plain handler are exclusive, so only one back handler
            // is active at a time.
            PredictiveBackHandler(
                predictiveBackEnabled,
                remember<suspend (Flow<BackEventCompat>) -> Unit>(anchor) {
                    { backEvents ->
                        try {
                            // Each event's progress, from 0 to 1, pulls the drawn layer toward
                            // maxOffset through interpolateOffset. With a drag offset of 0 and a
                            // max of 2000, progress 0.3 draws the layer at 600 and sets the
                            // content alpha to 0.3.
                            backEvents.collect { backProgress.floatValue = it.progress }
                            // Reached only when the back gesture is committed and the flow
                            // completes; a cancelled gesture throws, which skips the collapse.
                            anchor.anchors.closestAnchor(anchor.anchors.maxPosition())?.let { anchor.animateTo(it) }
                        } finally {
                            // Runs on both commit and cancel, so the layer goes back to following
                            // the drag offset.
                            backProgress.floatValue = 0f
                        }
                    }
                }
            )

            // 普通返回：Android 13 以下。
            val canPopBack =
                playerExpanded.value && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            // Remembered with both scope and anchor as keys, so the callback is rebuilt only when
            // one of them changes.
            BackHandler(canPopBack, remember<() -> Unit>(scope, anchor) {
                {
                    scope.launch {
                        // The callback is not suspending, so the animation is launched in the
                        // composition scope.
                        anchor.anchors.closestAnchor(anchor.anchors.maxPosition())?.let { anchor.animateTo(it) }
                    }
                }
            })

            // The toggle is composed inside the draggable layer, so it moves and fades with that
            // layer.
            PlayingToggle(playerExpanded.value)
        }
    }
}

/**
 * 播放层当前应有的偏移：在拖动状态的偏移（尚无偏移时取 [maxOffset]）与 [maxOffset] 之间，
 * 按 [fraction] 线性插值。
 */
fun interpolateOffset(
    state: AnchoredDraggableState<*>,
    maxOffset: MutableFloatState,
    fraction: MutableFloatState
): Float {
    // Before the drag state has an offset it reports NaN, so the layer falls back to the fully
    // collapsed position. Example: offset 500, max 2000, fraction 0.5 gives 0.5 × 1500 + 500 =
    // 1250.
    val start = state.offset.takeIf { !it.isNaN() } ?: maxOffset.floatValue
    // A fraction of 0 returns the drag offset and a fraction of 1 returns maxOffset. A fully
    // advanced back gesture therefore draws the layer at the collapsed position before the
    // collapse animation moves the drag state there.
    return fraction.floatValue * (maxOffset.floatValue - start) + start
}
