/*
 * Binds PresetActivity's views: the single fields right, listView and recyclerView, and the lists
 * titleTvs (leftTv, title, rightTv), titleIvs (leftIv, rightIv) and presetTvs (presetTv,
 * customTv). The list order matches the indexes the activity uses, such as titleTvs.get(2) for the
 * edit label. Debounced clicks on right, left, presetTv and customTv all go to Onclick, which
 * switches on the view id. unbind nulls those fields and removes the four click listeners through
 * the stored views, and it throws if called a second time.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PresetActivity_ViewBinding implements Unbinder {
  private PresetActivity target;

  private View rightView;

  private View leftView;

  private View presetTvView;

  private View customTvView;

  @UiThread
  public PresetActivity_ViewBinding(PresetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetActivity_ViewBinding(final PresetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'Onclick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView'", ExpandableListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // left has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.presetTv, "method 'Onclick'");
    presetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTv, "method 'Onclick'");
    customTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The list keeps the argument order, so the activity's indexes depend on it.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    target.presetTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.presetTv, "field 'presetTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.customTv, "field 'presetTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    target.right = null;
    target.listView = null;
    target.recyclerView = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.presetTvs = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    presetTvView.setOnClickListener(null);
    presetTvView = null;
    customTvView.setOnClickListener(null);
    customTvView = null;
  }
}
