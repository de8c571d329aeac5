/*
 * Looks up the title and explanation text views of one error row and stores them in the holder's
 * textViews list, title at index 0 and text at index 1; unbind clears the list. A missing view id
 * makes the constructor throw.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class ErrorAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ErrorAdapter.ViewHodler target;

  @UiThread
  public ErrorAdapter$ViewHodler_ViewBinding(ErrorAdapter.ViewHodler target, View source) {
    this.target = target;

    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.errorTitleTv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.errorTextTv, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAdapter.ViewHodler target = this.target;
    // Rejects a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
  }
}
