/*
 * Fills a MultipleAccountAdapter.ViewHodler with the userName text and the userIv image of one
 * item_account_select row, and clears both in unbind. Both ids are required, so a row layout
 * missing either one makes binding fail rather than leaving a field null. unbind throws if it is
 * called again.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberel.solase.R;

public class MultipleAccountAdapter$ViewHodler_ViewBinding implements Unbinder {
  private MultipleAccountAdapter.ViewHodler target;

  @UiThread
  public MultipleAccountAdapter$ViewHodler_ViewBinding(MultipleAccountAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'textView'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleAccountAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.userIv = null;
  }
}
