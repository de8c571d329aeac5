/*
 * Takes a four-digit code from a keypad grid and lights one indicator child of pwdStatusLl per
 * digit. When the fourth digit arrives, startActivity picks one outcome. One fixed code opens the
 * password-reset screen. Another sends a login request over Bluetooth and opens the main menu only
 * if the device replies OK. The stored user's password opens the home screen, and anything else
 * shows an error and resets the entry. The two Bluetooth requests are created once, reused on
 * later calls and released in onDestroy.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.BlueNet;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.adapter.InputPwdAdapter;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.SPUtils;

//输入密码 用户登录页面
public class InputPwdActivity extends BaseActivity {

    @BindView(R.id.pwdStatusLl)
    public LinearLayout pwdStatusLl;
    @BindView(R.id.gridViewPwd)
    public GridView gridView;


    /**
     * Holds zero to four digit characters; every change is followed by pwdStatus so the indicators
     * match.
     */
    private String inputPwd = "";
    private User user;
    /**
     * First user whose permission is not the backstage admin; login() signs in as this account
     * after the device replies OK.
     */
    private User userBack;
    /**
     * Read once at start; when true, normal logins skip the version query.
     */
    private boolean isOfflineMode;
    private BlueNet blueNetLogin;
    private BlueNet blueNetVersion;

    @Override
    public void titleBar() {

    }

    @Override
    public void initView(Bundle instance) {
        super.initView(instance);
        ButterKnife.bind(this);
        isOfflineMode = DeviceStatus.isOffline();
        String userId = (String) SPUtils.get(this, "userId", "");
        UserDao userDao = getDaoSession().getUserDao();
        //得到admin账号信息；
        userBack = userDao.queryBuilder().where(UserDao.Properties.Permission.notEq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list().get(0);
        // user stays null when no id was saved, so only the fixed codes can succeed until
        // onActivityResult sets it.
        if (!TextUtils.isEmpty(userId))
            user = userDao.queryBuilder().where(UserDao.Properties.UserId.eq(userId)).list().get(0);
        InputPwdAdapter inputPwdAdapter = new InputPwdAdapter(this);
        gridView.setAdapter(inputPwdAdapter);

    }


    @OnClick(R.id.cancelTv)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                clearPwd();
                break;

        }
    }

    @OnItemClick(R.id.gridViewPwd)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.gridViewPwd:
                inputPwdStr(position);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UIConstant.ACTIVITY_REQUEST_CODE1 && resultCode == UIConstant.ACTIVITY_RESULT_CODE1) {
            //登录时需要给 userId赋值
            user = getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN)).list().get(0);
            SPUtils.put(this, "userId", user.getUserId());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases whichever Bluetooth requests were created; either may be null if its code path
        // never ran.
        super.onDestroy();
        if (blueNetLogin != null)
            blueNetLogin.onDestroy();
        if (blueNetVersion != null)
            blueNetVersion.onDestroy();
    }

    /**
     * Maps grid cells to digits: positions 0 to 8 add 1 to 9 and position 10 adds 0. Other
     * positions add nothing but still refresh and check. Example: taps at 2, 10, 0, 4 build
     * "3015". Input is ignored once four digits exist.
     */
    private void inputPwdStr(int position) {
        if (inputPwd.length() >= 4) {
            return;
        }
        if (position < 9) {
            inputPwd = inputPwd + ((position + 1) + "");
        } else if (position == 10) {
            inputPwd = inputPwd + "0";
        }
        pwdStatus();
        startActivity();
    }


    private void clearPwd() {
        if (TextUtils.isEmpty(inputPwd)) {
            return;
        }
        if (inputPwd.length() > 0) {
            //去掉最后一位
            inputPwd = inputPwd.substring(0, inputPwd.length() - 1);
            pwdStatus();
        }

    }


    private void clearAllPwd() {
        if (TextUtils.isEmpty(inputPwd)) {
            return;
        }
        if (inputPwd.length() > 0) {
            //清除所有
            inputPwd = "";
            pwdStatus();
        }

    }


    private void pwdStatus() {
        // Selects the first length indicators and clears the rest; with two digits num is 1, so
        // children 0 and 1 are selected. pwdStatusLl needs at least four children.
        int num = inputPwd.length() - 1;
        for (int i = 0; i < 4; i++) {
            if (i > num) {
                pwdStatusLl.getChildAt(i).setSelected(false);
            } else {
                pwdStatusLl.getChildAt(i).setSelected(true);

            }

        }

    }

    private void startActivity() {
        // Shorter entries wait for more digits.
        if (inputPwd.length() == 4) {
            if ("4775".equals(inputPwd)) {//修改密码逻辑（不需要联网）
                IntentManager.toForgetPasswordActivity(this);
                clearAllPwd();
            } else if ("1903".equals(inputPwd)) {//登录页密码最高权限
                //高级权限是不需要 脱机模式的;
                serverVersion();
                // The entry is not cleared here, so it stays at four digits and later keypad taps
                // are ignored until the reply arrives or cancel is pressed.
                login(inputPwd);
            } else if (user != null && inputPwd.equals(user.getPwd())) {//一般用户登录 主菜单
                if (!isOfflineMode)
                    serverVersion();
                SPUtils.put(this, "userId", user.getUserId());
                IntentManager.toHomeActivity(this);//登录进入到主页
                finish();
            } else {
                // On a wrong code the dialog shows, and the entry and indicators reset for a new
                // try.
                DialogManager.showInfo(this, R.string.dialog_pwdwrong, R.string.dialog_tryagain);
                inputPwd = "";
                pwdStatus();
            }
        }
    }

    //登录
    public void login(String psw) {
        // The first call creates the request with its callback; later calls only swap in the new
        // login data and resend, reusing that callback.
        if (blueNetLogin == null) {
            blueNetLogin = NetRequest.request(new BluetoothInfo(BluetoothCmd.getLogin(psw)), new BlueCallback() {
                @Override
                public void response(byte[] response) {
                    // 响应第3、4字节为 "OK" 时切换到后备账号
                    byte[] byte2 = {response[3], response[4]};
                    String normal = new String(byte2);
                    if ("OK".equals(normal)) {
                        InputPwdActivity.this.login();
                    }

                }


            });

        } else {
            blueNetLogin.setRequestData(new BluetoothInfo(BluetoothCmd.getLogin(psw)));
            blueNetLogin.sendRequest();
        }
    }

    //查询服务器版本信息
    public void serverVersion() {
        if (blueNetVersion == null) {
            blueNetVersion = NetRequest.request(new BluetoothInfo(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_BASEVERSION)), new BlueCallback() {
                @Override
                public void response(byte[] response) {
                    // Stores byte 4 as a signed decimal: a byte of 3 gives "3", and one above 127
                    // gives a negative number.
                    SolaseUtils.setDeviceVersion(String.valueOf(response[4]));
                }

            });
            // Device info is requested only with the first version query; later calls resend just
            // the version request.
            reqDevInfo();
        } else {
            blueNetVersion.setRequestData(new BluetoothInfo(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_BASEVERSION)));
            blueNetVersion.sendRequest();
        }
    }

    //登录到主菜单
    public void login() {
        // The fallback account's id becomes the stored userId before the main menu opens and this
        // screen closes.
        SPUtils.put(this, "userId", userBack.getUserId());
        IntentManager.toMainMenuActivity(this);
        finish();
    }


    private void reqDevInfo() {
        // Runs the device info request on a new thread rather than the UI thread.
        new Thread(){
            @Override
            public void run() {
                DeviceStatus.reqDevInfo();
            }
        }.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_input_pwd;
    }


}
