/*
 * Binds a DesktopLyricView to the child views of its layout and routes their clicks, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id, assigns it
 * to a field on the target, and, for eight buttons, installs a debounced listener that forwards
 * the clicked view to the target's single onViewClicked handler. Those eight views are also kept
 * in this object's own fields so that unbind can later remove the listeners. Construction must
 * come before unbind, and unbind can succeed only once.
 */
package remix.myplayer.ui.widget.desktop;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import remix.myplayer.R;

public final class DesktopLyricView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value here to detect a
   * second call.
   */
  private DesktopLyricView target;

  /**
   * Each button field keeps its clicked view independently of the target's fields, so unbind can
   * still reach it after the target's fields are set to null.
   */
  private View lockButton;

  private View closeButton;

  private View nextButton;

  private View playButton;

  private View prevButton;

  /**
   * The two lyric-size views and the setting view have no field on the target; these button fields
   * are the only references kept to them.
   */
  private View lrcBiggerButton;

  private View lrcSmallerButton;

  private View settingButton;

  /**
   * Must run on the UI thread, because it reads the view tree and attaches listeners. Each
   * required lookup throws if the id is absent or the view has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public DesktopLyricView_ViewBinding(final DesktopLyricView target, View source) {
    this.target = target;

    View view;
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.widget_line1, "field 'mText1'", DesktopLyricTextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.widget_line2, "field 'mText2'", TextView.class);
    target.mPanel = Utils.findRequiredViewAsType(source, R.id.widget_pannel, "field 'mPanel'", ViewGroup.class);
    // The view is found once, then cast for the ImageView field, stored for unbind, and given a
    // listener, so all four steps act on the same instance.
    view = Utils.findRequiredView(source, R.id.widget_lock, "field 'mLock' and method 'onViewClicked'");
    target.mLock = Utils.castView(view, R.id.widget_lock, "field 'mLock'", ImageView.class);
    lockButton = view;
    // All listeners call the same onViewClicked with the clicked view, so the target must tell the
    // buttons apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.widget_close, "field 'mClose'", ImageView.class);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.widget_next, "field 'mNext'", ImageView.class);
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_play, "field 'mPlay' and method 'onViewClicked'");
    target.mPlay = Utils.castView(view, R.id.widget_play, "field 'mPlay'", ImageView.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_prev, "field 'mPrev' and method 'onViewClicked'");
    target.mPrev = Utils.castView(view, R.id.widget_prev, "field 'mPrev'", ImageView.class);
    prevButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.widget_color_recyclerview, "field 'mColorRecyclerView'", RecyclerView.class);
    // The control and lyric setting containers use the untyped lookup because the target only
    // needs them as plain View instances.
    target.mControlContainer = Utils.findRequiredView(source, R.id.widget_control_container, "field 'mControlContainer'");
    target.mLrcSettingContainer = Utils.findRequiredView(source, R.id.widget_lrc_container, "field 'mLrcSettingContainer'");
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.widget_root, "field 'mRoot'", ViewGroup.class);
    target.mSeekBarR = Utils.findRequiredViewAsType(source, R.id.widget_seekbar_r, "field 'mSeekBarR'", SeekBar.class);
    target.mSeekBarG = Utils.findRequiredViewAsType(source, R.id.widget_seekbar_g, "field 'mSeekBarG'", SeekBar.class);
    target.mSeekBarB = Utils.findRequiredViewAsType(source, R.id.widget_seekbar_b, "field 'mSeekBarB'", SeekBar.class);
    target.mTextR = Utils.findRequiredViewAsType(source, R.id.widget_text_r, "field 'mTextR'", TextView.class);
    target.mTextG = Utils.findRequiredViewAsType(source, R.id.widget_text_g, "field 'mTextG'", TextView.class);
    target.mTextB = Utils.findRequiredViewAsType(source, R.id.widget_text_b, "field 'mTextB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.widget_lrc_bigger, "method 'onViewClicked'");
    lrcBiggerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_lrc_smaller, "method 'onViewClicked'");
    lrcSmallerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_setting, "method 'onViewClicked'");
    settingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is set to null.
    DesktopLyricView target = this.target;
    // A second unbind call lands here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1 = null;
    target.mText2 = null;
    target.mPanel = null;
    target.mLock = null;
    target.mClose = null;
    target.mNext = null;
    target.mPlay = null;
    target.mPrev = null;
    target.mColorRecyclerView = null;
    target.mControlContainer = null;
    target.mLrcSettingContainer = null;
    target.mRoot = null;
    target.mSeekBarR = null;
    target.mSeekBarG = null;
    target.mSeekBarB = null;
    target.mTextR = null;
    target.mTextG = null;
    target.mTextB = null;

    // The anonymous listeners capture the constructor's target, so removing them drops the last
    // references these views hold to the DesktopLyricView. Each button reference is then set to
    // null as well.
    lockButton.setOnClickListener(null);
    lockButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    playButton.setOnClickListener(null);
    playButton = null;
    prevButton.setOnClickListener(null);
    prevButton = null;
    lrcBiggerButton.setOnClickListener(null);
    lrcBiggerButton = null;
    lrcSmallerButton.setOnClickListener(null);
    lrcSmallerButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;
  }
}
