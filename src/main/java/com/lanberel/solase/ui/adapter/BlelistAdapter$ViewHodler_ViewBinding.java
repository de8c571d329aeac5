/*
 * Looks up the name and address text views of one Bluetooth list row and stores them in the
 * holder's textViews list, name at index 0 and address at index 1; unbind drops them again. A
 * missing view id makes the constructor throw.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class BlelistAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BlelistAdapter.ViewHodler target;

  @UiThread
  public BlelistAdapter$ViewHodler_ViewBinding(BlelistAdapter.ViewHodler target, View source) {
    this.target = target;

    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.bleNameTv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bleAddressTv, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BlelistAdapter.ViewHodler target = this.target;
    // A second unbind is rejected because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
  }
}
