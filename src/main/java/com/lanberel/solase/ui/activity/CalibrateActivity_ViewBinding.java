/*
 * Connects CalibrateActivity's click handler and view-list fields to the views under the window's
 * decor view. Clicks on left, addIv, subtractionIv, previousTv and nextTv all go to Onclick, which
 * switches on the view ID. Each list field is filled in the same order as its @BindViews
 * annotation, so the indices CalibrateActivity uses line up. The lookups are required, so a
 * missing or wrongly typed view fails when binding. unbind nulls the lists and removes every click
 * listener, and it may run only once.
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

public class CalibrateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private CalibrateActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners.
   */
  private View leftView;

  private View addIvView;

  private View subtractionIvView;

  private View previousTvView;

  private View nextTvView;

  @UiThread
  public CalibrateActivity_ViewBinding(CalibrateActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalibrateActivity_ViewBinding(final CalibrateActivity target, View source) {
    this.target = target;

    View view;
    // The left view gets only a click listener; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    leftView = view;
    // Every listener is debounced so rapid repeated taps do not each reach Onclick, and each one
    // forwards the clicked view so Onclick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIv, "method 'Onclick'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtractionIv, "method 'Onclick'");
    subtractionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // previousTv is bound for clicks like the others, but the same Onclick decides what happens
    // for its ID.
    view = Utils.findRequiredView(source, R.id.previousTv, "method 'Onclick'");
    previousTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "method 'Onclick'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // List order follows the annotation: index 1 is the title TextView that initView labels.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // Eleven views in annotation order, so index 10 is numberTv, the power value display.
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
        Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'infos'", TextView.class));
    // The same two views that get click listeners above are found again here for the list, so
    // Onclick and the enable state in setLaserFireStatus act on the same widgets.
    target.addIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.subtractionIv, "field 'addIvs'", ImageView.class));
    // Index 0 is previousTv and index 1 is nextTv, matching the indices setPowerText and
    // setLaserFireStatus use.
    target.addTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.previousTv, "field 'addTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'addTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrateActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvs = null;
    target.titleIvs = null;
    target.infos = null;
    target.addIvs = null;
    target.addTvs = null;

    // Listeners are removed from the held views so they no longer point back at the released
    // activity.
    leftView.setOnClickListener(null);
    leftView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    subtractionIvView.setOnClickListener(null);
    subtractionIvView = null;
    previousTvView.setOnClickListener(null);
    previousTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
