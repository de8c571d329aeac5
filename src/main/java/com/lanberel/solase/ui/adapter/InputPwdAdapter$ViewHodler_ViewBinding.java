/*
 * Attaches the pwd text and the yuanIv image of one item_input_pwd cell to an
 * InputPwdAdapter.ViewHodler, and detaches them in unbind. The holder's imageView field is filled
 * from the yuanIv id. A second unbind throws IllegalStateException because the first one clears
 * the target reference.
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

public class InputPwdAdapter$ViewHodler_ViewBinding implements Unbinder {
  private InputPwdAdapter.ViewHodler target;

  @UiThread
  public InputPwdAdapter$ViewHodler_ViewBinding(InputPwdAdapter.ViewHodler target, View source) {
    this.target = target;

    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.yuanIv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwdAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd = null;
    target.imageView = null;
  }
}
