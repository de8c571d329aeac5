/*
 * Connects AddPatientActivity's annotated fields and handlers to the views of its layout, and
 * later disconnects them. The constructor looks up each required id under the source view and
 * stores the views into the activity's public fields. It also installs listeners that pass clicks
 * to target.Onclick and checkbox changes to target.onCheckedChanged. Every view that gets a
 * listener is kept in a field of its own so unbind can detach it; unbind then nulls the activity's
 * fields, removes the listeners and drops the stored views.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class AddPatientActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private AddPatientActivity target;

  /**
   * These fields hold listener-carrying views only so unbind can detach them. view7f080079 and
   * view7f0800d5 are the checkboxes, view7f0800f2 is moreLl, and the rest are the left/right
   * buttons and the linearlayout10 to 19 rows.
   */
  private View view7f080079;

  private View view7f0800d5;

  private View view7f0800b4;

  private View view7f08013a;

  private View view7f0800be;

  private View view7f0800bf;

  private View view7f0800c0;

  private View view7f0800c1;

  private View view7f0800c2;

  private View view7f0800c3;

  private View view7f0800c4;

  private View view7f0800c5;

  private View view7f0800f2;

  private View view7f0800c6;

  private View view7f0800c7;

  @UiThread
  public AddPatientActivity_ViewBinding(AddPatientActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatientActivity_ViewBinding(final AddPatientActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or has the wrong view type, and the
    // message names the field or method. Layout mismatches therefore fail here at bind time rather
    // than as a later null.
    target.moreSv = Utils.findRequiredViewAsType(source, R.id.moreSv, "field 'moreSv'", ScrollView.class);
    // moreLl is looked up once and used both as the field and as a click source, which is why its
    // description names both.
    view = Utils.findRequiredView(source, R.id.moreLl, "field 'moreLl' and method 'Onclick'");
    target.moreLl = Utils.castView(view, R.id.moreLl, "field 'moreLl'", LinearLayout.class);
    view7f0800f2 = view;
    // The debouncing listener ignores clicks that arrive before the previous click's posted
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // This list order fixes the indexes the activity uses: titleTvs 1 is the title and 2 is the
    // right-hand text.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    target.checkBoxes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.femaleCb, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.maleCb, "field 'checkBoxes'", CheckBox.class));
    // The order of these ten lookups defines the editTexts indexes the activity reads and writes.
    // It must stay in step with the activity's @BindViews id list.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.dobEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.contactEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.insuraceEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.occupationEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.drugEt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.noteEt, "field 'editTexts'", EditText.class));
    // The checkboxes get a plain change listener, not a debounced one. The activity's exclusion
    // callback therefore runs synchronously for each state change, including ones caused by
    // setChecked.
    view = Utils.findRequiredView(source, R.id.femaleCb, "method 'onCheckedChanged'");
    view7f080079 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1
      ) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.maleCb, "method 'onCheckedChanged'");
    view7f0800d5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1
      ) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The remaining click targets all go to the same Onclick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'Onclick'");
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout10, "method 'Onclick'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout11, "method 'Onclick'");
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout12, "method 'Onclick'");
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout13, "method 'Onclick'");
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout14, "method 'Onclick'");
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout15, "method 'Onclick'");
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout16, "method 'Onclick'");
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout17, "method 'Onclick'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout18, "method 'Onclick'");
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout19, "method 'Onclick'");
    view7f0800c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreSv = null;
    target.moreLl = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.checkBoxes = null;
    target.editTexts = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from its views.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    ((CompoundButton) view7f080079).setOnCheckedChangeListener(null);
    view7f080079 = null;
    ((CompoundButton) view7f0800d5).setOnCheckedChangeListener(null);
    view7f0800d5 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f0800c7.setOnClickListener(null);
    view7f0800c7 = null;
  }
}
