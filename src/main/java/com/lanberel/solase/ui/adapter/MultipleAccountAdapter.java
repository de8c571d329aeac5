/*
 * Shows User records as selectable account rows from item_account_select, each with a name and an
 * avatar. getView inflates a row view and binds a ViewHodler to it once. On every call it sets the
 * avatar from the user's stored head path or, if that is empty, from a default image chosen by the
 * user's name.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberel.solase.R;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.utils.constant.PhotoUtil;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class MultipleAccountAdapter extends BaseAdapter {
    private SoftReference<Activity> mActivity;
    private List<User> list;

    public MultipleAccountAdapter(Activity activity, List<User> list) {
        mActivity = new SoftReference<>(activity);
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (null != list && list.size() > 0) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_account_select, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }

        // A recycled convertView already holds its holder in the tag, so no lookup by id is
        // repeated.
        ViewHodler holder = (ViewHodler) convertView.getTag();
        // default avatars are referenced by resource id
        if ("Admin".equals(list.get(position).getName())) {
            if (!TextUtils.isEmpty(list.get(position).getHead())) {
                holder.userIv.setImageURI(PhotoUtil.getContentUri(mActivity.get(), list.get(position).getHead()));
            } else {
                holder.userIv.setImageURI(Uri.parse(ResourcesUtils.getRes() + R.mipmap.head_admin));
            }
        } else {
            if (!TextUtils.isEmpty(list.get(position).getHead())) {
                holder.userIv.setImageURI(PhotoUtil.getContentUri(mActivity.get(), list.get(position).getHead()));
            } else {
                holder.userIv.setImageURI(Uri.parse(ResourcesUtils.getRes() + R.mipmap.head_user));
            }
        }

        holder.textView.setText(list.get(position).getName());
        return convertView;
    }

    static public class ViewHodler {
        @BindView(R.id.userName)
        public TextView textView;
        @BindView(R.id.userIv)
        public SimpleDraweeView userIv;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
