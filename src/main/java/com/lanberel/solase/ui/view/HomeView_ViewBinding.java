/*
 * Connects a HomeView to views found under a root view. It fills the target's view fields,
 * forwards page selection from the pager and taps on four tab views to the target, and keeps its
 * own references to those views so unbind can detach each listener later. The constructor runs on
 * the UI thread before the target reads its fields. unbind may run only once; a second call
 * throws.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class HomeView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private HomeView target;

    /**
     * Kept so unbind can remove exactly this listener instance from the pager.
     */
    private ViewPager.OnPageChangeListener pagerOnPageChangeListener;

    /**
     * This field and the four below hold views only so unbind can detach their listeners; the
     * target never reads them.
     */
    private View pagerView;

    private View operationView;

    private View patientsView;

    private View trainingView;

    private View settingsView;

    @UiThread
    public HomeView_ViewBinding(final HomeView target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws an IllegalStateException that quotes the description text when
        // the id is absent, so a layout missing any of these ids fails here, not later with a
        // NullPointerException.
        view1 = Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = (ViewPager) Utils.castView(view1, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        this.pagerView = view1;
        // Only onPageSelected is forwarded; the scroll-progress and scroll-state callbacks are
        // left empty.
        pagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }
        };
        ((ViewPager) view1).addOnPageChangeListener(pagerOnPageChangeListener);

        // The field named line is bound to the id line1.
        target.line = Utils.findRequiredView(view, R.id.line1, "field 'line'");
        target.homeBottomLl = Utils.findRequiredViewAsType(view, R.id.homeBottomLl, "field 'homeBottomLl'", LinearLayout.class);

        // view1 is reused for each tab; the listeners capture the final target, not view1, so
        // reassigning view1 does not change earlier listeners.
        view1 = Utils.findRequiredView(view, R.id.operation, "method 'onClick'");
        this.operationView = view1;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending, so a quick double tap reaches onClick once. All four tabs call the same
        // onClick, which must tell them apart by the view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.patients, "method 'onClick'");
        this.patientsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.training, "method 'onClick'");
        this.trainingView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.settings, "method 'onClick'");
        this.settingsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Both lists use the order operation, patients, training, settings, so index i in
        // imageViewList and textViewList refers to the same tab.
        target.imageViewList = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.operationIv, "field 'imageViewList'", ImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.patientsIv, "field 'imageViewList'", ImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.trainingIv, "field 'imageViewList'", ImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.settingsIv, "field 'imageViewList'", ImageView.class)
        );
        target.textViewList = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.operationTv, "field 'textViewList'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.patientsTv, "field 'textViewList'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.trainingTv, "field 'textViewList'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.settingsTv, "field 'textViewList'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeView target = this.target;
        // Guards against a second unbind, which would otherwise call methods on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets the views be released even if the target outlives this
        // layout.
        target.viewPager = null;
        target.line = null;
        target.homeBottomLl = null;
        target.imageViewList = null;
        target.textViewList = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pagerOnPageChangeListener);
        pagerOnPageChangeListener = null;
        pagerView = null;
        // Removing each click listener stops taps after unbind from reaching an onClick whose
        // target fields are now null.
        operationView.setOnClickListener(null);
        operationView = null;
        patientsView.setOnClickListener(null);
        patientsView = null;
        trainingView.setOnClickListener(null);
        trainingView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
