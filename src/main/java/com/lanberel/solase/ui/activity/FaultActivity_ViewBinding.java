/*
 * Binds FaultActivity to its layout. The constructor attaches a click listener on clearTv that
 * forwards to Onclick, then fills titleTvs and titleIvs in the order the ids are listed. unbind
 * detaches the listener, clears both lists and throws if it is called a second time.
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

public class FaultActivity_ViewBinding implements Unbinder {
  private FaultActivity target;

  private View clearTvView;

  @UiThread
  public FaultActivity_ViewBinding(FaultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultActivity_ViewBinding(final FaultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if clearTv is missing from the layout, instead of binding null.
    view = Utils.findRequiredView(source, R.id.clearTv, "method 'Onclick'");
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The argument order fixes the indices FaultActivity uses: 0 left, 1 title, 2 right.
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
    FaultActivity target = this.target;
    // The target being null marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvs = null;
    target.titleIvs = null;

    // Removing the listener drops the reference back to the activity held by the view.
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
