/*
 * Connects a MultAccountView to its layout. It fills listView, addAccount and the two title lists,
 * routes row taps to onItemClick, and routes taps on addAccount, left and right to the single
 * Onclick method, which switches on the view id. It keeps the wired views so unbind can detach
 * every listener; unbind throws if called a second time.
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

public class MultAccountView_ViewBinding implements Unbinder {

    private MultAccountView target;

    /**
     * These private View fields share names with the target's fields but exist only so unbind can
     * reach the views.
     */
    private View listView;

    private View addAccount;

    private View leftView;

    private View rightView;

    @UiThread
    public MultAccountView_ViewBinding(final MultAccountView target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.listView, "field 'listView' and method 'onItemClick'");
        target.listView = (ListView) Utils.castView(view1, R.id.listView, "field 'listView'", ListView.class);
        this.listView = view1;
        ((AdapterView)view1).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row taps go straight through with all four arguments unchanged; unlike the click
            // listeners below, they are not debounced.
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });

        // addAccount is both bound to a field and given a click listener, so the description names
        // both.
        view1 = Utils.findRequiredView(view, R.id.addAccount, "field 'addAccount' and method 'Onclick'");
        target.addAccount = (TextView) Utils.castView(view1, R.id.addAccount, "field 'addAccount'", TextView.class);
        this.addAccount = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // left and right are click targets only; their visible text and icons are bound separately
        // below through leftTv, rightTv, leftIv and rightIv.
        view1 = Utils.findRequiredView(view, R.id.left, "method 'Onclick'");
        this.leftView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.right, "method 'Onclick'");
        this.rightView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // MultAccountView depends on this order: it reads index 1 as the title and index 2 as the
        // right-hand button text.
        target.titleTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.leftTv, "field 'titleTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.title, "field 'titleTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.rightTv, "field 'titleTvs'", TextView.class)
        );
        target.titleIvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.leftIv, "field 'titleIvs'", ImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.rightIv, "field 'titleIvs'", ImageView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        MultAccountView target = this.target;
        // A second unbind throws here instead of failing later on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.addAccount = null;
        target.titleTvs = null;
        target.titleIvs = null;

        ((AdapterView) listView).setOnItemClickListener(null);
        listView = null;
        addAccount.setOnClickListener(null);
        addAccount = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
