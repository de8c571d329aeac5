/*
 * Connects an InputPwdActivity to its layout. The constructor binds the indicator row and keypad
 * grid, and sends grid item taps to onItemClick and cancel taps to Onclick. unbind clears fields
 * and listeners and may run only once.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class InputPwdActivity_ViewBinding implements Unbinder {
  private InputPwdActivity target;

  private View gridViewPwdView;

  private View cancelTvView;

  @UiThread
  public InputPwdActivity_ViewBinding(InputPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdActivity_ViewBinding(final InputPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pwdStatusLl = Utils.findRequiredViewAsType(source, R.id.pwdStatusLl, "field 'pwdStatusLl'", LinearLayout.class);
    // One lookup serves both the gridView field and the item-click listener, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.gridViewPwd, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.gridViewPwd, "field 'gridView'", GridView.class);
    gridViewPwdView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'Onclick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwdActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdStatusLl = null;
    target.gridView = null;

    ((AdapterView<?>) gridViewPwdView).setOnItemClickListener(null);
    gridViewPwdView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
