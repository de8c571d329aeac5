/*
 * Connects an OperationView to its layout. It fills 13 single view fields and 8 view lists on the
 * target, routes clicks from eight views to the target's single onClick, and forwards text edits
 * in timeEt to onTextChanged and afterTextChanged. Each view that gets a listener is also kept in
 * a private field, so unbind can detach the listeners after clearing the target's fields. The
 * constructor must finish before the target uses its fields, and unbind may run only once.
 */
package com.lanberel.solase.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;
import com.lanberel.solase.widget.ClickImageView;
import com.lanberel.solase.widget.LongMoreClickView;

public class OperationView_ViewBinding implements Unbinder {

    private OperationView target;

    /**
     * Kept so unbind can remove this exact watcher instance from timeEt.
     */
    private TextWatcher timeEtTextWatcher;

    private View readyView;

    private View presetView;

    private View yuanUpLeftView;

    private View saveView;

    private View timeEtView;

    private View questionView;

    private View subtractionView;

    private View addView;

    @UiThread
    public OperationView_ViewBinding(final OperationView target, View view) {
        this.target = target;

        View view1;
        // presetRl gets no listener, so lookup and cast happen in one call. The views below that
        // also get listeners are found first as plain Views, then cast, so the same object can be
        // kept for unbind.
        target.presetRl = Utils.findRequiredViewAsType(view, R.id.presetRl, "field 'presetRl'", RelativeLayout.class);
        view1 = Utils.findRequiredView(view, R.id.readyTv, "field 'readyTv' and method 'onClick'");
        target.readyTv = (TextView) Utils.castView(view1, R.id.readyTv, "field 'readyTv'", TextView.class);
        this.readyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.presetTv, "field 'presetTv' and method 'onClick'");
        target.presetTv = (TextView) Utils.castView(view1, R.id.presetTv, "field 'presetTv'", TextView.class);
        this.presetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.yuan_up_left, "field 'yuanUpLeft' and method 'onClick'");
        // The id yuan_up_left is bound to the field yuanUpLeft; castView throws if the layout's
        // view is not a ClickImageView.
        target.yuanUpLeft = (ClickImageView) Utils.castView(view1, R.id.yuan_up_left, "field 'yuanUpLeft'", ClickImageView.class);
        this.yuanUpLeftView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.saveIv, "field 'saveIv' and method 'onClick'");
        target.saveIv = (ImageView) Utils.castView(view1, R.id.saveIv, "field 'saveIv'", ImageView.class);
        this.saveView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.timeIv = Utils.findRequiredViewAsType(view, R.id.timeIv, "field 'timeIv'", ImageView.class);
        // timeEt is the only view here with two kinds of listener, a click listener and a text
        // watcher, and unbind must remove both.
        view1 = Utils.findRequiredView(view, R.id.timeEt, "field 'timeEt', method 'onClick', method 'onTextChanged', and method 'afterTextChanged'");
        target.timeEt = (EditText) Utils.castView(view1, R.id.timeEt, "field 'timeEt'", EditText.class);
        this.timeEtView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // beforeTextChanged is left empty; the other two callbacks pass their arguments through
        // unchanged. If the target edits the Editable inside afterTextChanged, Android calls this
        // watcher again for that edit.
        timeEtTextWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view1).addTextChangedListener(timeEtTextWatcher);

        target.timeTv = Utils.findRequiredViewAsType(view, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.avgTv = Utils.findRequiredViewAsType(view, R.id.avgTv, "field 'avgTv'", TextView.class);
        // yuanMinIv is a ClickImageView but gets no listener here; only yuanUpLeft among the
        // ClickImageView fields is wired to onClick.
        target.yuanMinIv = Utils.findRequiredViewAsType(view, R.id.yuanMinIv, "field 'yuanMinIv'", ClickImageView.class);
        target.yuanMinTv = Utils.findRequiredViewAsType(view, R.id.yuanMinTv, "field 'yuanMinTv'", TextView.class);
        target.tipIv = Utils.findRequiredViewAsType(view, R.id.tipIv, "field 'tipIv'", ImageView.class);
        view1 = Utils.findRequiredView(view, R.id.questionIv, "field 'questionIv' and method 'onClick'");
        target.questionIv = (ImageView) Utils.castView(view1, R.id.questionIv, "field 'questionIv'", ImageView.class);
        this.questionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // subtractionIv and addIv have no single field of their own. They get click listeners here
        // and are bound below only as members of yuanAddIvs.
        view1 = Utils.findRequiredView(view, R.id.subtractionIv, "method 'onClick'");
        this.subtractionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.addIv, "method 'onClick'");
        this.addView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Index 0 is the foot-switch view and index 1 the power view in both imageStatusIvs and
        // imageStatusTvs, so icon and label pair up by index.
        target.imageStatusIvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.footsWitchIv, "field 'imageStatusIvs'", ImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.powerIv, "field 'imageStatusIvs'", ImageView.class)
        );
        target.imageStatusTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.footsWitchTv, "field 'imageStatusTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.powerTv, "field 'imageStatusTvs'", TextView.class)
        );
        // The order is left, up, right, down; yuanUpLeft is a separate view and not part of this
        // list.
        target.yuanCivs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.yuanLeft, "field 'yuanCivs'", ClickImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.yuanUp, "field 'yuanCivs'", ClickImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.yuanRight, "field 'yuanCivs'", ClickImageView.class)
            ,Utils.findRequiredViewAsType(view, R.id.yuanDown, "field 'yuanCivs'", ClickImageView.class)
        );
        target.durationTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.durationTv1, "field 'durationTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.durationTv2, "field 'durationTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.durationTv3, "field 'durationTvs'", TextView.class)
        );
        // powerTvs has four entries and ends with peakTv, while the duration, interval and tip
        // lists have three, so index 3 exists only in this list.
        target.powerTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.powerTv1, "field 'powerTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.powerTv2, "field 'powerTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.powerTv3, "field 'powerTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.peakTv, "field 'powerTvs'", TextView.class)
        );
        target.intervalTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.intervalTv1, "field 'intervalTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.intervalTv2, "field 'intervalTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.intervalTv3, "field 'intervalTvs'", TextView.class)
        );
        target.tipTvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.tipTv1, "field 'tipTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.tipTv2, "field 'tipTvs'", TextView.class)
            ,Utils.findRequiredViewAsType(view, R.id.tipTv3, "field 'tipTvs'", TextView.class)
        );
        // These are the same two view objects as subtractionView and addView, cast to
        // LongMoreClickView; castView throws if either is not that type.
        target.yuanAddIvs = Utils.listOf(
            Utils.findRequiredViewAsType(view, R.id.subtractionIv, "field 'yuanAddIvs'", LongMoreClickView.class)
            ,Utils.findRequiredViewAsType(view, R.id.addIv, "field 'yuanAddIvs'", LongMoreClickView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationView target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field and list lets the views be released even if the OperationView
        // outlives the layout.
        target.presetRl = null;
        target.readyTv = null;
        target.presetTv = null;
        target.yuanUpLeft = null;
        target.saveIv = null;
        target.timeIv = null;
        target.timeEt = null;
        target.timeTv = null;
        target.avgTv = null;
        target.yuanMinIv = null;
        target.yuanMinTv = null;
        target.tipIv = null;
        target.questionIv = null;
        target.imageStatusIvs = null;
        target.imageStatusTvs = null;
        target.yuanCivs = null;
        target.durationTvs = null;
        target.powerTvs = null;
        target.intervalTvs = null;
        target.tipTvs = null;
        target.yuanAddIvs = null;

        // Each listener is detached before its view reference is dropped; once the reference is
        // null there is no way left to remove it.
        readyView.setOnClickListener(null);
        readyView = null;
        presetView.setOnClickListener(null);
        presetView = null;
        yuanUpLeftView.setOnClickListener(null);
        yuanUpLeftView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        ((TextView) timeEtView).removeTextChangedListener(timeEtTextWatcher);
        // Without removing the watcher, typing into timeEt after unbind would still call the
        // target's text methods.
        timeEtTextWatcher = null;
        // timeEt's click listener is cleared separately from its text watcher.
        timeEtView.setOnClickListener(null);
        timeEtView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        subtractionView.setOnClickListener(null);
        subtractionView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
