/*
 * Connects HelpLaserDialog's view fields and click sources to the views in its window, and removes
 * them on unbind. The constructor fills bgRl, videoIv, titleTv and contextTv, and attaches
 * debounced listeners on bgRl, videoPlayIv and linearlayout1, all of which forward to onClick. The
 * three clickable views are kept in private fields so unbind can remove their listeners.
 */
package com.lanberel.solase.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class HelpLaserDialog_ViewBinding implements Unbinder {
  private HelpLaserDialog target;

  /**
   * Holds bgRl so unbind can remove its listener.
   */
  private View view2131230775;

  /**
   * Holds videoPlayIv so unbind can remove its listener.
   */
  private View view2131231144;

  /**
   * Holds linearlayout1 so unbind can remove its listener.
   */
  private View view2131230909;

  @UiThread
  public HelpLaserDialog_ViewBinding(HelpLaserDialog target) {
    // Resolves ids against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpLaserDialog_ViewBinding(final HelpLaserDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both as the field and as the click source. castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bgRl, "field 'bgRl' and method 'onClick'");
    target.bgRl = Utils.castView(view, R.id.bgRl, "field 'bgRl'", LinearLayout.class);
    view2131230775 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // start the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.videoIv, "field 'videoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contextTv = Utils.findRequiredViewAsType(source, R.id.contextTv, "field 'contextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoPlayIv, "method 'onClick'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout1, "method 'onClick'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpLaserDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgRl = null;
    target.videoIv = null;
    target.titleTv = null;
    target.contextTv = null;

    // Removing each listener stops a view from calling into the dialog after unbind.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
