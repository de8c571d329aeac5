/*
 * Backs a list view with ErrorInfo rows. getView inflates item_error only when no recycled row is
 * passed in, binds its two text views through ViewHodler and keeps the holder in the row's tag. A
 * reused row then skips both inflating and binding, and only gets new texts from the ErrorInfo at
 * that position.
 */
package com.lanberel.solase.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanberel.solase.R;
import com.lanberel.solase.orm.model.ErrorInfo;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Fault list for FaultDialog: each row shows the fault's title and its explanation.
 */
public class ErrorAdapter extends BaseAdapter {
    /**
     * May be null; getCount treats null the same as an empty list, so no row is requested.
     */
    private List<ErrorInfo> list;
    /**
     * Read back with get() each time a new row is inflated.
     */
    private SoftReference<Context> context;

    public ErrorAdapter(Context context, List<ErrorInfo> list) {
        this.context = new SoftReference<>(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Only happens for a row this adapter has not built yet; recycled rows skip this
            // block.
            convertView = LayoutInflater.from(context.get()).inflate(R.layout.item_error, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }
        // Every row inflated above got a ViewHodler tag, so the cast holds for rows from this
        // adapter.
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        viewHodler.textViews.get(0).setText(list.get(position).getTitleRes());
        viewHodler.textViews.get(1).setText(list.get(position).getTextRes());
        return convertView;
    }

    public static class ViewHodler {
        /**
         * Index 0 is the title and index 1 the explanation.
         */
        @BindViews({R.id.errorTitleTv, R.id.errorTextTv})
        public List<TextView> textViews;

        /**
         * Fills textViews from the row's views, so it must run before getView reads them.
         */
        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
