/*
 * Shows the account list on a multi-account screen. On creation it binds views from the activity's
 * root view, loads every user whose permission is not the admin-backstage value into an adapter,
 * and looks up the user saved under the "userId" preference. A user whose permission equals
 * PERMISSION_USER loses the right title button and the add-account entry. The right button toggles
 * the adapter between normal and edit mode; in edit mode, tapping any row but the first opens the
 * add-account screen with that user attached.
 */
package com.lanberel.solase.ui.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanberel.solase.R;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.MultiAccountActivity;
import com.lanberel.solase.ui.adapter.AccountAdapter;
import com.lanberel.solase.ui.contract.MultAccountContract;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class MultAccountView implements MultAccountContract.View {

    @BindView(R.id.listView)
    public ListView listView;

    @BindView(R.id.addAccount)
    public TextView addAccount;

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;

    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    private MultAccountContract.Presenter mPresenter;
    /**
     * Held through a SoftReference, so every use goes through get().
     */
    private SoftReference<MultiAccountActivity> mActivity;
    private AccountAdapter accountAdapter;
    /**
     * The adapter receives this same list instance; refreshUI changes it in place rather than
     * replacing it, so the adapter keeps showing the current data.
     */
    private List<User> list;
    private User user;
    /**
     * Starts true and is set to false only for PERMISSION_USER; when false, the right button stays
     * hidden and its clicks are ignored.
     */
    private boolean userPermission = true;

    public static MultAccountView newInstance(MultiAccountActivity activity) {
        return new MultAccountView(activity);
    }

    private MultAccountView(MultiAccountActivity activity) {
        mActivity = new SoftReference<>(activity);
        initView();
    }

    private void initView() {
        // Binding must come first, because drawTitleBar and the adapter setup below use the bound
        // fields.
        ButterKnife.bind(this, mActivity.get().mView);
        drawTitleBar();
        UserDao userDao = mActivity.get().getDaoSession().getUserDao();
        // Admin-backstage accounts are left out of the displayed list.
        list = userDao.queryBuilder().where(UserDao.Properties.Permission.notEq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list();
        String userId = (String)SPUtils.get(mActivity.get(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            // Takes the first row whose UserId matches the stored id.
            user =  userDao.queryBuilder().where(UserDao.Properties.UserId.eq(userId)).list().get(0);
        }
        accountAdapter = new AccountAdapter(mActivity.get(), list);
        listView.setAdapter(accountAdapter);
        // This runs while userPermission is still true, so for a PERMISSION_USER the button may be
        // shown here and then hidden by the branch below. Later calls return early once
        // userPermission is false.
        setRightButtonStatus();
        if (user.getPermission() == OrmConstant.PERMISSION_USER ) {
            userPermission = false;
            // titleTvs holds leftTv, title and rightTv in that order, so index 2 is the right-hand
            // button text.
            titleTvs.get(2).setVisibility(View.GONE);
            addAccount.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(MultAccountContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.set_multi_account);
        titleTvs.get(2).setText(R.string.edit);
    }

    @OnClick({R.id.left, R.id.addAccount, R.id.right})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                mActivity.get().finish();
                break;
            case R.id.addAccount:
                IntentManager.toAddAccountActivity(mActivity.get());
                break;
            case R.id.right:
                if (!userPermission) return;
                // Edit mode is read from the button's current label. If it shows the cancel
                // string, edit mode is turned off; any other text turns it on. For example, a tap
                // while the label reads edit sets the adapter's edit status to true and changes
                // the label to cancel.
                if (ResourcesUtils.getString(R.string.cancel).equals(titleTvs.get(2).getText().toString())) {
                    titleTvs.get(2).setText(R.string.edit);
                    accountAdapter.setEditStatus(false);
                    accountAdapter.notifyDataSetChanged();
                } else {
                    accountAdapter.setEditStatus(true);
                    accountAdapter.notifyDataSetChanged();
                    titleTvs.get(2).setText(R.string.cancel);
                }
                break;
        }
    }

    @Override
    public void refreshUI() {
        UserDao userDao = mActivity.get().getDaoSession().getUserDao();
        list.clear();
        list.addAll(userDao.queryBuilder().where(UserDao.Properties.Permission.notEq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list());
        accountAdapter.notifyDataSetChanged();
        setRightButtonStatus();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is never opened for editing, and taps outside edit mode do nothing.
        if (position != 0 && accountAdapter.isEditStatus()) {
            Intent intent = new Intent();
            // putExtra only accepts the User as a Serializable or Parcelable value, so the
            // receiving screen gets a serialized copy of the row.
            intent.putExtra("user", list.get(position));
            IntentManager.toAddAccountActivity(mActivity.get(), intent);
        }
    }

    private void setRightButtonStatus() {
        if (!userPermission) return;
        // The button is shown only when there are at least two accounts. With a null list or one
        // account it is hidden; for example, a list of size 1 gives GONE.
        if (list != null && list.size() > 1) {
            titleTvs.get(2).setVisibility(View.VISIBLE);
        } else {
            titleTvs.get(2).setVisibility(View.GONE);
        }
    }
}
