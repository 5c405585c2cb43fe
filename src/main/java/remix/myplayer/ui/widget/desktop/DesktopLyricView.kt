/*
 * Shows the current and next lyric line in a floating window over other apps, with playback
 * buttons, text-size steps and three colour bars that tint the current line. The init block
 * inflates the layout into this view and binds the m-fields. Every other member dereferences those
 * fields with !!, so nothing else may run before init finishes. The caller must add this view to
 * windowManager with params before it sets locked or a drag arrives, because both of them call
 * updateViewLayout. The caller feeds new lines through setLines, and taps on the buttons arrive
 * through onViewClicked.
 */
package remix.myplayer.ui.widget.desktop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import remix.myplayer.R
import remix.myplayer.service.playback.PlaybackController

/** The floating lyrics' current line. */
class DesktopLyricTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/**
 * The floating lyrics: the current and the next line with their buttons (lock, close, previous,
 * play/pause, next, bigger and smaller text, settings with the text colour's bars), in a window that
 * a drag moves. [onClose] runs when its close button is tapped.
 */
class DesktopLyricView(context: Context, private val windowManager: WindowManager, private val onClose: () -> Unit) : FrameLayout(context) {
    /**
     * These fields stay null until DesktopLyricView_ViewBinding assigns them in init, and every
     * later use unwraps them with !!.
     */
    @JvmField var mText1: DesktopLyricTextView? = null
    @JvmField var mText2: TextView? = null
    @JvmField var mPanel: ViewGroup? = null
    @JvmField var mLock: ImageView? = null
    @JvmField var mClose: ImageView? = null
    @JvmField var mNext: ImageView? = null
    @JvmField var mPlay: ImageView? = null
    @JvmField var mPrev: ImageView? = null
    @JvmField var mColorRecyclerView: RecyclerView? = null
    @JvmField var mControlContainer: View? = null
    @JvmField var mLrcSettingContainer: View? = null
    @JvmField var mRoot: ViewGroup? = null
    @JvmField var mSeekBarR: SeekBar? = null
    @JvmField var mSeekBarG: SeekBar? = null
    @JvmField var mSeekBarB: SeekBar? = null
    @JvmField var mTextR: TextView? = null
    @JvmField var mTextG: TextView? = null
    @JvmField var mTextB: TextView? = null

    /** The window's layout: an overlay across the screen's width, not taking the keyboard. */
    val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, android.graphics.PixelFormat.TRANSLUCENT,
    )
    /**
     * Holds the raw screen Y of the previous touch event, so that each move adds only the distance
     * travelled since that event.
     */
    private var lastY = 0f

    /** Locked, the window lets touches through to what is under it and hides its buttons; the notification unlocks it. */
    var locked = false
        set(value) {
            field = value
            mPanel!!.visibility = if (value) GONE else VISIBLE
            mControlContainer!!.visibility = if (value) GONE else VISIBLE
            // The colour settings close on both lock and unlock, and they reopen only through the
            // settings button.
            mLrcSettingContainer!!.visibility = GONE
            // OR sets the not-touchable bit and AND with its inverse clears only that bit, so
            // FLAG_NOT_FOCUSABLE stays set in both states.
            params.flags = if (value) params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE else params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
            // The changed flag takes effect only when the window is laid out again, and that needs
            // the view to be already added to windowManager.
            windowManager.updateViewLayout(this, params)
        }

    init {
        // With attachToRoot true, the layout's views become children of this FrameLayout, which is
        // where the binding on the next line looks them up.
        LayoutInflater.from(context).inflate(R.layout.layout_desktop_lyric, this, true)
        DesktopLyricView_ViewBinding(this, this)
        // Pairs each bar with its number label, so that one loop wires all three colour channels
        // the same way.
        val colorBars = listOf(mSeekBarR!! to mTextR!!, mSeekBarG!! to mTextG!!, mSeekBarB!! to mTextB!!)
        for ((bar, text) in colorBars) {
            // The listener is attached only after this, so setting the progress fires nothing and
            // the label is filled in by hand to match it.
            bar.progress = 255
            text.text = "255"
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    text.text = progress.toString()
                    // The colour is rebuilt from all three bars, not only the moved one: R 255, G
                    // 128 and B 0 give orange. Only the current line is tinted, and the next line
                    // keeps its colour.
                    mText1!!.setTextColor(Color.rgb(mSeekBarR!!.progress, mSeekBarG!!.progress, mSeekBarB!!.progress))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })
        }
    }

    /** Shows [current] and [next], and the play button as the player plays or not. */
    fun setLines(current: String, next: String, playing: Boolean) {
        mText1!!.text = current
        mText2!!.text = next
        mPlay!!.setImageResource(if (playing) R.drawable.lock_btn_pause else R.drawable.lock_btn_play)
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.widget_lock -> locked = true
            R.id.widget_close -> onClose()
            R.id.widget_prev -> PlaybackController.previous()
            R.id.widget_play -> PlaybackController.playOrPause()
            R.id.widget_next -> PlaybackController.next()
            R.id.widget_lrc_bigger -> textSize(2f)
            R.id.widget_lrc_smaller -> textSize(-2f)
            // The settings button toggles the colour bars, and any later lock or unlock hides them
            // again.
            R.id.widget_setting -> mLrcSettingContainer!!.visibility = if (mLrcSettingContainer!!.visibility == VISIBLE) GONE else VISIBLE
        }
    }

    // The current line's text size in sp, from 12 to 30.
    private fun textSize(step: Float) {
        // textSize is in pixels, so dividing by scaledDensity gives sp. At scaledDensity 3, 48 px
        // is 16 sp and the bigger step makes it 18 sp. A line at 29 sp plus 2 is capped at 30, and
        // one at 13 sp minus 2 is raised to 12.
        val sp = mText1!!.textSize / resources.displayMetrics.scaledDensity
        mText1!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, (sp + step).coerceIn(12f, 30f))
    }

    // A vertical drag moves the window.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // rawY is measured from the screen, not the view, so moving the window under the
                // finger does not change the measured distance.
                params.y += (event.rawY - lastY).toInt()
                lastY = event.rawY
                windowManager.updateViewLayout(this, params)
            }
        }
        // Returning true for every event, including the down event, keeps the following move
        // events coming to this view.
        return true
    }
}
