/*
 * Wires MainMenuActivity to its layout. Four text views send their clicks to Onclick through
 * debouncing listeners, and the title bar views fill titleTvs and titleIvs. Each clicked view is
 * kept in a field so unbind can remove its listener, and unbind fails if called a second time.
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

public class MainMenuActivity_ViewBinding implements Unbinder {
    private MainMenuActivity target;

    /**
     * Views that received click listeners, stored so unbind can reach them.
     */
    private View view2131230944;
    private View view2131230959;
    private View view2131230781;
    private View view2131230883;

    /**
     * Searches from the window's decor view, so it covers the whole activity layout.
     */
    @UiThread
    public MainMenuActivity_ViewBinding(MainMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainMenuActivity_ViewBinding(final MainMenuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, naming the handler from the description
        // text.
        view = Utils.findRequiredView(source, R.id.menuTv, "method 'Onclick'");
        view2131230944 = view;
        // Debouncing drops a fast second tap, so one double tap does not send two Bluetooth screen
        // commands or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitorTv, "method 'Onclick'");
        view2131230959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calibrationTv, "method 'Onclick'");
        view2131230781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoTv, "method 'Onclick'");
        view2131230883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // List order follows the annotation; the activity relies on titleTvs index 1 for the title
        // and titleIvs index 0 for the left icon.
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
     * Drops the activity's view fields and removes each listener, since every anonymous listener
     * holds the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainMenuActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvs = null;
        target.titleIvs = null;

        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230959.setOnClickListener(null);
        view2131230959 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131230883.setOnClickListener(null);
        view2131230883 = null;
    }
}
