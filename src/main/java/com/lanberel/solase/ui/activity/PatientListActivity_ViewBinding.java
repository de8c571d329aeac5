/*
 * Connects PatientListActivity's fields and handlers to views in its layout, and undoes that on
 * unbind. The list view is looked up once, cast to ListView for the field and given an item
 * listener that forwards to onItemClick. The back view sends debounced clicks to Onclick. Both
 * views are kept in fields, so unbind can clear their listeners after nulling the activity's
 * fields.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;
import com.lanberel.solase.component.letterSort.SideBar;

public class PatientListActivity_ViewBinding implements Unbinder {
  private PatientListActivity target;

  private View view2131230900;

  private View view2131230926;

  @UiThread
  public PatientListActivity_ViewBinding(PatientListActivity target) {
    // With no source view given, the activity window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientListActivity_ViewBinding(final PatientListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the item listener, so its error message names both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    // castView throws if the view found is not a ListView.
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view2131230926 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.showInfoTv, "field 'showInfoTv'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    // List order follows the id order; the activity sets its title on index 1.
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
    PatientListActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showInfoTv = null;
    target.sidebar = null;
    target.titleTvs = null;
    target.titleIvs = null;

    ((AdapterView<?>) view2131230926).setOnItemClickListener(null);
    view2131230926 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
