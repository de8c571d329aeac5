/*
 * Connects LanguageActivity to its layout the way ButterKnife does. The constructor looks up each
 * required view, hooks nine clickable views to target.Onclick and fills the two title lists, and
 * unbind reverses all of it. The clickable views are kept in fields only so unbind can later
 * remove their listeners. A missing view makes the lookup throw while binding, so the layout must
 * contain every id used here. unbind may run once; a second call throws.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private LanguageActivity target;

    /**
     * One field per clicked view, holding the same object that received a listener so unbind can
     * clear it.
     */
    private View view2131230900;
    private View view2131230791;
    private View view2131230838;
    private View view2131230850;
    private View view2131230851;
    private View view2131230891;
    private View view2131231073;
    private View view2131231012;
    private View view2131231013;

    /**
     * Uses the window's decor view as the root for all lookups, so ids are searched in the whole
     * activity layout.
     */
    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each click listener is a DebouncingOnClickListener, which drops rapid repeat clicks before
     * they reach Onclick; Onclick then tells the buttons apart by view id.
     */
    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error message if this id is not found in the
        // layout.
        view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.china, "method 'Onclick'");
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.english, "method 'Onclick'");
        view2131230838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.francais, "method 'Onclick'");
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.german, "method 'Onclick'");
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.italy, "method 'Onclick'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spanish, "method 'Onclick'");
        view2131231073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.polish, "method 'Onclick'");
        view2131231012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.portugal, "method 'Onclick'");
        view2131231013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // List order follows the order given in the annotation, so the activity's get(1) returns
        // the R.id.title view.
        target.titleTvs = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'titleTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'titleTvs'", TextView.class)
        );
        target.titleIvs = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'titleIvs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'titleIvs'", ImageView.class)
        );
    }

    /**
     * Clears the activity's fields and detaches each listener, since every anonymous listener
     * captures the activity and would otherwise keep it reachable from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // Guards against a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvs = null;
        target.titleIvs = null;

        // Each listener is removed before its field is dropped; once the field is null the view
        // can no longer be reached from here.
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230838.setOnClickListener(null);
        view2131230838 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
        view2131231012.setOnClickListener(null);
        view2131231012 = null;
        view2131231013.setOnClickListener(null);
        view2131231013 = null;
    }
}
