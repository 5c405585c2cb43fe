/*
 * Holds a hashing base class and a companion of static helpers for the UI layer. The base class
 * sends text, encoded with a charset the caller picks, and whole byte arrays into one ranged call
 * f(bytes, 0, size). The helpers cover numeric clamping, character tests, duration and float
 * formatting, and two values packed into one long. They also cover theme colour lookup, ellipsis
 * offsets and bidi-aware hit testing on android.text.Layout, and array splicing. Each composable
 * builder casts its Composer to ComposerImpl and folds per-argument change bits into a dirty mask.
 * It then either calls c.R() or emits content, and finally, when c.s() is non-null, stores a
 * restarter holding its arguments on that scope.
 */
package app.ui.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.gestures.j0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.foundation.lazy.D_2
import androidx.compose.foundation.lazy.G_2
import androidx.compose.foundation.o0_2
import androidx.compose.foundation.pager.E_2
import androidx.compose.foundation.text.input.internal.A_2
import androidx.compose.material3.N2
import androidx.compose.material3.R2
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.Q_2
import androidx.lifecycle.s0_2
import attrs.AttrResolver
import backpress.BackPressRestarter
import colors.ColorMath
import com.google.common.hash.F_2
import com.google.common.hash.m_2
import common.SharedUtils
import creation.ExtrasDefaults
import functions.Action0
import functions.Action1
import functions.Action2
import java.nio.charset.Charset
import java.util.ArrayList
import kotlin.math.abs
import lambdas.ComposableLambdas
import layoutguards.LayoutGuards
import listitem.ClickHandler
import listitem.ListItemRestarter
import ordering.Ordinal
import paragraphs.ParagraphInfo
import ranges.FloatBounds
import ranges.IntInterval
import ranges.IntSteps
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.repo.AudioRepository
import remix.myplayer.repo.AudioRepositoryImpl
import remix.myplayer.ui.screen.setting.SettingItems
import remix.myplayer.ui.widget.common.SliderRestarter
import remix.myplayer.ui.widget.common.SliderStyle
import remix.myplayer.ui.widget.common.SliderThumb
import remix.myplayer.ui.widget.common.TrackRestarter
import remix.myplayer.viewmodel.ViewModelAccessors
import remix.myplayer.viewmodel.settings.SettingsUiState
import rescompat.ColorResources
import restarters.IndexedRestarter
import segments.BoundaryFinder
import app.settings.SettingsAction
import shapes.CornerShapes
import shared.Outlines
import strings.StringResources
import tasks.QueuedTask
import tasks.TaskLane
import tasks.TaskScheduler
import textguards.TextGuards
import textlayout.CaretPositions
import textlayout.DirectionalRun
import textlayout.LineLayout
import ui.theme.AppTheme
import theme.ThemeLocals
import viewmodels.SharedViewModel
import viewmodels.SharedViewModelDefaults

/**
 * Subclasses supply consumeList, hashChar and the ranged f. Every char-sequence and whole-array
 * entry point here ends in a single f call with offset 0 and the full array length.
 */
abstract class UiHelpers : m_2 {
    abstract fun consumeList(list: ArrayList<*>)

    abstract fun hashChar(c: Char): m_2

    /**
     * The bytes depend on the charset: a character such as 'é' gives two bytes in UTF-8 but one in
     * ISO-8859-1, so the same text can hash differently.
     */
    override fun g(charSequence: CharSequence, charset: Charset): m_2 =
        hashBytes(charSequence.toString().toByteArray(charset))

    /**
     * Gives the same result as hashBytes; only the declared return type is wider.
     */
    override fun c(bArr: ByteArray): F_2 = hashBytes(bArr)

    /**
     * Forwards to g unchanged, so both charset entry points always agree for the same input.
     */
    override fun e(charSequence: CharSequence, charset: Charset): m_2 =
        g(charSequence, charset)

    /**
     * Covers the whole array; an empty array becomes f(bArr, 0, 0).
     */
    fun hashBytes(bArr: ByteArray): m_2 = f(bArr, 0, bArr.size)

    companion object {

        // Public mutable static slot that starts as null; any reader must null-check it.
        @JvmField
        var primaryVector: f_2? = null

        @JvmField
        var secondaryVector: f_2? = null

        // Starts null, like the two vector slots, and is shared by every user of the companion.
        @JvmField
        var renderThread: Thread? = null

        const val defaultFlags = 0

        @JvmStatic
        fun minFloat(f1: Float, f2: Float): Float = if (f1 > f2) f2 else f1

        // On a tie the first argument is returned.
        @JvmStatic
        fun minLong(l: Long, l2: Long): Long = if (l > l2) l2 else l

        // Returns f2 only when f1 < f2 holds, so the NaN handling mirrors minFloat: minFloat(NaN,
        // 1f) and maxFloat(NaN, 1f) both give NaN.
        @JvmStatic
        fun maxFloat(f1: Float, f2: Float): Float = if (f1 < f2) f2 else f1

        // On a tie the first argument is returned.
        @JvmStatic
        fun maxLong(l: Long, l2: Long): Long = if (l < l2) l2 else l

        // Checks the bounds before the value, so an empty range throws even when the value would
        // fit. Example: (5.0, 0.0, 3.0) gives 3.0, and (2.0, 3.0, 3.0) gives 3.0. A NaN value
        // fails both comparisons and comes back as NaN.
        @JvmStatic
        fun coerceInDouble(d: Double, d2: Double, d3: Double): Double = if (d2 > d3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $d3 is less than minimum $d2.")
        } else {
            if (d < d2) d2 else if (d > d3) d3 else d
        }

        // The same rules as the Double version in when form: (-1f, 0f, 1f) gives 0f. Bounds equal
        // to each other are allowed, and min > max throws.
        @JvmStatic
        fun coerceInFloat(f1: Float, f2: Float, f3: Float): Float = when {
            f2 > f3 -> throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $f3 is less than minimum $f2."
            )
            f1 < f2 -> f2
            f1 > f3 -> f3
            else -> f1
        }

        // Example: (7, 0, 5) gives 5 and (-2, 0, 5) gives 0. Equal bounds pin every input to that
        // one value.
        @JvmStatic
        fun coerceInInt(i: Int, i2: Int, i3: Int): Int = if (i2 > i3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $i3 is less than minimum $i2.")
        } else {
            if (i < i2) i2 else if (i > i3) i3 else i
        }

        // The Long twin of coerceInInt, with the same empty-range check first.
        @JvmStatic
        fun coerceInLong(j: Long, j2: Long, j3: Long): Long = if (j2 > j3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $j3 is less than minimum $j2.")
        } else {
            if (j < j2) j2 else if (j > j3) j3 else j
        }

        // Uses the range's own lessOrEqual instead of Float ordering. A value replaces the bound
        // only when it is strictly outside it, so a value that ties with a bound is returned as
        // given.
        @JvmStatic
        fun coerceInFloatRange(f1: Float?, range: FloatBounds): Comparable<*>? {
            // An empty range is rejected before any comparison, so even a null value leads to the
            // exception.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var value = f1
            val lower = range.lower
            // Strictly below the bound means value ≤ lower while lower ≤ value is false. The upper
            // bound is only checked when this fails.
            if (range.lessOrEqual(value, lower) && !range.lessOrEqual(lower, value)) {
                value = lower
            } else {
                val upper = range.upper
                if (range.lessOrEqual(upper, value) && !range.lessOrEqual(value, upper)) {
                    value = upper
                }
            }
            return value
        }

        /**
         * Compares two possibly null values. Nulls are considered less than non-null values.
         */
        @JvmStatic
        fun compareNullable(
            a: Comparable<Any>?,
            b: Comparable<Any>?,
        ): Int =
            when {
                (a === b) -> 0
                (a == null) -> -1
                (b == null) -> 1
                else -> a.compareTo(b)
            }

        @JvmStatic
        fun packedSizeOf(state: E_2): Long {
            // k() is widened to Long before the multiply. Only the product of o() and g(), with
            // g() read from state.d.d after a cast to m0_2, goes through SharedUtils.roundToWhole;
            // the cast throws if d.d is of another type.
            val pagesOffset = state.k().toLong() * state.o()
            return SharedUtils.roundToWhole((state.d.d as m0_2).g() * state.o()) + pagesOffset
        }

        @JvmStatic
        fun decimalDigitValue(c: Char): Int {
            // Character.digit in radix 10 also accepts non-ASCII decimal digits, so '٣'
            // (Arabic-Indic three) yields 3, not an exception.
            val digit = Character.digit(c.code, 10)
            // Character.digit returns -1 for anything that is not a digit, which turns into this
            // exception.
            if (digit < 0) {
                throw IllegalArgumentException("Char $c is not a decimal digit")
            }
            return digit
        }

        // Equal chars match even when ignoreCase is false. With ignoreCase, the dotless 'ı' and
        // 'i' both uppercase to 'I' and so count as equal.
        @JvmStatic
        fun charsEqualIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper1 = Character.toUpperCase(c1)
            val upper2 = Character.toUpperCase(c2)
            // The second test compares the lowercased forms of the uppercase chars, for letters
            // whose uppercase forms differ but whose lowercase forms agree.
            return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
        }

        // Takes nanoseconds and picks the unit from the magnitude, rounding half away from zero.
        // Each branch adds or subtracts half a unit before integer division truncates toward zero.
        // Example: 1_234_567 gives (1_234_567 + 500_000) / 1_000_000 = 1, so "1 ms", padded to "
        // 1 ms".
        @JvmStatic
        fun formatDuration(duration: Long): String {
            val sb = StringBuilder()
            when {
                duration <= -999500000L -> { // <= -0.9995s
                    // Subtracting half a second before truncating division rounds away from zero:
                    // -1_600_000_000 gives -2 s.
                    val valueSeconds = (duration - 500000000) / 1000000000
                    sb.append(valueSeconds).append(" s ")
                }

                duration <= -999500L -> { // <= -0.9995ms
                    val valueMillis = (duration - 500000) / 1000000
                    sb.append(valueMillis).append(" ms")
                }

                // Zero lands here: (0 - 500) / 1000 truncates to 0, giving "0 µs".
                duration <= 0 -> { // <= 0us
                    val valueMicros = (duration - 500) / 1000
                    sb.append(valueMicros).append(" \u00B5s")
                }

                // The cut at 999_500 instead of 1_000_000 keeps the rounded count below 1000:
                // 999_499 gives 999 µs, while 999_500 falls through and gives (999_500 + 500_000)
                // / 1_000_000 = 1 ms.
                duration < 999500 -> { // < 0.9995ms
                    val valueMicros = (duration + 500) / 1000
                    sb.append(valueMicros).append(" \u00B5s")
                }

                duration < 999500000 -> { // < 0.9995s
                    val valueMillis = (duration + 500000) / 1000000
                    sb.append(valueMillis).append(" ms")
                }

                else -> {
                    // The seconds text carries a trailing space, so "3 s " fills the same width as
                    // "3 ms". Example: 2_600_000_000 gives 3.
                    val valueSeconds = (duration + 500000000) / 1000000000
                    sb.append(valueSeconds).append(" s ")
                }
            }
            // %6s left-pads shorter text to six characters and never truncates longer text, such
            // as a large seconds count.
            return String.format("%6s", sb.toString())
        }

        /** Right edge stored for [offset] in a left/right position array starting at [lineStart]. */
        @JvmStatic
        fun endPosition(positions: FloatArray, offset: Int, lineStart: Int): Float =
            positions[(offset - lineStart) * 2 + 1]

        // Resolves the attribute against the view's own context; resolveOrThrow also receives the
        // view class's canonical name, which Java gives as null for local or anonymous classes.
        @JvmStatic
        fun resolveThemeColor(attr: Int, view: View): Int {
            val context = view.context
            val value = AttrResolver.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            // A non-zero resource id means the attribute points to a colour resource, which is
            // loaded. Otherwise the inline data word is used as the colour itself.
            return if (resourceId != 0) ColorResources.getColor(context, resourceId) else value.data
        }

        // Falls back to defaultColor only when resolve returns null; a resolved value is used even
        // when its data word is zero.
        @JvmStatic
        fun resolveColorOr(context: Context, attr: Int, defaultColor: Int): Int {
            val value = AttrResolver.resolve(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) ColorResources.getColor(context, resourceId) else value.data
            } else {
                null
            }
            return color ?: defaultColor
        }

        // Reads the theme local through c.k three times, between c.X and c.q(false). It uses the
        // primary colour for both colour slots and 12f for both size slots. The other colour comes
        // from the first hex string on light themes and the second otherwise.
        @JvmStatic
        fun sliderStyle(composer: Composer): SliderStyle {
            val c = composer as ComposerImpl
            c.X(-1578754957)
            val themeLocal = ThemeLocals.localTheme
            val size = 12f
            val style = SliderStyle(
                4,
                (c.k(themeLocal) as AppTheme).primaryColor,
                C.c(Color.parseColor(if ((c.k(themeLocal) as AppTheme).isLight()) "#ffe0e0e0" else "#ff424242")),
                size,
                size,
                CornerShapes.defaultShape,
                (c.k(themeLocal) as AppTheme).primaryColor,
            )
            c.q(false)
            return style
        }

        // Gives the extra horizontal shift for an ellipsized left-to-right line whose left edge is
        // negative; every other line gets 0. Example: lineLeft -20, width 100, ellipsis start at
        // 60, ellipsis 10 wide gives overset 90, so 20 + 10 = 30, or 20 + 5 = 25 when centred.
        @JvmStatic
        fun ellipsisStartOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            var overflowLeft = 0f

            // Only ellipsized left-to-right lines that start left of zero need an offset.
            if (layout.getEllipsisCount(line) > 0 &&
                layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0
            ) {
                // Width of the visible text plus the ellipsis.
                val ellipsisWidth = paint.measureText("\u2026")
                // The distance from the line's left edge to where the ellipsis begins; adding the
                // ellipsis glyph width gives the span actually drawn.
                var overset =
                    layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft

                overset += ellipsisWidth
                // Centred lines split the leftover width between both sides, so only half of it is
                // added; every other alignment adds all of it.
                overflowLeft = when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        abs(lineLeft) + (layout.width - overset) / 2f
                    }

                    else -> {
                        abs(lineLeft) + (layout.width - overset)
                    }
                }
            }

            return overflowLeft
        }

        // The right-to-left mirror of ellipsisStartOffset. It acts only when the line's right edge
        // is past the layout width, and its result is zero or negative. Example: width 100,
        // lineRight 120, ellipsis start at 40, ellipsis 10 gives overset 90, so -20 - 10 = -30, or
        // -25 when centred.
        @JvmStatic
        fun ellipsisEndOffset(layout: Layout, line: Int, paint: Paint): Float {
            var overflowRight = 0f

            // Check if the layout is RTL (right-to-left) to adjust offset calculation.
            if (layout.getEllipsisCount(line) > 0 &&
                layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                layout.getWidth() < layout.getLineRight(line)
            ) {
                // Measure the ellipsis width for RTL text.
                val ellipsisWidth = paint.measureText("\u2026")
                // Measured from the ellipsis start to the line's right edge, because right-to-left
                // text runs leftward from that edge.
                var overset = layout.getLineRight(line) -
                    layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))

                overset += ellipsisWidth
                overflowRight = when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        (layout.width - layout.getLineRight(line)) -
                            (layout.width - overset) / 2f
                    }

                    else -> {
                        (layout.width - layout.getLineRight(line)) -
                            (layout.width - overset)
                    }
                }
            }

            return overflowRight
        }

        // Builds a provider for the given store with SharedViewModelDefaults.factory and empty
        // extras, then asks provider.y for SharedViewModel under a fixed key.
        @JvmStatic
        fun obtainViewModel(store: s0_2): SharedViewModel {
            val factory = SharedViewModelDefaults.factory
            val extras = ExtrasDefaults.empty
            val provider = androidx.work.impl.model.i_2(store, factory, extras)
            val modelClass = SharedViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key joins the ViewModelProvider default-key prefix with the class's qualified
            // name, which is the same form ViewModelProvider uses when no key is given.
            return provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as SharedViewModel
        }

        /** Packs the drag event's x and y as two floats into one long. */
        @JvmStatic
        fun dragPosition(event: androidx.compose.ui.draganddrop.c_2): Long {
            val x = event.a.x
            val y = event.a.y
            // y is masked because toLong sign-extends. For y = -1f the raw bits have the top bit
            // set, and without the mask the widened value would overwrite all of x's high 32 bits.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Only works with AudioRepositoryImpl; any other AudioRepository throws ClassCastException
        // at the cast. The second query argument is always passed as null.
        @JvmStatic
        fun queryAll(repository: AudioRepository, selection: String?, selectionArgs: Array<String>?): List<*> =
            (repository as AudioRepositoryImpl).query(selection, null, selectionArgs)

        /**
         * Searches the runs of [line] (first to last when [forward], else last to first) for a segment
         * whose bounds satisfy [inclusion] against [rect]. Returns the segment start when [forward],
         * the segment end otherwise, or -1 when nothing matches.
         */
        @JvmStatic
        fun findOffsetForHorizontal(
            lineLayout: LineLayout,
            layout: Layout,
            paragraphs: ParagraphInfo,
            line: Int,
            rect: RectF,
            boundaries: BoundaryFinder,
            inclusion: androidx.compose.foundation.layout.n_2,
            forward: Boolean,
        ): Int {
            // The line's top and bottom become the vertical extent of every candidate segment
            // rectangle tested against rect.
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters to measure, so it returns before allocating the
            // position array.
            if (lineStart == lineEnd) {
                return -1
            }
            // Two floats per character, left edge then right edge. A char at offset k sits at
            // index (k - lineStart) * 2, so with lineStart 10, offset 13 uses slots 6 and 7.
            val size = (lineEnd - lineStart) * 2
            val positions = FloatArray(size)
            val textLayout = lineLayout.layout
            // The character offsets come from lineLayout's own layout and lineEnd, which need not
            // match layout's line end; the guard below catches the case where they would not fit
            // the array.
            var offset = textLayout.getLineStart(line)
            val endOffset = lineLayout.lineEnd(line)
            if (size < (endOffset - offset) * 2) {
                TextGuards.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val caretPositions = CaretPositions(lineLayout)
            // Direction 1 is Layout.DIR_LEFT_TO_RIGHT. Together with each character's own
            // direction it picks which caret query gives the left edge and which gives the right.
            val ltrParagraph = textLayout.getParagraphDirection(line) == 1
            var index = 0
            while (offset < endOffset) {
                val rtlChar = textLayout.isRtlCharAt(offset)
                val left: Float
                val right: Float
                // In a left-to-right paragraph an LTR char's left edge is its leading caret. For
                // an RTL char the leading caret is the right edge, so the two queries swap; the
                // last flag follows whether the char matches the paragraph direction.
                if (ltrParagraph && !rtlChar) {
                    left = caretPositions.position(offset, false, false, true)
                    right = caretPositions.position(offset + 1, true, true, true)
                } else if (ltrParagraph && rtlChar) {
                    right = caretPositions.position(offset, false, false, false)
                    left = caretPositions.position(offset + 1, true, true, false)
                } else if (rtlChar) {
                    right = caretPositions.position(offset, false, false, true)
                    left = caretPositions.position(offset + 1, true, true, true)
                } else {
                    left = caretPositions.position(offset, false, false, false)
                    right = caretPositions.position(offset + 1, true, true, false)
                }
                positions[index] = left
                positions[index + 1] = right
                index += 2
                offset++
            }

            // The runs are built from paragraphs.layout, so its line offsets must agree with the
            // ones used for the positions, or the index arithmetic below leaves the array.
            val paragraphLayout = paragraphs.layout as Layout
            val runsStart = paragraphLayout.getLineStart(line)
            val runsEnd = paragraphLayout.getLineEnd(line)
            val paragraph = paragraphs.paragraphForOffset(runsStart, false)
            val paragraphStart = paragraphs.paragraphStart(paragraph)
            val bidi = paragraphs.paragraphBidi(paragraph)
            // Line bidi offsets are relative to the paragraph start. Run starts and limits are
            // shifted back by runsStart to absolute text offsets, and an odd embedding level marks
            // a run as right-to-left.
            val lineBidi = bidi?.createLineBidi(runsStart - paragraphStart, runsEnd - paragraphStart)
            val runs = if (lineBidi != null) {
                Array(lineBidi.runCount) {
                    DirectionalRun(
                        lineBidi.getRunStart(it) + runsStart,
                        lineBidi.getRunLimit(it) + runsStart,
                        lineBidi.getRunLevel(it) % 2 == 1,
                    )
                }
            } else {
                // With no bidi data the whole line is one run whose direction is taken from its
                // first character.
                arrayOf(DirectionalRun(runsStart, runsEnd, paragraphLayout.isRtlCharAt(runsStart)))
            }

            // Forward walks runs from first to last, backward from last to first. The first run in
            // that order that yields a match decides the result, and later runs are not examined.
            val order: IntSteps = if (forward) {
                IntInterval(0, runs.size - 1, 1)
            } else {
                IntSteps(runs.size - 1, 0, -1)
            }
            var runIndex = order.first
            val lastRun = order.last
            val step = order.step
            // Skips the loop when the progression is empty, for example when runs has no elements.
            if (step > 0 && runIndex <= lastRun || step < 0 && lastRun <= runIndex) {
                while (true) {
                    val run = runs[runIndex]
                    val runRtl = run.isRtl
                    var runStart = run.start
                    var runEnd = run.end
                    // In an RTL run the last character is drawn leftmost, so the run's left edge
                    // is that char's left slot and its right edge is the first char's right slot.
                    val runLeft = if (runRtl) {
                        positions[(runEnd - 1 - lineStart) * 2]
                    } else {
                        positions[(runStart - lineStart) * 2]
                    }
                    val runRight = if (runRtl) {
                        endPosition(positions, runStart, lineStart)
                    } else {
                        endPosition(positions, runEnd - 1, lineStart)
                    }
                    val found = run search@{
                        if (forward) {
                            val left = rect.left
                            // A run is only searched when it overlaps rect horizontally; otherwise
                            // the block falls through to -1.
                            if (runRight >= left) {
                                val right = rect.right
                                if (runLeft <= right) {
                                    var startOffset: Int
                                    // If rect starts at or before the run's reading start, the
                                    // search starts at the run start. Otherwise a binary search
                                    // finds the character under rect.left (LTR) or rect.right
                                    // (RTL).
                                    if (!runRtl && left <= runLeft || runRtl && right >= runRight) {
                                        startOffset = runStart
                                    } else {
                                        var low = runStart
                                        startOffset = runEnd
                                        // Keeps low as the last char whose left edge does not pass
                                        // the target and startOffset as the one after it. Example:
                                        // lefts 0,10,20,30,40 and rect.left 25 end with low 2, the
                                        // char spanning 20–30.
                                        while (startOffset - low > 1) {
                                            val mid = (startOffset + low) / 2
                                            val position = positions[(mid - lineStart) * 2]
                                            if (!runRtl && position > rect.left || runRtl && position < rect.right) {
                                                startOffset = mid
                                            } else {
                                                low = mid
                                            }
                                        }
                                        // LTR takes the char containing rect.left (low). RTL keeps
                                        // the first char whose left edge is already inside
                                        // rect.right.
                                        if (!runRtl) {
                                            startOffset = low
                                        }
                                    }
                                    // nextEnd then previousStart gives the boundary segment that
                                    // contains startOffset; -1 from nextEnd means no segment, so
                                    // the run yields -1.
                                    var segmentEnd = boundaries.nextEnd(startOffset)
                                    if (segmentEnd != -1) {
                                        val segmentStart = boundaries.previousStart(segmentEnd)
                                        // The segment is clipped to the run: its start is raised
                                        // to runStart and its end is capped at runEnd, so a
                                        // segment crossing a bidi boundary is measured only inside
                                        // this run.
                                        if (segmentStart < runEnd) {
                                            if (segmentStart >= runStart) {
                                                runStart = segmentStart
                                            }
                                            if (segmentEnd > runEnd) {
                                                segmentEnd = runEnd
                                            }
                                            val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                            while (true) {
                                                // For RTL the segment's left edge is its last char's
                                                // left slot and its right edge its first char's
                                                // right slot, matching the run-edge rule above.
                                                bounds.left = if (runRtl) {
                                                    positions[(segmentEnd - 1 - lineStart) * 2]
                                                } else {
                                                    positions[(runStart - lineStart) * 2]
                                                }
                                                bounds.right = if (runRtl) {
                                                    endPosition(positions, runStart, lineStart)
                                                } else {
                                                    endPosition(positions, segmentEnd - 1, lineStart)
                                                }
                                                // The first segment that the inclusion test accepts
                                                // wins; forward search returns its start offset,
                                                // which is held in runStart.
                                                if (inclusion.invoke(bounds, rect) as Boolean) {
                                                    return@search runStart
                                                }
                                                // Steps to the next segment start. -1 or a start at
                                                // or past the run end ends this run.
                                                runStart = boundaries.nextStart(runStart)
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break
                                                }
                                                segmentEnd = boundaries.nextEnd(runStart)
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            -1
                        } else {
                            val left = rect.left
                            if (runRight >= left) {
                                val right = rect.right
                                if (runLeft <= right) {
                                    var lastOffset: Int
                                    // Backward search mirrors forward: it starts from the run's
                                    // last char when rect reaches past the run's trailing edge,
                                    // otherwise from the char under rect.right (LTR) or rect.left
                                    // (RTL).
                                    if (!runRtl && right >= runRight || runRtl && left <= runLeft) {
                                        lastOffset = runEnd - 1
                                    } else {
                                        var low = runStart
                                        lastOffset = runEnd
                                        while (lastOffset - low > 1) {
                                            val mid = (lastOffset + low) / 2
                                            val position = positions[(mid - lineStart) * 2]
                                            if (!runRtl && position > rect.right || runRtl && position < rect.left) {
                                                lastOffset = mid
                                            } else {
                                                low = mid
                                            }
                                        }
                                        if (!runRtl) {
                                            lastOffset = low
                                        }
                                    }
                                    // lastOffset + 1 makes previousStart find the segment that
                                    // contains lastOffset itself instead of the one before it.
                                    var segmentStart = boundaries.previousStart(lastOffset + 1)
                                    if (segmentStart != -1) {
                                        val segmentEnd = boundaries.nextEnd(segmentStart)
                                        if (segmentEnd > runStart) {
                                            if (segmentStart < runStart) {
                                                segmentStart = runStart
                                            }
                                            if (segmentEnd <= runEnd) {
                                                runEnd = segmentEnd
                                            }
                                            val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                            while (true) {
                                                bounds.left = if (runRtl) {
                                                    positions[(runEnd - 1 - lineStart) * 2]
                                                } else {
                                                    positions[(segmentStart - lineStart) * 2]
                                                }
                                                bounds.right = if (runRtl) {
                                                    endPosition(positions, segmentStart, lineStart)
                                                } else {
                                                    endPosition(positions, runEnd - 1, lineStart)
                                                }
                                                if (inclusion.invoke(bounds, rect) as Boolean) {
                                                    // Backward search reports the matching segment's end
                                                    // offset, which is held in runEnd, not its start.
                                                    return@search runEnd
                                                }
                                                // Moves to the previous segment end. -1 or an end at
                                                // or before the run start ends this run.
                                                runEnd = boundaries.previousEnd(runEnd)
                                                if (runEnd == -1 || runEnd <= runStart) {
                                                    break
                                                }
                                                segmentStart = boundaries.previousStart(runEnd)
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            -1
                        }
                    }
                    // A non-negative offset from this run is final; the remaining runs are
                    // skipped.
                    if (found >= 0) {
                        return found
                    }
                    if (runIndex == lastRun) {
                        return -1
                    }
                    runIndex += step
                }
            }
            return -1
        }

        // Keeps at most one wrapper in refHolder.b, whatever object that field held before. A new
        // one is built whenever the stored wrapper's a differs from database, so switching between
        // two databases rebuilds it each time.
        @JvmStatic
        fun getOrCreateWrapper(refHolder: A_2, database: SQLiteDatabase): androidx.sqlite.db.framework.c_2 {
            // Reuse the cached wrapper if it wraps the same database.
            var wrapper = refHolder.b as androidx.sqlite.db.framework.c_2?
            if (wrapper == null || wrapper.a != database) {
                // Cache a new wrapper for this database.
                wrapper = androidx.sqlite.db.framework.c_2(database)
                refHolder.b = wrapper
            }
            return wrapper
        }

        /** The 5-bit index found in [value] at bit [shift]. */
        @JvmStatic
        fun bitIndexAt(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        // Colour 0 is reported as not light without computing luminance. Otherwise the luminance
        // must be strictly above 0.5, so exactly 0.5 counts as not light.
        @JvmStatic
        fun isLightColor(color: Int): Boolean = color != 0 && ColorMath.luminance(color) > 0.5

        // The two tests cover each other's gaps: isWhitespace rejects the no-break space U+00A0,
        // which isSpaceChar accepts, and isSpaceChar rejects tab and newline, which isWhitespace
        // accepts.
        @JvmStatic
        fun isBlankChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        // Never returns normally; every call ends in the exception carrying the key.
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. " +
                    "It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type " +
                    "or if the saved state was modified unexpectedly."
            )
        }

        // Scales the colour's own alpha instead of replacing it: alpha 200 with factor 0.5 becomes
        // Math.round(100f) = 100. The result is then passed with background to
        // ColorMath.composite.
        @JvmStatic
        fun applyAlpha(alpha: Float, background: Int, color: Int): Int =
            ColorMath.composite(ColorMath.withAlpha(color, Math.round(Color.alpha(color) * alpha)), background)

        // On a tie (compareTo returns 0) the first argument is returned.
        @JvmStatic
        fun maxComparable(g1: Ordinal, g2: Ordinal): Comparable<*> = if (g1.compareTo(g2) < 0) g2 else g1

        /** Adds the packed integer pair [j2] to the packed float pair [j]. */
        @JvmStatic
        fun addPackedFloats(j: Long, j2: Long): Long {
            // The halves of j are float bit patterns, but the halves of j2 are read as plain ints.
            // Example: j = (1.5f, 2.5f) and j2 = (3, -1) give (4.5f, 1.5f); a low word of
            // 0xFFFFFFFF turns back into -1 through toInt.
            val x = Float.fromBits((j shr 32).toInt()) + (j2 shr 32).toInt()
            val y = Float.fromBits((j and 0xffffffffL).toInt()) + (j2 and 0xffffffffL).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Each float half is rounded with Math.round, which rounds half toward positive infinity,
        // so (1.5f, -2.5f) becomes (2, -2). The low int is masked so a negative value does not
        // fill the high half.
        @JvmStatic
        fun roundPackedFloats(j: Long): Long {
            return ((Math.round(Float.fromBits((j shr 32).toInt())).toLong() shl 32)
                or (Math.round(Float.fromBits(j.toInt())).toLong() and 4294967295L))
        }

        @JvmStatic
        fun withStep(range: IntInterval, step: Int): IntSteps {
            // The new step must be positive. Its sign is taken from the range: a range with step ≤
            // 0 gets -step, so withStep on a descending range and 2 yields a step of -2.
            require(step > 0) { "Step must be positive, was: $step." }
            val stepValue = if (range.step <= 0) -step else step
            // The first and last elements are kept as they are; only the step changes.
            return IntSteps(range.first, range.last, stepValue)
        }

        /** List row with cover, title, optional subtitle and trailing indicator. */
        @JvmStatic
        fun audioItem(
            model: APlayerModel,
            text1: String,
            text2: String?,
            selected: Boolean,
            showIndicator: Boolean,
            onClick: Action0,
            onLongClick: Action0,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(1043176314)
            // Each argument owns a three-bit slot above bit 0: model at bits 1–3 (4 when c.f is
            // true, else 2), text1 at 4–6, then text2, selected, showIndicator, onClick and
            // onLongClick at 7–9 through 19–21.
            val baseDirty = changed or (if (c.f(model)) 4 else 2) or (if (c.f(text1)) 32 else 16)
            // Bit value 4 in defaults marks text2 as omitted. Its slot is then filled with 0x180
            // without consulting the composer, and the subtitle is cleared to null in the emitting
            // branch.
            val text2Default = defaults and 4
            val textDirty: Int
            var subtitle: String?
            if (text2Default != 0) {
                textDirty = baseDirty or 0x180
                subtitle = text2
            } else {
                subtitle = text2
                textDirty = baseDirty or (if (c.f(text2)) 256 else 128)
            }
            val dirty = textDirty or (if (c.h(selected)) 2048 else 1024) or
                (if (c.h(showIndicator)) 16384 else 8192) or
                (if (c.i(onClick)) 131072 else 65536) or
                (if (c.i(onLongClick)) 1048576 else 524288)
            // 0x92493 selects bit 0 plus the lowest bit of each of the seven slots. Equality with
            // 0x92492 needs bit 0 clear and all of those low bits set, and c.A() must also return
            // true before c.R() is taken.
            if ((dirty and 0x92493) == 599186 && c.A()) {
                c.R()
            } else {
                if (text2Default != 0) {
                    subtitle = null
                }
                val theme = c.k(ThemeLocals.localTheme) as AppTheme
                val base = Modifier
                val horizontal = 3f
                val vertical = 4f
                val padded = l0_2.c(
                    androidx.compose.foundation.layout.b_2.t(base, horizontal, vertical, horizontal, vertical),
                    1.0f,
                )
                c.X(1849434622)
                val rememberedSource = c.L()
                val empty = l_2.a
                val interactionSource = (
                    if (rememberedSource === empty) Outlines.newInteractionSource(c) else rememberedSource
                    ) as androidx.compose.foundation.interaction.m_2
                c.q(false)
                // The ripple takes its colour from the theme, so it follows theme changes.
                val ripple = k2_2.b(3, theme.rippleColor(c))
                c.X(5004770)
                // Only the exact 0x100000 pattern in onLongClick's slot forces a new ClickHandler.
                // Otherwise the value from c.L() is reused unless it is the l_2.a marker.
                val longClickChanged = (dirty and 0x380000) == 1048576
                var rememberedLongClick = c.L()
                if (longClickChanged || rememberedLongClick === empty) {
                    rememberedLongClick = ClickHandler(onLongClick, 0)
                    c.i0(rememberedLongClick)
                }
                val longClick = rememberedLongClick as Action0
                c.q(false)
                c.X(5004770)
                // The same rebuild rule as for the long-click handler, on onClick's slot at bits
                // 16–18; the two handlers differ only in their second constructor argument, 1 here
                // and 0 there.
                val clickChanged = (dirty and 0x70000) == 131072
                var rememberedClick = c.L()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = ClickHandler(onClick, 1)
                    c.i0(rememberedClick)
                }
                val click = rememberedClick as Action0
                c.q(false)
                val clickable = androidx.compose.foundation.i_2.k(padded, interactionSource, ripple, longClick, click, 444)
                val backgroundColor: Long
                // The selected flag only chooses the background colour; separate c.X keys for the
                // two branches keep them apart.
                if (selected) {
                    c.X(1765077600)
                    backgroundColor = theme.selectedBackground(c)
                } else {
                    c.X(1765078184)
                    backgroundColor = theme.background(c)
                }
                c.q(false)
                val withBackground = androidx.compose.foundation.i_2.g(clickable, backgroundColor, C.a)
                val startArrangement = k_2.c
                val topAlignment = androidx.compose.ui.d_2.m
                val rowPolicy = z_2.a(startArrangement, topAlignment, c, 0)
                val rowKey = c.T
                // Folds the 64-bit key into an int by xoring its halves. Example: key
                // 0x0000000100000002 gives 0x100000003, whose low 32 bits are 3.
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c.m()
                val rowModifier = androidx.compose.ui.a_2.e(c, withBackground)
                val nodeFactory = androidx.compose.ui.node.g.b
                // Checked once and reused for all three nested nodes; c_2.u() is called before
                // each node when it fails.
                val validApplier = c.a is androidx.compose.runtime.d_2
                if (!validApplier) {
                    androidx.compose.runtime.c_2.u()
                }
                // The same sequence runs for the row, the info column and the text column: node
                // creation, then measure policy, locals, key hash (only when c.S_3 is set or the
                // stored value differs) and modifier, in that order.
                c.b0()
                if (c.S_3) {
                    c.l(nodeFactory)
                } else {
                    c.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g.f
                androidx.compose.runtime.c_2.C(setMeasurePolicy, c, rowPolicy)
                val setLocals = androidx.compose.ui.node.g.e
                androidx.compose.runtime.c_2.C(setLocals, c, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g.g
                if (c.S_3 || c.L() != rowHash) {
                    Outlines.setCompositeKeyHash(rowHash, c, rowHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g.d
                androidx.compose.runtime.c_2.C(setModifier, c, rowModifier)
                // The cover gets CornerShapes.rounded(2) as its shape.
                val coverModifier = androidx.compose.ui.draw.g.b(
                    androidx.compose.foundation.layout.b_2.f(l0_2.c(base, 1.0f)),
                    CornerShapes.rounded(2),
                )
                // Shifts model's slot from bits 1–3 to bits 4–6, matching model's position as
                // coverImage's second argument. Example: slot value 4 becomes 32.
                val modelFlags = (dirty shl 3) and 0x70
                SharedUtils.coverImage(coverModifier, model, false, false, c, modelFlags or 0x180, 8)
                val infoModifier = l0_2.d(base, 58f)
                val centerAlignment = androidx.compose.ui.d_2.k
                val infoPolicy = g0_2.a(k_2.a, centerAlignment, c, 48)
                val infoKey = c.T
                val infoHash = (infoKey xor (infoKey ushr 32)).toInt()
                val infoLocals = c.m()
                val infoMaterialized = androidx.compose.ui.a_2.e(c, infoModifier)
                if (!validApplier) {
                    androidx.compose.runtime.c_2.u()
                }
                c.b0()
                if (c.S_3) {
                    c.l(nodeFactory)
                } else {
                    c.l0()
                }
                androidx.compose.runtime.c_2.C(setMeasurePolicy, c, infoPolicy)
                androidx.compose.runtime.c_2.C(setLocals, c, infoLocals)
                if (c.S_3 || c.L() != infoHash) {
                    Outlines.setCompositeKeyHash(infoHash, c, infoHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.C(setModifier, c, infoMaterialized)
                val textsBase = androidx.compose.foundation.layout.b_2.u(base, 10f, 0.0f, 0.0f, 0.0f, 14).then(l0_2.b)
                // With a fixed weight of 1.0 this check always passes.
                if (!(1.0f > 0.0)) {
                    LayoutGuards.fail("invalid weight; must be greater than zero")
                }
                // minFloat caps the weight at Float.MAX_VALUE, so the fixed 1.0 passes through
                // unchanged.
                val textsModifier = textsBase.then(LayoutWeightElement(minFloat(1.0f, Float.MAX_VALUE), true))
                val textsPolicy = z_2.a(k_2.e, topAlignment, c, 6)
                val textsKey = c.T
                val textsHash = (textsKey xor (textsKey ushr 32)).toInt()
                val textsLocals = c.m()
                val textsMaterialized = androidx.compose.ui.a_2.e(c, textsModifier)
                if (!validApplier) {
                    androidx.compose.runtime.c_2.u()
                }
                c.b0()
                if (c.S_3) {
                    c.l(nodeFactory)
                } else {
                    c.l0()
                }
                androidx.compose.runtime.c_2.C(setMeasurePolicy, c, textsPolicy)
                androidx.compose.runtime.c_2.C(setLocals, c, textsLocals)
                if (c.S_3 || c.L() != textsHash) {
                    Outlines.setCompositeKeyHash(textsHash, c, textsHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.C(setModifier, c, textsMaterialized)
                // Moves text1's slot from bits 4–6 to bits 1–3, since text1 is the first argument
                // here.
                com.bumptech.glide.d_2.i(text1, null, 0L, 0, 0, null, null, 0L, c, (dirty shr 3) and 0xe, 254)
                c.X(-320649593)
                if (subtitle != null) {
                    // Moves text2's slot from bits 7–9 down to 1–3. Nothing is emitted when the
                    // subtitle is null, including when text2 was defaulted.
                    com.bumptech.glide.d_2.j(subtitle, null, 0L, 0, 0, null, null, c, (dirty shr 6) and 0xe, 126)
                }
                c.q(false)
                // The three c.q(true) calls balance the three c.b0 calls, innermost first. The
                // indicator is therefore emitted after the text column is closed and inside the
                // info column.
                c.q(true)
                // model goes to bits 4–6 and showIndicator's slot, bits 13–15 shifted down by six,
                // goes to bits 7–9, matching their second and third positions in this call.
                kotlin.reflect.p_2.d(null, model, showIndicator, c, modelFlags or ((dirty shr 6) and 0x380), 1)
                c.q(true)
                c.q(true)
            }
            // The restarter stores the original changed and defaults instead of dirty, along with
            // the subtitle after the defaulting step, which is null when text2 was omitted.
            val scope = c.s()
            if (scope != null) {
                scope.d = ListItemRestarter(
                    model, text1, subtitle, selected, showIndicator, onClick, onLongClick, changed, defaults
                )
            }
        }

        @JvmStatic
        fun toExtractedText(value: androidx.compose.ui.text.input.z_2): ExtractedText {
            // Always reports the full text, from offset 0 to its length. A partialStartOffset of
            // -1 means the whole content is replaced, not a partial range.
            val text = ExtractedText()
            val content = value.a.b
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            val selection = value.b
            text.selectionStart = Q_2.g(selection)
            text.selectionEnd = Q_2.f(selection)
            // 1 is ExtractedText.FLAG_SINGLE_LINE; any newline in the content clears every flag.
            text.flags = if (!value.a.b.contains('\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun packInts(
            val1: Int,
            val2: Int,
        ): Long {
            // val1 goes to the high 32 bits and val2 to the low 32. The mask stops a negative val2
            // from sign-extending: (1, -1) packs to 0x00000001FFFFFFFF.
            return val2.toLong() and 0xFFFFFFFFL or (val1.toLong() shl 32)
        }

        @JvmStatic
        fun formatFloat(f1: Float): String {
            // NaN and the infinities return fixed text before any scaling.
            if (f1.isNaN()) {
                return "NaN"
            }
            if (f1.isInfinite()) {
                return if (f1 < 0.0f) "-Infinity" else "Infinity"
            }
            // decimals is always 1, so the factor is 10 and the result always takes the Float
            // toString form.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = f1 * factor
            val truncated = scaled.toInt()
            // Round half up at the last kept decimal.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        /** Vertical lazy list with default padding, arrangement, alignment and fling behaviour. */
        @JvmStatic
        fun verticalList(
            modifier: Modifier,
            state: D_2,
            contentPadding: c0_2?,
            arrangement: androidx.compose.foundation.layout.j_2?,
            alignment: j_2?,
            flingBehavior: androidx.compose.foundation.gestures.E_2?,
            userScrollEnabled: Boolean,
            content: Action1,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(-740714857)
            // Only modifier, state and content are checked against the composer. 0xcb2d80 fills
            // the slots for padding, the unnamed bits 10–12, arrangement, alignment, fling and
            // scroll with fixed patterns.
            val dirty = changed or (if (c.f(modifier)) 4 else 2) or (if (c.f(state)) 32 else 16) or 0xcb2d80 or
                (if (c.i(content)) 67108864 else 33554432)
            val padding: c0_2?
            val listArrangement: androidx.compose.foundation.layout.j_2?
            val listAlignment: j_2?
            val fling: androidx.compose.foundation.gestures.E_2?
            var scrollEnabled = userScrollEnabled
            // 0x2492493 and 0x2492492 follow the same low-bit-of-each-slot pattern as the list
            // row, extended to the content slot at bits 25–27.
            if (c.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                c.T()
                val flags: Int
                // When bit 0 of changed is set and c.y() is false, the caller's values are kept.
                // Otherwise contentPadding, arrangement, alignment, flingBehavior and
                // userScrollEnabled are replaced by defaults, whatever was passed.
                if ((changed and 1) != 0 && !c.y()) {
                    c.R()
                    // 0x38e000 clears the arrangement slot (bits 13–15) and the fling slot (bits
                    // 19–21) before the flags are forwarded.
                    flags = dirty and 0x38e000.inv()
                    padding = contentPadding
                    listArrangement = arrangement
                    listAlignment = alignment
                    fling = flingBehavior
                } else {
                    val zero = 0f
                    padding = c0_2(zero, zero, zero, zero)
                    val startArrangement = k_2.c
                    listAlignment = androidx.compose.ui.d_2.m
                    val decay = androidx.compose.animation.i0_2.a(c)
                    val decayChanged = c.f(decay)
                    var remembered = c.L()
                    // The fling object is rebuilt only when c.f reports the decay value changed or
                    // nothing is stored yet; otherwise the value from c.L() is reused.
                    if (decayChanged || remembered === l_2.a) {
                        remembered = androidx.compose.foundation.gestures.E_2(decay)
                        c.i0(remembered)
                    }
                    fling = remembered as androidx.compose.foundation.gestures.E_2
                    flags = dirty and 0x38e000.inv()
                    listArrangement = startArrangement
                    scrollEnabled = true
                }
                c.r()
                // 0x1fffffe forwards bits 1–24 unchanged, and content's slot moves from bits 25–27
                // to 28–30 because verticalListContent places overscrollEffect before content. The
                // final 0 means no argument is defaulted.
                verticalListContent(
                    modifier, state, padding, listArrangement, listAlignment, fling, scrollEnabled, o0_2.a(c),
                    content, c, (0x1fffffe and flags) or ((flags shl 3) and 0x70000000), 0,
                )
            } else {
                c.R()
                padding = contentPadding
                listArrangement = arrangement
                listAlignment = alignment
                fling = flingBehavior
            }
            val scope = c.s()
            if (scope != null) {
                // The restarter receives the resolved padding, arrangement, alignment, fling and
                // scroll flag, so a restart reuses them instead of the caller's originals.
                scope.d = androidx.compose.foundation.lazy.b_2(
                    modifier, state, padding, listArrangement, listAlignment, fling, scrollEnabled, content, changed, 0
                )
            }
        }

        @JvmStatic
        fun intervalUntil(start: Int, end: Int): IntInterval {
            // end - 1 would wrap around to Int.MAX_VALUE for Int.MIN_VALUE, so that case returns
            // the empty interval directly. Example: (0, 0) gives IntInterval(0, -1, 1).
            if (end <= Int.MIN_VALUE) {
                return IntInterval.EMPTY
            }
            return IntInterval(start, end - 1, 1)
        }

        @JvmStatic
        fun verticalListContent(
            modifier: Modifier?,
            state: D_2?,
            contentPadding: c0_2?,
            arrangement: androidx.compose.foundation.layout.j_2?,
            alignment: j_2?,
            flingBehavior: androidx.compose.foundation.gestures.E_2?,
            userScrollEnabled: Boolean,
            overscrollEffect: androidx.compose.foundation.e_2?,
            content: Action1,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(53695811)
            val modifierDefault = defaults and 1
            // The defaults bits name omitted arguments: 1 modifier, 2 state, 4 padding, 8 the
            // unnamed bits 10–12, 0x10 arrangement, 0x20 alignment, 0x40 fling, 0x80 scroll and
            // 0x100 overscroll.
            var dirty: Int = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (c.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // A slot already filled in changed by the caller is trusted, and the composer is only
            // consulted for slots left at zero.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && c.f(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.f(contentPadding)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                // This slot comes from the constant false and not from any parameter.
                dirty = dirty or (if (c.h(false)) 2048 else 1024)
            }
            var listArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && c.f(arrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var listAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.f(alignment)) 131072 else 65536)
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && c.f(flingBehavior)) 1048576 else 524288)
            }
            val scrollDefault = defaults and 0x80
            if (scrollDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (c.h(userScrollEnabled)) 8388608 else 4194304)
            }
            var overscroll = overscrollEffect
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if ((defaults and 0x100) == 0 && c.f(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (c.i(content)) 536870912 else 268435456)
            }
            var scrollEnabled = userScrollEnabled
            val listModifier: Modifier?
            val listState: D_2?
            if (c.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                c.T()
                // Even when the caller's values are kept, the slots of defaulted state,
                // arrangement, fling and overscroll are cleared so they are not forwarded as
                // changed.
                if ((changed and 1) != 0 && !c.y()) {
                    c.R()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    listModifier = modifier
                    listState = state
                    if ((defaults and 0x100) != 0) {
                        dirty = dirty and 0x0e000000.inv()
                    }
                } else {
                    listModifier = if (modifierDefault != 0) Modifier else modifier
                    if ((defaults and 2) != 0) {
                        // A defaulted state is made by G_2.a(0, c, 3) and its slot is cleared,
                        // since the state object was not supplied by the caller.
                        listState = G_2.a(0, c, 3)
                        dirty = dirty and 0x70.inv()
                    } else {
                        listState = state
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = c0_2(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        listArrangement = k_2.c
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        listAlignment = androidx.compose.ui.d_2.m
                    }
                    if ((defaults and 0x40) != 0) {
                        val decay = androidx.compose.animation.i0_2.a(c)
                        val decayChanged = c.f(decay)
                        var remembered = c.L()
                        if (decayChanged || remembered === l_2.a) {
                            remembered = androidx.compose.foundation.gestures.E_2(decay)
                            c.i0(remembered)
                        }
                        fling = remembered as androidx.compose.foundation.gestures.E_2
                        dirty = dirty and 0x380000.inv()
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    if ((defaults and 0x100) != 0) {
                        overscroll = o0_2.a(c)
                        dirty = dirty and 0x0e000000.inv()
                    }
                }
                c.r()
                // Bits 1–12 pass through, 0x6000 fills bits 13–15, bits 19–27 move down three
                // places and bits 16–18 move up to 28–30. The second int takes bits 13–15 to 1–3
                // and bits 28–30 to 10–12.
                val shifted = dirty shr 3
                com.bumptech.glide.c_2.c(
                    listModifier, listState, padding, true, fling, scrollEnabled, overscroll, listAlignment,
                    listArrangement, null, null, content, c,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                        ((dirty shl 12) and 0x70000000),
                    ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
                    6400,
                )
            } else {
                c.R()
                listModifier = modifier
                listState = state
            }
            // The restarter receives the values after defaulting, so defaults are not re-resolved
            // on restart.
            val scope = c.s()
            if (scope != null) {
                scope.d = androidx.compose.foundation.lazy.c_2(
                    listModifier, listState, padding, listArrangement, listAlignment, fling, scrollEnabled,
                    overscroll, content, changed, defaults,
                )
            }
        }

        /** Horizontal lazy list with default padding, arrangement and alignment. */
        @JvmStatic
        fun horizontalList(
            modifier: Modifier,
            state: D_2,
            contentPadding: c0_2?,
            arrangement: androidx.compose.foundation.layout.h_2?,
            alignment: androidx.compose.ui.k_2?,
            flingBehavior: j0_2,
            userScrollEnabled: Boolean,
            content: Action1,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(-1724297413)
            // Only modifier, state, flingBehavior and content are checked. 0x32d80 and 0xc00000
            // fill the padding, bits 10–12, arrangement, alignment and scroll slots with fixed
            // patterns.
            val dirty = changed or (if (c.f(modifier)) 4 else 2) or (if (c.f(state)) 32 else 16) or 0x32d80 or
                (if (c.f(flingBehavior)) 1048576 else 524288) or 0xc00000 or
                (if (c.i(content)) 67108864 else 33554432)
            val padding: c0_2?
            val listArrangement: androidx.compose.foundation.layout.h_2?
            val listAlignment: androidx.compose.ui.k_2?
            var scrollEnabled = userScrollEnabled
            if (c.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                c.T()
                val flags: Int
                // Unlike verticalList, flingBehavior is never defaulted here; only padding,
                // arrangement (k_2.a), alignment (d_2.j) and the scroll flag are replaced.
                if ((changed and 1) != 0 && !c.y()) {
                    c.R()
                    // Only the arrangement slot at bits 13–15 is cleared, since fling is always
                    // the caller's.
                    flags = dirty and 0xe000.inv()
                    padding = contentPadding
                    listArrangement = arrangement
                    listAlignment = alignment
                } else {
                    val zero = 0f
                    padding = c0_2(zero, zero, zero, zero)
                    val startArrangement = k_2.a
                    flags = dirty and 0xe000.inv()
                    listAlignment = androidx.compose.ui.d_2.j
                    listArrangement = startArrangement
                    scrollEnabled = true
                }
                c.r()
                // Uses the same bit forwarding as verticalList: bits 1–24 stay, and content moves
                // from 25–27 to 28–30.
                horizontalListContent(
                    modifier, state, padding, listArrangement, listAlignment, flingBehavior, scrollEnabled,
                    o0_2.a(c), content, c, (0x1fffffe and flags) or ((flags shl 3) and 0x70000000),
                )
            } else {
                c.R()
                padding = contentPadding
                listArrangement = arrangement
                listAlignment = alignment
            }
            val scope = c.s()
            if (scope != null) {
                // Same restarter type as verticalList; the last argument is 1 here and 0 there.
                scope.d = androidx.compose.foundation.lazy.b_2(
                    modifier, state, padding, listArrangement, listAlignment, flingBehavior, scrollEnabled,
                    content, changed, 1,
                )
            }
        }

        @JvmStatic
        fun horizontalListContent(
            modifier: Modifier,
            state: D_2,
            contentPadding: c0_2?,
            arrangement: androidx.compose.foundation.layout.h_2?,
            alignment: androidx.compose.ui.k_2?,
            flingBehavior: j0_2,
            userScrollEnabled: Boolean,
            overscrollEffect: androidx.compose.foundation.e_2?,
            content: Action1,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(-1884325601)
            // No defaults mask is taken: every argument is used as passed, and each slot the
            // caller left at zero is filled from the composer.
            var dirty = if ((changed and 6) == 0) {
                (if (c.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.f(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.h(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.f(arrangement)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.f(alignment)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (c.f(flingBehavior)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (c.h(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (c.f(overscrollEffect)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (c.i(content)) 536870912 else 268435456)
            }
            if (c.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                c.T()
                if ((changed and 1) != 0 && !c.y()) {
                    c.R()
                }
                c.r()
                val shifted = dirty shr 3
                // The call takes the same form as in verticalListContent, except that the fourth
                // argument is false and alignment and arrangement come after the two nulls.
                com.bumptech.glide.c_2.c(
                    modifier, state, contentPadding, false, flingBehavior, userScrollEnabled, overscrollEffect,
                    null, null, alignment, arrangement, content, c,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                    ((dirty shr 12) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shr 18) and 0x1c00),
                    1792,
                )
            } else {
                c.R()
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = androidx.compose.foundation.lazy.d_2(
                    modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled,
                    overscrollEffect, content, changed,
                )
            }
        }

        /** Slider drawn with the app theme and the given [style]. */
        @JvmStatic
        fun styledSlider(
            modifier: Modifier,
            enabled: Boolean,
            value: Float,
            onValueChange: Action1,
            onValueChangeFinished: Action0?,
            interactionSource: androidx.compose.foundation.interaction.m_2?,
            steps: Int,
            valueRange: FloatBounds?,
            style: SliderStyle,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(-1886324150)
            // Defaults bits: 2 enabled, 0x10 onValueChangeFinished, 0x20 interactionSource, 0x40
            // steps, 0x80 valueRange; value, onValueChange, modifier and style are always
            // required.
            var dirty = if ((changed and 6) == 0) {
                (if (c.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val enabledDefault = defaults and 2
            var isEnabled = enabled
            if (enabledDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.h(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.c(value)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.i(onValueChange)) 2048 else 1024)
            }
            val finishedDefault = defaults and 0x10
            var onFinished = onValueChangeFinished
            if (finishedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.i(onValueChangeFinished)) 16384 else 8192)
            }
            val sourceDefault = defaults and 0x20
            var source = interactionSource
            if (sourceDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.f(interactionSource)) 131072 else 65536)
            }
            val stepsDefault = defaults and 0x40
            var stepCount = steps
            if (stepsDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (c.d(steps)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && c.f(valueRange)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (c.f(style)) 67108864 else 33554432)
            }
            val range: FloatBounds?
            if ((dirty and 0x2492493) == 38347922 && c.A()) {
                c.R()
                range = valueRange
            } else {
                c.T()
                if ((changed and 1) != 0 && !c.y()) {
                    c.R()
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x01c00000.inv()
                    }
                    range = valueRange
                } else {
                    // Defaulting gives enabled true, a remembered kotlin.text.b_2(20) as the
                    // finished callback, a remembered interaction source, zero steps and the range
                    // 0..1.
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    val empty = l_2.a
                    if (finishedDefault != 0) {
                        c.X(1849434622)
                        var remembered = c.L()
                        // The finished callback is built only when nothing is stored yet, and
                        // there is no change check, so one instance is kept for as long as it
                        // stays stored.
                        if (remembered === empty) {
                            remembered = kotlin.text.b_2(20)
                            c.i0(remembered)
                        }
                        onFinished = remembered as Action0
                        c.q(false)
                    }
                    if (sourceDefault != 0) {
                        c.X(1849434622)
                        val remembered = c.L()
                        source = (
                            if (remembered === empty) Outlines.newInteractionSource(c) else remembered
                            ) as androidx.compose.foundation.interaction.m_2
                        c.q(false)
                    }
                    if (stepsDefault != 0) {
                        stepCount = 0
                    }
                    if ((defaults and 0x80) != 0) {
                        range = FloatBounds(0.0f, 1.0f)
                        dirty = dirty and 0x01c00000.inv()
                    } else {
                        range = valueRange
                    }
                }
                c.r()
                val theme = c.k(ThemeLocals.localTheme) as AppTheme
                val valueFlags = dirty shr 6
                // The slider receives the .value of androidx.compose.animation.core.e_2.b applied
                // to value, not the raw value; value's slot is shifted from bits 7–9 to 1–3 for
                // that call.
                val animatedValue = (
                    androidx.compose.animation.core.e_2.b(value, null, c, valueFlags and 0xe, 30).value as Number
                    ).toFloat()
                // Thumb and track lambdas get fixed integer keys; the thumb captures the source,
                // style and theme, the track only the style.
                val thumb = ComposableLambdas.rememberLambda(-1756445810, SliderThumb(source, 0, style, theme), c)
                val track = ComposableLambdas.rememberLambda(2111251757, z0_2(style, 11), c)
                val shiftedBy6 = dirty shl 6
                val shiftedBy3 = dirty shl 3
                // Each caller slot is moved to its argument position in N2.d. Example:
                // onValueChange's slot moves from bits 10–12 to 4–6 because it is the second
                // argument, and 0x36000000 fills the thumb and track slots with fixed patterns.
                N2.d(
                    animatedValue, onValueChange, modifier, isEnabled, onFinished, null, source, stepCount, thumb,
                    track, range, c,
                    (valueFlags and 0x70) or 0x36000000 or (shiftedBy6 and 0x380) or (shiftedBy6 and 0x1c00) or
                        (0xe000 and dirty) or (0x380000 and shiftedBy3) or (shiftedBy3 and 0x1c00000),
                    (dirty shr 21) and 0xe,
                    32,
                )
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = SliderRestarter(
                    modifier, isEnabled, value, onValueChange, onFinished, source, stepCount, range, style,
                    changed, defaults,
                )
            }
        }

        /** Switch item bound to the settings view model. */
        @JvmStatic
        fun settingSwitch(composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.Z(-2058394010)
            // No arguments exist besides changed, so this branch needs changed to be 0 and c.A()
            // to return true.
            if (changed == 0 && c.A()) {
                c.R()
            } else {
                val viewModel = ViewModelAccessors.settingsViewModel(c)
                val uiState = androidx.lifecycle.compose.a_2.a(viewModel.uiState, c)
                // Title and summary are fetched by resource id on every pass through this branch.
                val title = StringResources.get(c, 2131755333)
                val summary = StringResources.get(c, 2131755334)
                val general = (uiState.value as SettingsUiState).general
                c.X(5004770)
                val viewModelChanged = c.i(viewModel)
                var remembered = c.L()
                // A new SettingsAction is built when c.i reports the view model changed, or when
                // nothing is stored yet.
                if (viewModelChanged || remembered === l_2.a) {
                    remembered = SettingsAction(6, viewModel)
                    c.i0(remembered)
                }
                val onCheckedChange = remembered as Action1
                c.q(false)
                // The switch shows general.enabled from the collected UI state; toggling goes
                // through the remembered action and not directly to the state.
                SettingItems.switchItem(title, summary, general.enabled, onCheckedChange, c, 0, 0)
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = IndexedRestarter(changed, 21)
            }
        }

        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: Action2, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.Z(1818896922)
            // enabled occupies bits 1–3 (c.h) and onBack bits 4–6 (c.i).
            val dirty = (if (c.h(enabled)) 4 else 2) or changed or (if (c.i(onBack)) 32 else 16)
            // 0x13 selects bit 0 and the low bit of both slots; the value 18 needs both low bits
            // set and bit 0 clear.
            if ((dirty and 0x13) == 18 && c.A()) {
                c.R()
            } else {
                // 0x7e forwards exactly the two argument slots, bits 1–6, and drops bit 0.
                androidx.activity.compose.d_2.b(enabled, onBack, c, dirty and 0x7e, 0)
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = BackPressRestarter(enabled, onBack, changed, 2)
            }
        }

        /** Slider track: a full-width inactive bar and an active bar sized to the current value. */
        @JvmStatic
        fun sliderTrack(
            sliderState: R2,
            height: Float,
            inactiveColor: Long,
            activeColor: Long,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.Z(-1582573811)
            // Bit value 8 in changed picks c.i over c.f to check sliderState.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) c.f(sliderState) else c.i(sliderState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.c(height)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.e(inactiveColor)) 256 else 128)
            }
            val finalDirty = if ((changed and 0xc00) == 0) {
                dirty or (if (c.e(activeColor)) 2048 else 1024)
            } else {
                dirty
            }
            // Same skip pattern for four slots: 0x493 selects bit 0 and the low bits, and 1170
            // (0x492) needs only the low bits set.
            if ((finalDirty and 0x493) == 1170 && c.A()) {
                c.R()
            } else {
                val base = Modifier
                val fullTrack = l0_2.d(l0_2.c(base, 1.0f), height)
                val rectangle = C.a
                androidx.compose.foundation.layout.b_2.e(c, androidx.compose.foundation.i_2.g(fullTrack, inactiveColor, rectangle))
                // The active bar's fraction is (current - lower) / (upper - lower). Example: range
                // 10..30 with current 15 gives 0.25.
                val current = sliderState.d.g()
                val range = sliderState.c as FloatBounds
                androidx.compose.foundation.layout.b_2.e(
                    c,
                    androidx.compose.foundation.i_2.g(
                        l0_2.d(l0_2.c(base, (current - range.lower) / (range.upper - range.lower)), height),
                        activeColor,
                        rectangle,
                    ),
                )
            }
            val scope = c.s()
            if (scope != null) {
                scope.d = TrackRestarter(sliderState, height, inactiveColor, activeColor, changed)
            }
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        @JvmStatic
        fun insertTwoAt(
            entries: Array<Any?>,
            index: Int,
            left: Any?,
            right: Any?,
        ): Array<Any?> {
            // index may range from 0 to entries.size; entries.size appends. Example: [a, b, c]
            // with index 1 becomes [a, left, right, b, c].
            val newEntries = arrayOfNulls<Any?>(entries.size + 2)
            entries.copyInto(
                destination = newEntries,
                destinationOffset = 0,
                startIndex = 0,
                endIndex = index,
            )
            // The tail is copied two slots to the right, leaving index and index + 1 free for the
            // new pair.
            entries.copyInto(
                destination = newEntries,
                destinationOffset = index + 2,
                startIndex = index,
                endIndex = entries.size,
            )
            newEntries[index] = left
            newEntries[index + 1] = right
            return newEntries
        }

        @JvmStatic
        fun logTask(task: QueuedTask, queue: TaskLane, message: String) {
            // The message is left-justified in 22 characters so task names line up. The string is
            // built before fine() is called, whatever the log level.
            TaskScheduler.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun removeTwoAt(
            index: Int,
            entries: Array<Any?>,
        ): Array<Any?> {
            // Removes the pair at index and index + 1, so index must be at most entries.size - 2.
            // Example: [a, x, y, b] with index 1 becomes [a, b].
            val newEntries = arrayOfNulls<Any?>(entries.size - 2)
            entries.copyInto(
                destination = newEntries,
                destinationOffset = 0,
                startIndex = 0,
                endIndex = index,
            )
            // The tail after the pair shifts left by two and closes the gap.
            entries.copyInto(
                destination = newEntries,
                destinationOffset = index,
                startIndex = index + 2,
                endIndex = entries.size,
            )
            return newEntries
        }

        /**
         * Removes an element from an array.
         */
        @JvmStatic
        fun removeAt(index: Int, entries: Array<Any?>): Array<Any?> {
            // Example: [a, b, c] with index 0 becomes [b, c]. An empty array fails at once because
            // arrayOfNulls gets a size of -1.
            val newEntries = arrayOfNulls<Any?>(entries.size - 1)
            entries.copyInto(
                destination = newEntries,
                destinationOffset = 0,
                startIndex = 0,
                endIndex = index,
            )
            entries.copyInto(
                destination = newEntries,
                destinationOffset = index,
                startIndex = index + 1,
                endIndex = entries.size,
            )
            return newEntries
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // 2..36 matches Character.MIN_RADIX and MAX_RADIX; the message, including the
            // IntInterval text, is only built when the check fails.
            require(radix in 2..36) {
                "radix $radix was not in valid range ${IntInterval(2, 36, 1)}"
            }
        }
    }
}
