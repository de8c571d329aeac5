/*
 * Binds WebActivity's webView and its two title-bar view lists to views found under the given
 * root, or under the window's decor view in the one-argument constructor. Clicks on the left view
 * are passed to WebActivity.Onclick through a DebouncingOnClickListener. unbind clears the fields
 * and that listener, and a second call throws an IllegalStateException.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewLeft;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The click goes to the left container, not to the leftIv image inside titleIvs.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // List indexes follow this order: leftTv is 0, title is 1 and rightTv is 2. titleIvs holds
    // leftIv at 0 and rightIv at 1.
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
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTvs = null;
    target.titleIvs = null;

    // Detaching the listener stops the left view from calling back into the cleared activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
