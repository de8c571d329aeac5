/*
 * Binds AboutActivity's annotated fields and its click handler to views found under a root view;
 * ButterKnife.bind(this) locates this class by its name. Each required lookup fails with an
 * exception if the id is absent or the view has the wrong type. Four clickable views get debounced
 * listeners that forward to Onclick. Those views are kept in fields so that unbind can detach the
 * listeners, and unbind may run only once.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AboutActivity target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View leftView;
  private View aboutUsView;
  private View updateView;
  private View contactusView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id below.
   */
  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.contactusLl = Utils.findRequiredViewAsType(source, R.id.contactusLl, "field 'contactusLl'", LinearLayout.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.aboutLl, "field 'aboutLl'", LinearLayout.class);
    target.aboutusLl = Utils.findRequiredViewAsType(source, R.id.aboutusLl, "field 'aboutusLl'", LinearLayout.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.aboutText, "field 'aboutText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    leftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'Onclick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'Onclick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactus, "method 'Onclick'");
    contactusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // List order fixes the indexes the activity uses: 0 left, 1 title, 2 right.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // devVersion ends up at index 0 and appVersion at index 1.
    target.versionTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.devVersion, "field 'versionTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'versionTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactusLl = null;
    target.aboutLl = null;
    target.aboutusLl = null;
    target.aboutText = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.versionTvs = null;

    // Detaching the listeners lets the views stop referring back to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    contactusView.setOnClickListener(null);
    contactusView = null;
  }
}
