/*
 * Wires PatientView's fields and its two handlers to views under a source view. The ListView is
 * both a field and an item-click source; its listener passes the tapped position on to
 * onItemClick. The right title view gets a debouncing click listener that forwards to onClick.
 * unbind clears the fields and removes both listeners, and it may run only once.
 */
package com.lanberel.solase.ui.view;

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

public class PatientView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind is detected.
   */
  private PatientView target;

  /**
   * These two view fields are kept only so that unbind can remove their listeners.
   */
  private View view7f0a00d6;

  private View view7f0a0132;

  @UiThread
  public PatientView_ViewBinding(final PatientView target, View source) {
    this.target = target;

    View view;
    // The ListView is looked up once and serves both as the listView field and as the item-click
    // source.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view7f0a00d6 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.showInfoTv, "field 'showInfoTv'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order fixes the indices: titleTvs index 1 is the title that drawTitleBar sets. In
    // titleIvs, index 0 is the left icon and index 1 the right icon.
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
    PatientView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the PatientView object may stay alive.
    target.listView = null;
    target.showInfoTv = null;
    target.sidebar = null;
    target.titleTvs = null;
    target.titleIvs = null;

    ((AdapterView<?>) view7f0a00d6).setOnItemClickListener(null);
    view7f0a00d6 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
