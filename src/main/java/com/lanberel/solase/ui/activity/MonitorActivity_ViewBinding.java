/*
 * Connects MonitorActivity's click handler and view lists to views in its layout, and undoes that
 * link. The constructor looks up six clickable views, gives each a debouncing listener that
 * forwards to Onclick, and fills five view lists whose element order the activity relies on by
 * index. unbind detaches the listeners and nulls the lists, and throws if it is called a second
 * time.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MonitorActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230900;

  private View view2131230758;

  private View view2131231085;

  private View view2131230955;

  private View view2131230958;

  private View view2131230960;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, naming the method in its message. All
    // six click views share Onclick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIv, "method 'Onclick'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtractionIv, "method 'Onclick'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitorLeftIv, "method 'Onclick'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitorUpIv, "method 'Onclick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitorRightIv, "method 'Onclick'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Order is leftTv, title, rightTv; the activity sets its title on index 1.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // Indexes 0-9 hold the readings that updateView writes, and 10-12 hold aim, power and volume,
    // which the response callback writes.
    target.infos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.monitorPdTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorVolatgeTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorLaserTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorPcbTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorBattVTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorDacTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorCurrentTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorBattTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorEnTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorFootTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.aimingTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.powerTv, "field 'infos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.volumeTv, "field 'infos'", TextView.class));
    // Index 0 is minus and index 1 is plus; addStatus, clickAble and setLaserFireStatus depend on
    // this order.
    target.addInfoIv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.subtractionIv, "field 'addInfoIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addInfoIv'", ImageView.class));
    // Index order matches the positions 0, 1, 2 that selectSet receives.
    target.monitorInfoIv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.monitorLeftIv, "field 'monitorInfoIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorUpIv, "field 'monitorInfoIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.monitorRightIv, "field 'monitorInfoIv'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvs = null;
    target.titleIvs = null;
    target.infos = null;
    target.addInfoIv = null;
    target.monitorInfoIv = null;

    // Each listener is removed so the views no longer call back into the activity.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
