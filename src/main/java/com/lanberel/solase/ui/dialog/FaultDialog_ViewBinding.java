/*
 * Connects FaultDialog's annotated fields and its click handler to the views in the dialog window,
 * and undoes this on unbind. The constructor looks up each required view by id, fills listView,
 * titleTvs and titleIvs, and sends clearTv clicks to FaultDialog.onClick. unbind nulls those
 * fields and removes the listener.
 */
package com.lanberel.solase.ui.dialog;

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

public class FaultDialog_ViewBinding implements Unbinder {
  private FaultDialog target;

  /**
   * Holds clearTv so unbind can remove its listener.
   */
  private View view2131230793;

  @UiThread
  public FaultDialog_ViewBinding(FaultDialog target) {
    // Looks up every id under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultDialog_ViewBinding(final FaultDialog target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.clearTv, "method 'onClick'");
    view2131230793 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // send the clear command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of this list sets the indexes FaultDialog uses for titleTvs.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleTvs = null;
    target.titleIvs = null;

    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
