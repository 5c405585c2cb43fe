/*
 * Adds no leading margin and instead shifts drawing for the layout's last line when that line is
 * ellipsized. It does this by translating the canvas right by the sum of the ellipsis start and
 * end offsets from UiHelpers.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui.util.UiHelpers

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return
        val ellipsisCount = layout.getEllipsisCount(line)
        if(ellipsisCount> 0){
            val start = UiHelpers.ellipsisStartOffset(layout, line, paint)
            val ellipsisEllipsisTotalWidth = UiHelpers.ellipsisEndOffset(layout, line, paint) + start
            // A zero sum leaves the canvas untouched.
            if (ellipsisEllipsisTotalWidth != 0F) {
                canvas!!.translate(ellipsisEllipsisTotalWidth, 0F)
            }
        }
    }
}
