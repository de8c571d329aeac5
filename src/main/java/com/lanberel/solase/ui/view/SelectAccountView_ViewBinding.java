/*
 * Connects SelectAccountView to its layout. The constructor looks up each required view in source
 * and assigns the target's view fields. It routes clicks on offLineMode and cancelTv to
 * target.onClick and taps on both grids to target.onItemClick. It keeps its own references to the
 * listened views so unbind can detach the listeners and null the fields it set. A second call to
 * unbind throws IllegalStateException.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class SelectAccountView_ViewBinding implements Unbinder {
  private SelectAccountView target;

  private View offLineModeView;

  private View cancelTvView;

  private View gridViewAccountView;

  private View gridViewPwdView;

  @UiThread
  public SelectAccountView_ViewBinding(final SelectAccountView target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the layout, and the description string
    // names the field or method in the error.
    target.loadIv = Utils.findRequiredViewAsType(source, R.id.loadIv, "field 'loadIv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.offLineMode, "field 'offLineMode' and method 'onClick'");
    target.offLineMode = Utils.castView(view, R.id.offLineMode, "field 'offLineMode'", TextView.class);
    offLineModeView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap on
    // the offline button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputPwdLl = Utils.findRequiredViewAsType(source, R.id.inputPwdLl, "field 'inputPwdLl'", LinearLayout.class);
    target.pwdStatusLl = Utils.findRequiredViewAsType(source, R.id.pwdStatusLl, "field 'pwdStatusLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gridViewAccount, "method 'onItemClick'");
    gridViewAccountView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.gridViewPwd, "method 'onItemClick'");
    gridViewPwdView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // This order fixes the indices the view relies on: blueConnectRl is 0 and selectAccountRl is
    // 1.
    target.relativeLayoutList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.blueConnectRl, "field 'relativeLayoutList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.selectAccountRl, "field 'relativeLayoutList'", RelativeLayout.class));
    // gridViewAccount becomes index 0 and gridViewPwd index 1; both were already looked up above
    // to attach their item listeners.
    target.gridViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.gridViewAccount, "field 'gridViewList'", GridView.class), 
        Utils.findRequiredViewAsType(source, R.id.gridViewPwd, "field 'gridViewList'", GridView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAccountView target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIv = null;
    target.offLineMode = null;
    target.inputPwdLl = null;
    target.pwdStatusLl = null;
    target.relativeLayoutList = null;
    target.gridViewList = null;

    // Removing the listeners stops the views from holding references back to the target.
    offLineModeView.setOnClickListener(null);
    offLineModeView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    ((AdapterView<?>) gridViewAccountView).setOnItemClickListener(null);
    gridViewAccountView = null;
    ((AdapterView<?>) gridViewPwdView).setOnItemClickListener(null);
    gridViewPwdView = null;
  }
}
