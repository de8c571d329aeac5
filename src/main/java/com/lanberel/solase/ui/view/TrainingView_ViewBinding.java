/*
 * Connects a TrainingView to views inside an inflated layout. The constructor finds seven
 * clickable views and sends each click to the target's single onClick, then fills the titleTvs and
 * titleIvs lists. unbind undoes all of this. Construction is meant for the UI thread, and unbind
 * may run only once, because a second call throws.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class TrainingView_ViewBinding implements Unbinder {
  /**
   * The object being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TrainingView target;

  /**
   * This field and the six below it hold the clickable views found in the constructor, so that
   * unbind can remove their listeners later.
   */
  private View view2131231080;

  private View view2131230855;

  private View view2131230934;

  private View view2131230734;

  private View view2131231142;

  private View view2131231154;

  private View view2131230929;

  @UiThread
  public TrainingView_ViewBinding(final TrainingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view2131231080 = view;
    // After one click, DebouncingOnClickListener ignores further clicks until a re-enable it posts
    // to the main thread has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share one handler, so TrainingView.onClick has to tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide, "method 'onClick'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual, "method 'onClick'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accessories, "method 'onClick'");
    view2131230734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web, "method 'onClick'");
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.literature, "method 'onClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps the argument order: index 0 is the left text, 1 the title, 2 the right text.
    // Code that indexes titleTvs depends on this order.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    // Index 0 is the left image and index 1 the right image.
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.titleTvs = null;
    target.titleIvs = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the TrainingView reachable.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
