/*
 * Binds the views of a PatientInfoAdapter row holder through ButterKnife. It wires the "use" text
 * view's clicks to the holder's onClick, and unbind clears every field and removes that listener
 * again. The constructor throws through Utils if any required id is missing from the row layout.
 */
package com.lanberel.solase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;
import com.lanberel.solase.widget.NoScrollGridView;

public class PatientInfoAdapter$ViewHodler_ViewBinding implements Unbinder {
  private PatientInfoAdapter.ViewHodler target;

  /**
   * The clickable view is kept here so unbind can remove its listener after the holder's fields
   * are cleared.
   */
  private View useTvView;

  @UiThread
  public PatientInfoAdapter$ViewHodler_ViewBinding(final PatientInfoAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.noteEt = Utils.findRequiredViewAsType(source, R.id.noteEt, "field 'noteEt'", EditText.class);
    View view;
    // The view is looked up once and then cast. The same instance serves as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.useTv, "field 'useTv' and method 'onClick'");
    target.useTv = Utils.castView(view, R.id.useTv, "field 'useTv'", TextView.class);
    useTvView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards one to
    // the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.noteLl = Utils.findRequiredViewAsType(source, R.id.noteLl, "field 'noteLl'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Index order matters to PatientInfoAdapter.getView: 0 date/time, 1 application, 2 power, 3
    // pulse duration, 4 pulse interval, 5 tip, 6 time, 7 note.
    target.textViewInfos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dateTimeTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.applicatoinTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.powerTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pluseDurationTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pluseIntervalTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'textViewInfos'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.noteTv, "field 'textViewInfos'", TextView.class));
    // Index 0 is the top connector line and index 1 the bottom one. PatientInfoAdapter.requestLine
    // resizes index 1.
    target.lines = Utils.listOf(
        Utils.findRequiredView(source, R.id.lineTopV, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.lineBottomV, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.noteEt = null;
    target.useTv = null;
    target.gridView = null;
    target.noteLl = null;
    target.linearLayout = null;
    target.line1 = null;
    target.textViewInfos = null;
    target.lines = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    useTvView.setOnClickListener(null);
    useTvView = null;
  }
}
