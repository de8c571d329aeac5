/*
 * Connects ReadyDialog's fields and click handler to the views in its layout. The constructor
 * looks up each required view and stores it in the dialog's fields. On each of the four clickable
 * views it sets a debouncing listener that forwards to ReadyDialog.onClick. unbind reverses this
 * by clearing the dialog's fields and detaching every listener, and it may run only once per
 * binding.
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

public class ReadyDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ReadyDialog target;

  /**
   * The four view fields keep each clickable view so that unbind can remove its listener.
   */
  private View view2131230783;

  private View view2131230858;

  private View view2131231086;

  private View view2131231117;

  @UiThread
  public ReadyDialog_ViewBinding(ReadyDialog target) {
    // Looks up the views under the dialog window's decor view; a missing required view makes the
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyDialog_ViewBinding(final ReadyDialog target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    // tipInitationIv is both a field and a click target, so it is looked up once and then cast,
    // while headIv is only looked up as a type.
    view = Utils.findRequiredView(source, R.id.tipInitationIv, "field 'tipInitationIv' and method 'onClick'");
    target.tipInitationIv = Utils.castView(view, R.id.tipInitationIv, "field 'tipInitationIv'", ImageView.class);
    view2131231117 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks across the bound views
    // before calling doClick.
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
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpIv, "method 'onClick'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ReadyDialog relies on this list order, power then tip, when it uses indexes 0 and 1.
    target.infoTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.powerTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'infoTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyDialog target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.tipInitationIv = null;
    target.infoTvs = null;

    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
  }
}
