/*
 * Wires the two image views of a PhotoAdapter.ViewHodler from an inflated item layout and clears
 * them again. The constructor looks up each view by id and fails at once if one is missing or has
 * another type. unbind nulls both fields and may run only once per binding.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class PhotoAdapter$ViewHodler_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHodler target;

  @UiThread
  public PhotoAdapter$ViewHodler_ViewBinding(PhotoAdapter.ViewHodler target, View source) {
    this.target = target;

    target.showImage = Utils.findRequiredViewAsType(source, R.id.showImage, "field 'showImage'", ImageView.class);
    target.showPlay = Utils.findRequiredViewAsType(source, R.id.showPlay, "field 'showPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ViewHodler target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImage = null;
    target.showPlay = null;
  }
}
