/*
 * Generated binder that attaches BirthdayDialog's calendar field and click handler to views found
 * in a source view, and undoes both on unbind. The one-argument constructor uses the dialog
 * window's decor view as the source, so the dialog's content must already be set.
 */
package com.lanberel.solase.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.lanberel.solase.R;

public class BirthdayDialog_ViewBinding implements Unbinder {
  private BirthdayDialog target;

  private View dialogRlView;

  @UiThread
  public BirthdayDialog_ViewBinding(BirthdayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayDialog_ViewBinding(final BirthdayDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source, naming the field in the
    // message.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", GregorianLunarCalendarView.class);
    view = Utils.findRequiredView(source, R.id.dialogRl, "method 'onClick'");
    dialogRlView = view;
    // The debouncing listener forwards a click on the root layout to target.onClick, which
    // dismisses the dialog.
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
    BirthdayDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    dialogRlView.setOnClickListener(null);
    dialogRlView = null;
  }
}
