/*
 * Connects BleListActivity's view fields to the views with matching IDs under the window's decor
 * view. It sends list item clicks to onItemClick, and clicks on laserIv or noDeviceTv to Onclick.
 * The views are looked up as required, so a missing or wrongly typed view fails at bind time
 * rather than later. unbind nulls the fields and removes the listeners, and it may run only once.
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

public class BleListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BleListActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View listViewView;

  private View laserIvView;

  private View noDeviceTvView;

  @UiThread
  public BleListActivity_ViewBinding(BleListActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleListActivity_ViewBinding(final BleListActivity target, View source) {
    this.target = target;

    View view;
    target.loadIv = Utils.findRequiredViewAsType(source, R.id.loadIv, "field 'loadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    // List item clicks are passed straight through with all four arguments and are not debounced.
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.laserIv, "field 'laserIv' and method 'Onclick'");
    target.laserIv = Utils.castView(view, R.id.laserIv, "field 'laserIv'", ImageView.class);
    laserIvView = view;
    // Debounced so that rapid repeated taps do not each reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noDeviceTv, "field 'noDeviceTv' and method 'Onclick'");
    target.noDeviceTv = Utils.castView(view, R.id.noDeviceTv, "field 'noDeviceTv'", TextView.class);
    noDeviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // line1 is bound as a plain View with no type check or listener.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BleListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadIv = null;
    target.listView = null;
    target.laserIv = null;
    target.noDeviceTv = null;
    target.line1 = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    laserIvView.setOnClickListener(null);
    laserIvView = null;
    noDeviceTvView.setOnClickListener(null);
    noDeviceTvView = null;
  }
}
