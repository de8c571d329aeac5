/*
 * Binds an InfoAdapter.ViewHodler to one item_info row by filling its two view lists, and clears
 * them again in unbind. unbind throws if the bindings were already cleared.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class InfoAdapter$ViewHodler_ViewBinding implements Unbinder {
  private InfoAdapter.ViewHodler target;

  @UiThread
  public InfoAdapter$ViewHodler_ViewBinding(InfoAdapter.ViewHodler target, View source) {
    this.target = target;

    // Order matters to InfoAdapter: textViewInfos holds dateTimeTv then timeLongTv, and lines
    // holds lineTopV then lineBottomV.
    target.textViewInfos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dateTimeTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.timeLongTv, "field 'textViewInfos'", TextView.class));
    target.lines = Utils.listOf(
        Utils.findRequiredView(source, R.id.lineTopV, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.lineBottomV, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfos = null;
    target.lines = null;
  }
}
