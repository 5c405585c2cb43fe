/*
 * Reserves a placeholder in text, and getSize must run first: it marks the span laid out, captures
 * the paint's font metrics and sizes the span, while draw paints nothing. The line metrics passed
 * in are overwritten with the paint's own and then stretched so the line fits the placeholder
 * height. Reading height before layout is reported as an invalid state.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import checks.Checks
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
  @JvmField
  var width = 0
  var height = 0
    get() {
      if (!laidOut) {
        Checks.invalidState("PlaceholderSpan is not laid out yet.")
      }
      return field
    }
    private set

  @JvmField
  var laidOut = false

  /**
   * Set only in getSize, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var fontMetrics: FontMetricsInt

  override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?): Int {
    laidOut = true
    paint.textSize

    this.fontMetrics = paint.fontMetricsInt
    // Metrics whose descent does not exceed their ascent are rejected as invalid.
    if (fontMetrics.descent <= fontMetrics.ascent) {
      Checks.invalidArgument("Invalid fontMetrics: line height can not be negative.")
    }

    // Both sizes come out as 0, so the span reports zero width.
    width = ceil(0f).toInt()
    height = ceil(0f).toInt()

    if (fm != null) {
      fm.ascent = fontMetrics.ascent
      fm.descent = fontMetrics.descent
      fm.leading = fontMetrics.leading

      // Make the line at least as tall as the placeholder.
      if (fm.ascent > -height) {
        fm.ascent = -height
      }

      // Widening top and bottom keeps the line's outer extent around the adjusted ascent and
      // descent.
      fm.top = min(fontMetrics.top, fm.ascent)
      fm.bottom = max(fontMetrics.bottom, fm.descent)
    }
    if (!laidOut) {
      Checks.invalidState("PlaceholderSpan is not laid out yet.")
    }
    return width
  }

  override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
  }
}
