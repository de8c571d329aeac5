/*
 * Feeds a list of found BluetoothDevice objects to a list view, one row per device showing its
 * name and address. getView inflates a row only when no recycled view is offered. It then binds a
 * ViewHodler to the row and keeps that holder as the view's tag, so reused rows skip the view
 * lookup.
 */
package com.lanberel.solase.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanberel.solase.R;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Scanned devices for BleListActivity: each row shows the device name and its address.
 */
public class BlelistAdapter extends BaseAdapter {
    private List<BluetoothDevice> list;
    /**
     * A soft reference, so the context can be reclaimed under memory pressure, and get() may then
     * return null.
     */
    private SoftReference<Context> context;

    public BlelistAdapter(Context context, List<BluetoothDevice> list) {
        this.context = new SoftReference<>(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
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
            convertView = LayoutInflater.from(context.get()).inflate(R.layout.item_ble_list, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }
        // Recycled rows come back carrying the holder that was set as their tag when first
        // inflated.
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        // BluetoothDevice.getName can return null for a device that reported no name.
        viewHodler.textViews.get(0).setText(list.get(position).getName());
        viewHodler.textViews.get(1).setText(list.get(position).getAddress());
        return convertView;
    }

    public static class ViewHodler {
        /**
         * Index 0 is the device name and index 1 its address.
         */
        @BindViews({R.id.bleNameTv, R.id.bleAddressTv})
        public List<TextView> textViews;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
