/*
 * Connects PDActivity's fields and click handler to views in its layout, and undoes that on
 * unbind. The constructor looks up the slider and the title text and image views. It hooks the
 * back, reset and update views to Onclick through debouncing listeners, and keeps those three
 * views in fields so unbind can remove their listeners. unbind nulls the activity's fields and
 * works only once per binding.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class PDActivity_ViewBinding implements Unbinder {
  private PDActivity target;

  private View view2131230900;

  private View view2131231033;

  private View view2131230819;

  @UiThread
  public PDActivity_ViewBinding(PDActivity target) {
    // With no source view given, the activity window's decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDActivity_ViewBinding(final PDActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has another type, so the layout must hold
    // every id used below.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view2131230900 = view;
    // All three click views share Onclick, which tells them apart by view id; the debouncing
    // listener collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetSetTv, "method 'Onclick'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceUpdateTv, "method 'Onclick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    // List order follows the id order given here; the activity writes its title into index 1.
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
    PDActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.titleTvs = null;
    target.titleIvs = null;

    // Removing each listener stops the views from holding on to the activity after unbinding.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
