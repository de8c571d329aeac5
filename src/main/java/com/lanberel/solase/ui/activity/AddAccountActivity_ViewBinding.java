/*
 * Wires an AddAccountActivity's views to its fields and handlers, and undoes that wiring. The
 * two-argument constructor looks up each required view by id under a source view and stores some
 * of them in the target's fields or view lists. It attaches debounced click listeners that all
 * forward to target.Onclick, and text watchers on the three edit fields that forward only
 * afterTextChanged. Each view that got a listener is also kept in a private field so unbind can
 * detach exactly those listeners before nulling the target's fields, and unbind may run only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberel.solase.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private AddAccountActivity target;

  private View view7f090051;

  private View view7f090064;

  private View view7f090052;

  private View view7f09004d;

  private View view7f09004e;

  private View view7f09004f;

  private View view7f09004c;

  /**
   * The watcher instance is kept because removeTextChangedListener removes by instance, so unbind
   * needs this same object to detach it from the nameEt view.
   */
  private TextWatcher view7f09007fTextWatcher;

  private View view7f09007f;

  private TextWatcher view7f09007eTextWatcher;

  private View view7f09007e;

  private TextWatcher view7f090080TextWatcher;

  private View view7f090080;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content, which has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when R.id.delAccount is absent, so a layout
    // missing any bound id fails here rather than leaving a null field for later.
    view = Utils.findRequiredView(source, R.id.delAccount, "field 'delAccount' and method 'Onclick'");
    target.delAccount = Utils.castView(view, R.id.delAccount, "field 'delAccount'", TextView.class);
    view7f090051 = view;
    // Every click listener here calls the same Onclick, which must branch on the view id; the
    // debouncing listener suppresses repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'Onclick'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", SimpleDraweeView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // left and right get listeners but no target field, yet the view is still stored so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'Onclick'");
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delName, "method 'Onclick'");
    view7f09004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delpwd, "method 'Onclick'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delconfim, "method 'Onclick'");
    view7f09004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // nameEt is looked up here for its watcher and again below for editTexts; both lookups return
    // the same view.
    view = Utils.findRequiredView(source, R.id.nameEt, "method 'afterTextChangedOld'");
    view7f09007f = view;
    // Only afterTextChanged forwards to the target; the other two callbacks are deliberately
    // empty.
    view7f09007fTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f09007fTextWatcher);
    view = Utils.findRequiredView(source, R.id.pwdEt, "method 'afterTextChangedNew'");
    view7f09007e = view;
    view7f09007eTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f09007eTextWatcher);
    view = Utils.findRequiredView(source, R.id.confimEt, "method 'afterTextChangedConfim'");
    view7f090080 = view;
    view7f090080TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090080TextWatcher);
    // List order follows the id order: index 0 is leftTv, 1 is title, 2 is rightTv.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.confimEt, "field 'editTexts'", EditText.class));
    // The three clear icons that got click listeners above, in the same name, pwd, confim order as
    // editTexts.
    target.delPwds = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.delName, "field 'delPwds'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delpwd, "field 'delPwds'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delconfim, "field 'delPwds'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the null check can reject a
    // repeated unbind.
    AddAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delAccount = null;
    target.headIv = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.editTexts = null;
    target.delPwds = null;

    // Clearing each listener drops the anonymous class's captured reference to the target, letting
    // the activity be released.
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f09004c.setOnClickListener(null);
    view7f09004c = null;
    ((TextView) view7f09007f).removeTextChangedListener(view7f09007fTextWatcher);
    // The watcher is nulled only after it has been removed; nulling it first would leave the
    // original watcher attached.
    view7f09007fTextWatcher = null;
    view7f09007f = null;
    ((TextView) view7f09007e).removeTextChangedListener(view7f09007eTextWatcher);
    view7f09007eTextWatcher = null;
    view7f09007e = null;
    ((TextView) view7f090080).removeTextChangedListener(view7f090080TextWatcher);
    view7f090080TextWatcher = null;
    view7f090080 = null;
  }
}
