/*
 * Connects an AccountAdapter.ViewHodler to the views of one inflated row and later releases them.
 * The constructor looks up each view by id and stores it in the holder's fields, and unbind clears
 * those fields; unbind can run only once.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberel.solase.R;

public class AccountAdapter$ViewHodler_ViewBinding implements Unbinder {
  private AccountAdapter.ViewHodler target;

  @UiThread
  public AccountAdapter$ViewHodler_ViewBinding(AccountAdapter.ViewHodler target, View source) {
    this.target = target;

    target.come = Utils.findRequiredViewAsType(source, R.id.come, "field 'come'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", SimpleDraweeView.class);
    // The list follows the order of the ids here, so index 0 is userName and index 1 is
    // accountTye. AccountAdapter relies on this when it writes the name to index 0 and the account
    // type to index 1.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.userName, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.accountTye, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.ViewHodler target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.come = null;
    target.headIv = null;
    target.textViews = null;
  }
}
