/*
 * Connects a GeneralView to its layout: the constructor finds the device-name text and the title
 * and status icon lists by id, and attaches debouncing click listeners to eight clickable views,
 * all forwarding to the view's single onClick. Each clickable view is kept in its own field so
 * unbind can remove its listener. unbind clears every field on the view and every listener, and
 * may run only once.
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

public class GeneralView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private GeneralView target;

  /**
   * Each of these eight fields holds one clickable view so its listener can be detached in unbind.
   */
  private View view2131230900;

  private View view2131230772;

  private View view2131230789;

  private View view2131230964;

  private View view2131230897;

  private View view2131230893;

  private View view2131231032;

  private View view2131230837;

  @UiThread
  public GeneralView_ViewBinding(final GeneralView target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout lacks this id.
    target.laserName = Utils.findRequiredViewAsType(source, R.id.laserName, "field 'laserName'", TextView.class);
    // The back control; GeneralView.onClick finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    view2131230900 = view;
    // Every listener forwards the tapped view itself, so GeneralView.onClick can tell the source
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Opens the language screen through the shared onClick.
    view = Utils.findRequiredView(source, R.id.language, "method 'onClick'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changepwd, "method 'onClick'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiAccount, "method 'onClick'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laserRl, "method 'onClick'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The backup row is wired to the same onClick as the other rows.
    view = Utils.findRequiredView(source, R.id.backupRl, "method 'onClick'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.energyRl, "method 'onClick'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reset row, whose click opens the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order fixes the indices GeneralView relies on; the title text is index 1.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // Laser, backup and energy land at indices 0, 1 and 2, matching the indices GeneralView reads
    // and writes.
    target.statusIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.laser, "field 'statusIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.backup, "field 'statusIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.energy, "field 'statusIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralView target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast.
    this.target = null;

    // Nulling the view's fields drops its references to the layout.
    target.laserName = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.statusIvs = null;

    // Removing each listener stops a stale click from reaching a GeneralView whose screen is gone.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
