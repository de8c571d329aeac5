/*
 * Connects WelcomeActivity's annotated fields to views under the given root, which is the window's
 * decor view in the one-argument constructor. It assigns titleShow and viewPager, then the two
 * title view lists in a fixed order, and routes clicks on the left view to titleClick through a
 * DebouncingOnClickListener. unbind reverses this by clearing all four fields and the listener.
 * Calling unbind a second time throws an IllegalStateException.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewLeft;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // every id bound here.
    target.titleShow = Utils.findRequiredViewAsType(source, R.id.titleShow, "field 'titleShow'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'titleClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick(v);
      }
    });
    // initView relies on index 1 being the title TextView when it sets the guide title or
    // titleName.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    // The left and right images are bound but not used by the code in WelcomeActivity.
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleShow = null;
    target.viewPager = null;
    target.titleTvs = null;
    target.titleIvs = null;

    // Clearing the listener stops the left view from calling titleClick on the released activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
