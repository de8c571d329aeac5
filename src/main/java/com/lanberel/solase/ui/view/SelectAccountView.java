/*
 * Drives the account-selection screen of SelectAccountActivity. It loads every user whose
 * permission is not the admin backstage value. It then shows an account grid or sends the single
 * user straight to the password screen, and runs a four-digit keypad whose entry is checked
 * against the chosen user. Bound fields are null until ButterKnife.bind in initView runs. The
 * presenter calls activityLogin to leave the connecting state, startMulAccounts chooses between
 * grid and password screen, and login switches to the backstage account.
 */
package com.lanberel.solase.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.ui.adapter.InputPwdAdapter;
import com.lanberel.solase.ui.adapter.MultipleAccountAdapter;
import com.lanberel.solase.ui.contract.SelectAccountContract;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.SPUtils;

import java.lang.ref.SoftReference;
import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;

public class SelectAccountView implements SelectAccountContract.View{

    private SelectAccountContract.Presenter mPresenter;
    public SoftReference<SelectAccountActivity> mActivity;
    @BindView(R.id.loadIv)
    public TextView loadIv;
    @BindView(R.id.offLineMode)
    public TextView offLineMode;
    @BindView(R.id.inputPwdLl)
    public LinearLayout inputPwdLl;
    /**
     * Digits typed so far, never more than four characters; inputPwdStr, clearPwd, pwdStatus and
     * startActivity all read or change it.
     */
    private String inputPwd = "";
    /**
     * In the order of the ids: index 0 is the connecting layout and index 1 the account-selection
     * layout, which startMulAccounts swaps.
     */
    @BindViews({R.id.blueConnectRl, R.id.selectAccountRl})
    public List<RelativeLayout> relativeLayoutList;
    /**
     * Index 0 is the account grid and index 1 the numeric keypad, matching the order of the ids.
     */
    @BindViews({R.id.gridViewAccount, R.id.gridViewPwd})
    public List<GridView> gridViewList;
    private List<User> users;
    /**
     * True when more than one non-backstage user exists, so the user must pick from the grid
     * instead of being sent straight to the password screen.
     */
    private boolean isMulAccounts = false;
    private MultipleAccountAdapter multipleAccountAdapter;
    private InputPwdAdapter inputPwdAdapter;
    /**
     * Account the keypad entry is checked against: the only user when exactly one exists,
     * otherwise the one tapped in the grid; it stays null when there are no users.
     */
    private User user;
    @BindView(R.id.pwdStatusLl)
    public LinearLayout pwdStatusLl;
    private boolean oneApp;
    /**
     * Captured from DeviceStatus at start and set again by the offline button; activityLogin
     * refuses to advance while it is true.
     */
    private boolean isOfflineMode;

    private SelectAccountView(SelectAccountActivity activity) {
        this.mActivity = new SoftReference<>(activity);
        initView();
    }

    public static SelectAccountView newInstance(SelectAccountActivity activity) {
        return new SelectAccountView(activity);
    }

    private void initView() {
        // Binding must run first because every later line touches bound views.
        ButterKnife.bind(this, mActivity.get().mView);
        // The backstage account is left out here; login() fetches it separately.
        users = mActivity.get().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Permission.notEq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list();
        // Three matching users set isMulAccounts and leave user null; exactly one makes that user
        // the preselected one; none leaves both at their defaults.
        if (null != users && users.size() > 1) {
            isMulAccounts = true;
        } else if (null != users && users.size() > 0) {
            user = users.get(0);
        }
        isOfflineMode = DeviceStatus.isOffline();
        // The preference value is cast from Object; a missing key falls back to false, which hides
        // the offline button.
        oneApp = (Boolean) SPUtils.get(mActivity.get(), "one_app", false);
        offLineMode.setVisibility(this.oneApp ? View.VISIBLE : View.GONE);
        multipleAccountAdapter = new MultipleAccountAdapter(mActivity.get(), users);
        inputPwdAdapter = new InputPwdAdapter(mActivity.get());
        gridViewList.get(0).setAdapter(multipleAccountAdapter);
        gridViewList.get(1).setAdapter(inputPwdAdapter);
        jumpText(true);
    }

    private JumpingBeans jumpingBeans;

    /**
     * With true, builds a wave animation over the whole loadIv text with a one-second loop; with
     * false, stops the last animation built, if any. A second true call replaces the reference, so
     * only the newest animation can be stopped.
     */
    public void jumpText(boolean start) {
        if (start) {
            jumpingBeans = JumpingBeans.with(loadIv)
                    .makeTextJump(0, loadIv.getText().toString().length())
                    .setIsWave(true)
                    .setLoopDuration(1000)
                    .build();
        } else {
            if (null != jumpingBeans) {
                jumpingBeans.stopJumping();
            }
        }
    }

    @Override
    public void setPresenter(SelectAccountContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.offLineMode, R.id.cancelTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.offLineMode:
                // The preference is read again at click time rather than taken from oneApp.
                // Offline mode is recorded both here and in DeviceStatus and Bluetooth is torn
                // down before continuing as a successful connection would.
                if ((Boolean) SPUtils.get(mActivity.get(), "one_app", false)) {
                    isOfflineMode =true;
                    DeviceStatus.setOffline(true);
                    BleManager.getInstance().destroy();
                    BleManager.getInstance().clear();
                    startMulAccounts();
                }
                break;
            case R.id.cancelTv:
                clearPwd();
                break;
        }
    }

    @Override
    public void startMulAccounts() {
        if (isMulAccounts) {
            relativeLayoutList.get(0).setVisibility(View.GONE);
            relativeLayoutList.get(1).setVisibility(View.VISIBLE);
            inputPwdLl.setVisibility(View.GONE);
        } else {
            startInputPwd();
        }
    }

    /**
     * Saves the chosen user's id under "userId", opens the password activity and finishes this
     * one; user must be non-null here.
     */
    private void startInputPwd() {
        SPUtils.put(mActivity.get(), "userId", user.getUserId());
        IntentManager.toInputPwdActivity(mActivity.get());
        mActivity.get().finish();
    }

    @Override
    public void drawTitleBar() {

    }

    @OnItemClick({R.id.gridViewAccount, R.id.gridViewPwd})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The parent's id tells which grid was tapped: an account cell selects that user and
        // leaves the screen, and a keypad cell adds a digit.
        switch (parent.getId()){
            case R.id.gridViewAccount:
                user = users.get(position);
                startInputPwd();
                break;
            case R.id.gridViewPwd:
                inputPwdStr(position);
                break;
        }
    }

    // Keypad cells 0-8 enter digits 1-9, cell 10 enters 0; other cells are ignored.
    private void inputPwdStr(int position) {
        // Taps after the fourth digit are ignored. Example: cell 4 appends "5" and cell 10 appends
        // "0". Cell 9 appends nothing but still refreshes the dots and reruns the check.
        if (inputPwd.length() >= 4) {
            return;
        }
        if (position < 9) {
            inputPwd += (position + 1);
        } else if (position == 10) {
            inputPwd += "0";
        }
        pwdStatus();
        startActivity();
    }

    /**
     * Drops the last digit, so "123" becomes "12" and only the first two dots stay selected; an
     * empty entry is left alone.
     */
    private void clearPwd(){
        if (TextUtils.isEmpty(inputPwd)) {
            return;
        }
        if (inputPwd.length() >  0) {
            inputPwd  = inputPwd.substring(0, inputPwd.length() - 1);
            pwdStatus();
        }
    }
    private void pwdStatus() {
        // With two digits select is 1, so children 0 and 1 are selected and children 2 and 3
        // cleared; pwdStatusLl needs at least four children.
        int select = inputPwd.length() - 1;
        for (int i = 0; i < 4; i++) {
            if (i > select) {
                pwdStatusLl.getChildAt(i).setSelected(false);
            } else {
                pwdStatusLl.getChildAt(i).setSelected(true);
            }
        }
    }

    private void startActivity() {
        // Checks only when the fourth digit arrives. A reserved code is handed to the presenter's
        // login. A match with the current user's pwd saves the userId and opens home. Anything
        // else shows the wrong-password dialog and clears both the entry and the dots so typing
        // can start over.
        if (inputPwd.length() == 4) {
            if ("1903".equals(inputPwd)) {
                mPresenter.login(inputPwd);
            } else if (inputPwd.equals(user.getPwd())) {
                SPUtils.put(mActivity.get(), "userId", user.getUserId());
                IntentManager.toHomeActivity(mActivity.get());
                mActivity.get().finish();
            } else {
                DialogManager.showInfo(mActivity.get(), R.string.dialog_pwdwrong, R.string.dialog_tryagain);
                inputPwd = "";
                pwdStatus();
            }
        }
    }


    @Override
    public void activityLogin() {
        // Advances only when offline mode was not chosen at startup or by the button, and it
        // clears the device's offline flag first.
        if (!isOfflineMode) {
            DeviceStatus.setOffline(false);
            startMulAccounts();
        }
    }

    @Override
    public void login() {
        // Replaces users with the backstage accounts and stores the first one's id before opening
        // the main menu; at least one such account must exist, or get(0) throws.
        users = mActivity.get().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list();
        SPUtils.put(mActivity.get(), "userId", users.get(0).getUserId());
        IntentManager.toMainMenuActivity(mActivity.get());
        mActivity.get().finish();
    }

    @Override
    public BaseActivity getActivity() {
        return mActivity.get();
    }
}
