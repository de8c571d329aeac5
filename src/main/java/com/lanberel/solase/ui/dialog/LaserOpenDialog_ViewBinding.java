/*
 * Connects LaserOpenDialog's fields and its click handler to the views in its window, and undoes
 * this on unbind. The constructor fills headIv and infoTvs and attaches debounced listeners on
 * tipInitationIv and cancelTv that forward to onClick. unbind nulls the fields and removes both
 * listeners.
 */
package com.lanberel.solase.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class LaserOpenDialog_ViewBinding implements Unbinder {
  private LaserOpenDialog target;

  /**
   * Holds tipInitationIv so unbind can remove its listener.
   */
  private View view2131231117;

  /**
   * Holds cancelTv so unbind can remove its listener.
   */
  private View view2131230783;

  @UiThread
  public LaserOpenDialog_ViewBinding(LaserOpenDialog target) {
    // Resolves ids against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaserOpenDialog_ViewBinding(final LaserOpenDialog target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tipInitationIv, "method 'onClick'");
    view2131231117 = view;
    // Debouncing drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of this list sets the infoTvs indexes: 0 is powerTv and 1 is tipTv.
    target.infoTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.powerTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'infoTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LaserOpenDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.infoTvs = null;

    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
