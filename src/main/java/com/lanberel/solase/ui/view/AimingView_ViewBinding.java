/*
 * Connects an AimingView to its layout: the constructor looks up the seek bar and title views by
 * id, assigns them to the view's public fields, and routes clicks on R.id.left to the view's
 * onClick. unbind reverses this by clearing those fields and removing the click listener, and it
 * may run only once per binding.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class AimingView_ViewBinding implements Unbinder {
  private AimingView target;

  /**
   * Kept only so unbind can remove the click listener from the R.id.left view.
   */
  private View view2131230900;

  @UiThread
  public AimingView_ViewBinding(final AimingView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing from the
    // layout.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    view2131230900 = view;
    // A debouncing listener suppresses a repeated click until the first has been handled, so a
    // fast double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order sets the index AimingView uses; index 1 is the title text.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AimingView target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.titleTvs = null;
    target.titleIvs = null;

    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
