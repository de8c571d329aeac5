/*
 * Provides a fixed set of eleven digit cells from item_input_pwd, without any data list. getView
 * maps each position to a label: positions 0 to 8 show 1 to 9, position 9 is left blank and
 * invisible, and position 10 shows 0.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanberel.solase.R;

import java.lang.ref.SoftReference;

public class InputPwdAdapter extends BaseAdapter {
    private SoftReference<Activity> mActivity;

    public InputPwdAdapter(Activity activity) {
        mActivity = new SoftReference<>(activity);
    }

    @Override
    public int getCount() {
        // The count is fixed, so the position mapping in getView covers every cell.
        return 11;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_input_pwd, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }
        ViewHodler hodler = (ViewHodler) convertView.getTag();
        // Position 9 keeps its space but hides both views, since INVISIBLE, unlike GONE, still
        // takes up room. The other branches restore visibility because a recycled cell may have
        // been position 9. For example, position 4 shows "5" and position 10 shows "0".
        if (position == 9) {
            hodler.imageView.setVisibility(View.INVISIBLE);
            hodler.pwd.setVisibility(View.INVISIBLE);
        } else if (position == 10) {
            hodler.imageView.setVisibility(View.VISIBLE);
            hodler.pwd.setVisibility(View.VISIBLE);
            hodler.pwd.setText("0");
        } else {
            hodler.imageView.setVisibility(View.VISIBLE);
            hodler.pwd.setVisibility(View.VISIBLE);
            hodler.pwd.setText((position + 1) + "");
        }

        return convertView;
    }

    public static class ViewHodler {
        @BindView(R.id.pwd)
        public TextView pwd;
        @BindView(R.id.yuanIv)
        public ImageView imageView;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
