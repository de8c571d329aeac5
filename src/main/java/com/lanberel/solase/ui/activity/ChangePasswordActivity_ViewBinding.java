/*
 * Connects ChangePasswordActivity to its layout. The constructor finds each required view,
 * attaches click listeners and text watchers that forward to the activity's handlers, and fills
 * the activity's view lists; unbind reverses this. The views and watchers held in this object's
 * own fields are kept so unbind can detach exactly the listeners it added. A binding can be
 * unbound once: unbind clears the target, and a second call throws.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the marker that unbind has not
   * yet run.
   */
  private ChangePasswordActivity target;

  private View leftView;
  private View rightView;
  private View delOldView;
  private View delNewView;
  private View delconfimView;
  private View oldEtView;
  private TextWatcher oldEtTextWatcher;
  private View newEtView;
  private TextWatcher newEtTextWatcher;
  private View confimEtView;
  private TextWatcher confimEtTextWatcher;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the id is absent from the layout,
    // instead of returning null.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    leftView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // double tap on the right action runs save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'Onclick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The clear icons are bound here for clicks and again below in the delPwds list, so both
    // references point at the same view objects.
    view = Utils.findRequiredView(source, R.id.delOld, "method 'Onclick'");
    delOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delNew, "method 'Onclick'");
    delNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delconfim, "method 'Onclick'");
    delconfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldEt, "method 'afterTextChangedOld'");
    oldEtView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty, so the activity sees each
    // edit once, after the text has been applied.
    oldEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedOld(p0);
      }
    };
    ((TextView) view).addTextChangedListener(oldEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.newEt, "method 'afterTextChangedNew'");
    newEtView = view;
    newEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedNew(p0);
      }
    };
    ((TextView) view).addTextChangedListener(newEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.confimEt, "method 'afterTextChangedConfim'");
    confimEtView = view;
    confimEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedConfim(p0);
      }
    };
    ((TextView) view).addTextChangedListener(confimEtTextWatcher);
    // Utils.listOf keeps argument order, and that order gives the activity its indices, e.g. the
    // title at index 1.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // These are the same three fields that carry the watchers above, now held as one list in old,
    // new, confirm order.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.oldEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.newEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.confimEt, "field 'editTexts'", EditText.class));
    target.delPwds = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.delOld, "field 'delPwds'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delNew, "field 'delPwds'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delconfim, "field 'delPwds'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the lists makes any later use in the activity fail fast instead of touching views
    // that are no longer bound.
    target.titleTvs = null;
    target.titleIvs = null;
    target.editTexts = null;
    target.delPwds = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    delOldView.setOnClickListener(null);
    delOldView = null;
    delNewView.setOnClickListener(null);
    delNewView = null;
    delconfimView.setOnClickListener(null);
    delconfimView = null;
    ((TextView) oldEtView).removeTextChangedListener(oldEtTextWatcher);
    oldEtTextWatcher = null;
    oldEtView = null;
    ((TextView) newEtView).removeTextChangedListener(newEtTextWatcher);
    newEtTextWatcher = null;
    newEtView = null;
    ((TextView) confimEtView).removeTextChangedListener(confimEtTextWatcher);
    confimEtTextWatcher = null;
    confimEtView = null;
  }
}
