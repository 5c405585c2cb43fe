/*
 * Draws a circular progress ring from a count of elapsed seconds and stores the canvas centre and
 * size in two shared states on every draw pass. A faint full circle sits under an arc and a dot,
 * and the arc and dot share one angle derived from a 7200-second full turn.
 */
package remix.myplayer.ui.widget.app

import O7.a_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

internal class ProgressArcDrawer(
    private val colorScheme: a_2,
    private val strokeWidth: Dp,
    private val elapsedSeconds: Int,
    private val dotSize: Dp,
    private val centerState: MutableState<Offset>,
    private val sizeState: MutableState<Size>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // 记录圆心与画布尺寸，供外部换算使用
        centerState.value = scope.center
        sizeState.value = scope.size

        // 底圈：半透明满圆
        scope.drawCircle(
            color = colorScheme.b.copy(alpha = 0.24f),
            style = Stroke(width = with(scope) { strokeWidth.toPx() })
        )
        // 进度弧：从 12 点钟方向顺时针，7200 秒对应一整圈
        val total = 7200.0
        // For example, 1800 seconds gives 360 × 1800 / 7200 = 90 degrees, a quarter turn ending at
        // three o'clock; anything above 7200 asks for a sweep over 360.
        val arcSweep = (360.0 * elapsedSeconds / total).toFloat()
        scope.drawArc(
            color = colorScheme.b,
            startAngle = -90f,
            sweepAngle = arcSweep,
            useCenter = false,
            style = Stroke(width = with(scope) { strokeWidth.toPx() }, cap = StrokeCap.Round)
        )
        // 弧端圆点：以画布宽度的一半为半径定位
        val dotRadius = with(scope) { dotSize.toPx() }
        // This is the same fraction in radians. Using sin for x and -cos for y puts zero at the
        // top, because screen y grows downward; for example, 1800 s gives π/2, which places the
        // dot at centre.x + width/2.
        val angle = elapsedSeconds * Math.PI * 2 / total
        scope.drawCircle(
            color = colorScheme.b,
            radius = dotRadius,
            center = Offset(
                x = (sin(angle) * scope.size.width / 2 + scope.center.x).toFloat(),
                y = (-cos(angle) * scope.size.width / 2 + scope.center.y).toFloat()
            ),
            style = Fill
        )
    }
}
