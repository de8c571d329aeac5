/*
 * Connects SetView to its layout. Each of the four clickable entries gets a debouncing click
 * listener that forwards to target.onClick, and the title and entry views are gathered into the
 * target's lists. The clickable views are kept so that unbind can remove their listeners before
 * nulling the target's lists. unbind may succeed only once.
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

public class SetView_ViewBinding implements Unbinder {
  private SetView target;

  private View aimedView;

  private View voiceingView;

  private View settingView;

  private View aboutView;

  @UiThread
  public SetView_ViewBinding(final SetView target, View source) {
    this.target = target;

    View view;
    // Each entry is required; a layout missing the id fails here, and the method name appears in
    // the error.
    view = Utils.findRequiredView(source, R.id.aimed, "method 'onClick'");
    aimedView = view;
    // Repeated clicks in quick succession are dropped, so a double tap on an entry opens its
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceing, "method 'onClick'");
    voiceingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order sets the indices SetView uses: left, title, right for titleTvs and left, right
    // for titleIvs.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // The icon and label lists are built in the same order, so setBottomStatus and
    // bleConnectStatus can pair them by index.
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.aimedIv, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.voiceingIv, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settingIv, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.aboutIv, "field 'imageViewList'", ImageView.class));
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.aimedTv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.voiceingTv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.settingTv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.aboutTv, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetView target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvs = null;
    target.titleIvs = null;
    target.imageViewList = null;
    target.textViewList = null;

    // Removing the listeners breaks the link from the views back to the target.
    aimedView.setOnClickListener(null);
    aimedView = null;
    voiceingView.setOnClickListener(null);
    voiceingView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
