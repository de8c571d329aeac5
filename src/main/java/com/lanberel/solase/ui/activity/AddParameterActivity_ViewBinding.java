/*
 * Binds AddParameterActivity's name field, title views and its left and right click targets, and
 * undoes that binding in unbind. The constructor finds each required view by id, throwing if any
 * is missing, and routes both clicks through a debounced listener to target.Onclick. The two
 * clicked views are kept so unbind can clear their listeners.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class AddParameterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a second unbind call throw.
   */
  private AddParameterActivity target;

  private View view7f090052;

  private View view7f09004d;

  @UiThread
  public AddParameterActivity_ViewBinding(AddParameterActivity target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddParameterActivity_ViewBinding(final AddParameterActivity target, View source) {
    this.target = target;

    View view;
    // Finds and type-checks the view in one call, which throws if the view is not an EditText.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // right has no field; only its listener is bound, and Onclick's R.id.right branch performs the
    // save.
    view = Utils.findRequiredView(source, R.id.right, "method 'Onclick'");
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Order matters because AddParameterActivity.initView writes to indexes 1 and 2, the title and
    // rightTv.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParameterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.titleTvs = null;
    target.titleIvs = null;

    // Removing the listeners drops their captured reference to the target so the finished activity
    // can be released.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
  }
}
