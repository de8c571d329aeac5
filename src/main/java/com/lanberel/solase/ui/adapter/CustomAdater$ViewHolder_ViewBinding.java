/*
 * Wires a CustomAdater.ViewHolder to the views of one row: it fills the holder's three view fields
 * and routes clicks on delIv to the holder's onClick. unbind clears those fields, removes the
 * click listener it installed and throws if called a second time.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class CustomAdater$ViewHolder_ViewBinding implements Unbinder {
  private CustomAdater.ViewHolder target;

  private View delIvView;

  @UiThread
  public CustomAdater$ViewHolder_ViewBinding(final CustomAdater.ViewHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.delIv, "field 'delIv' and method 'onClick'");
    target.delIv = Utils.castView(view, R.id.delIv, "field 'delIv'", ImageView.class);
    delIvView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap on delIv is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAdater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.imageView = null;
    target.delIv = null;

    // delIvView is kept separately because target is already cleared by this point, and the
    // listener must still be removed from the view.
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
