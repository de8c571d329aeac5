/*
 * Wires LiteratureActivity to its layout. The list view is bound to a field and its item taps go
 * to onItemClick, clicks on the left view go to Onclick, and the title lists are filled. unbind
 * clears the fields and removes both listeners, and it can only run once.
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

public class LiteratureActivity_ViewBinding implements Unbinder {
    private LiteratureActivity target;

    private View view2131230926;
    private View view2131230900;

    @UiThread
    public LiteratureActivity_ViewBinding(LiteratureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiteratureActivity_ViewBinding(final LiteratureActivity target, View source) {
        this.target = target;

        View view;
        // The list view is looked up once and used twice: cast into the activity field and kept
        // for attaching the item listener.
        view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
        // Item taps use a plain OnItemClickListener with no debouncing, unlike the click handler
        // below.
        view2131230926 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        // The same local variable is reused for the next lookup, after the list view was saved in
        // its field.
        view = Utils.findRequiredView(source, R.id.left, "method 'Onclick'");
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // Order matches the annotation, so index 1 is the centre title text.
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

    @Override
    @CallSuper
    public void unbind() {
        LiteratureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the stored list view is then cast back to AdapterView, because
        // only that type can take an item listener.
        target.listView = null;
        target.titleTvs = null;
        target.titleIvs = null;

        ((AdapterView<?>) view2131230926).setOnItemClickListener(null);
        view2131230926 = null;
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
    }
}
