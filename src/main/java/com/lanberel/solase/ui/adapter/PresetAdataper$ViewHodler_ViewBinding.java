/*
 * Wires the text and icon views of a PresetAdataper.ViewHodler from an inflated preset row and
 * clears them again. The constructor looks up each view by id and fails at once if one is missing
 * or has another type. unbind nulls both fields and may run only once per binding.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class PresetAdataper$ViewHodler_ViewBinding implements Unbinder {
  private PresetAdataper.ViewHodler target;

  @UiThread
  public PresetAdataper$ViewHodler_ViewBinding(PresetAdataper.ViewHodler target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.iocIv = Utils.findRequiredViewAsType(source, R.id.iocIv, "field 'iocIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetAdataper.ViewHodler target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.iocIv = null;
  }
}
