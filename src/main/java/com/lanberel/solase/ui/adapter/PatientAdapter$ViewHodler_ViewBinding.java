/*
 * Binds the two text views of a PatientAdapter row holder through ButterKnife and releases them
 * again. The constructor fills the holder's list, and unbind clears it, so each binding can be
 * unbound only once.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class PatientAdapter$ViewHodler_ViewBinding implements Unbinder {
  private PatientAdapter.ViewHodler target;

  @UiThread
  public PatientAdapter$ViewHodler_ViewBinding(PatientAdapter.ViewHodler target, View source) {
    this.target = target;

    // The list order is fixed: index 0 is the name view and index 1 the letter view, and
    // PatientAdapter.getView depends on that order.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.userName, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.latterTv, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
  }
}
