/*
 * Connects an InfoActivity to its layout. The constructor finds the list view, the title texts and
 * icons and the two info texts, and sends taps on the left and right title areas to Onclick.
 * unbind clears these fields and listeners and must run only once; the left and right view fields
 * are kept only so their listeners can be removed.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View leftView;

  private View rightView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // The decor view is the root, so lookup spans the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ListView, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    leftView = view;
    // The debouncing listener lets only one of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'Onclick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // This order gives infos index 0 as total time and 1 as last calibration, which InfoActivity
    // relies on.
    target.infos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.totalTimeLaserTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lastCalibrationTv, "field 'infos'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.infos = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
