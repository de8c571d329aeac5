/*
 * Connects PatientInfoView's annotated fields and its onClick handler to views found under a
 * source view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. Six clickable views get a debouncing
 * listener that forwards to target.onClick, and each of them is kept in a field so its listener
 * can be removed later. The list fields are built in the same id order as the @BindViews
 * annotations, which fixes the indices PatientInfoView relies on.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class PatientInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind is detected.
   */
  private PatientInfoView target;

  /**
   * Each of these view fields is kept only so that unbind can detach its click listener.
   */
  private View view2131230882;

  private View view2131230900;

  private View view2131231034;

  private View view2131230881;

  private View view2131231008;

  private View view2131231009;

  @UiThread
  public PatientInfoView_ViewBinding(final PatientInfoView target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    // infoOpen is both a field and a click source, so it is looked up once, cast for the field and
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.infoOpen, "field 'infoOpen' and method 'onClick'");
    target.infoOpen = Utils.castView(view, R.id.infoOpen, "field 'infoOpen'", ImageView.class);
    view2131230882 = view;
    // The debouncing listener collapses rapid repeated taps into one call of target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left, right, infoOff, playIphone and playPhone have no fields of their own. They are looked
    // up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoOff, "method 'onClick'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playIphone, "method 'onClick'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playPhone, "method 'onClick'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The position in the list becomes the index: leftTv is 0, title is 1 and rightTv is 2.
    target.titleTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class));
    target.titleIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class));
    // This order produces infoTvs indices 0 to 9, which updatePatientView uses as sex through
    // note.
    target.infoTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dobTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.contactTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.insuraceTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.occupationTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.adddressTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.drugTv, "field 'infoTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.noteTv, "field 'infoTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoView target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released even if the PatientInfoView object
    // stays alive.
    target.listView = null;
    target.info = null;
    target.infoOpen = null;
    target.titleTvs = null;
    target.titleIvs = null;
    target.infoTvs = null;

    // Removing the listeners drops the views' references back to the target.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
