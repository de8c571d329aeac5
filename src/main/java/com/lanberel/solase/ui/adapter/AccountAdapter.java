/*
 * Supplies rows for an account list from a list of User records, drawing each row from
 * item_account. getView inflates a row view once, binds a ViewHodler to it and keeps the holder as
 * the view's tag. On every call it then fills in the name, the account type, the 'come' image and
 * the head image. The isEdit flag, set from outside through setEditStatus, decides whether
 * non-admin rows show 'come'.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberel.solase.R;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.utils.constant.PhotoUtil;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class AccountAdapter extends BaseAdapter {
    private List<User> list;
    private SoftReference<Activity> mActivity;
    /**
     * This flag is read only inside getView, so a change shows on rows only when they are next
     * bound. Callers must refresh the list after setEditStatus for the change to appear.
     */
    private boolean isEdit = false;

    public AccountAdapter(Activity activity, List<User> list) {
        mActivity = new SoftReference<>(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives 0 rows.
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
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_account, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }
        // A recycled convertView already carries its holder in the tag, so views are looked up by
        // id only once per row view.
        ViewHodler holder = (ViewHodler) convertView.getTag();
        holder.textViews.get(0).setText(list.get(position).getName());
        // Every branch sets the visibility of 'come' explicitly because a recycled row may still
        // show another user's state. Admin rows hide it even in edit mode. For example, with
        // isEdit true an admin row shows account_master with 'come' GONE, while a sub account row
        // shows account_sub with 'come' VISIBLE.
        if (OrmConstant.PERMISSION_ADMIN == list.get(position).getPermission()) {
            holder.textViews.get(1).setText(ResourcesUtils.getString(R.string.account_master));
            holder.come.setVisibility(View.GONE);
        } else {
            holder.textViews.get(1).setText(ResourcesUtils.getString(R.string.account_sub));
            if (isEdit) {
                holder.come.setVisibility(View.VISIBLE);
            } else {
                holder.come.setVisibility(View.GONE);
            }
        }

        // PhotoUtil turns a stored head path into a content URI. An empty or null head uses the
        // default image below.
        if (!TextUtils.isEmpty(list.get(position).getHead())) {
            holder.headIv.setImageURI(PhotoUtil.getContentUri(mActivity.get(), list.get(position).getHead()));
        } else {
            // default head image, referenced by resource id
            holder.headIv.setImageURI(Uri.parse(ResourcesUtils.getRes() + R.mipmap.head_default));
        }

        return convertView;
    }

    public void setEditStatus(boolean ischeck) {
        isEdit = ischeck;
    }

    public boolean isEditStatus() {
        return isEdit;
    }

    static public class ViewHodler {
        @BindView(R.id.come)
        public ImageView come;
        @BindViews({R.id.userName, R.id.accountTye})
        public List<TextView> textViews;
        @BindView(R.id.headIv)
        public SimpleDraweeView headIv;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
