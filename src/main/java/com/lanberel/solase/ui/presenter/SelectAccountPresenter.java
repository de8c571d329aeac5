/*
 * Handles the account login screen over Bluetooth. login first requests the base version and
 * stores byte 4 of the reply through SPUtils under "serverVersion". It then sends the login
 * command and calls mView.login when bytes 3 and 4 of the reply read "OK". A "screen_pagechange:"
 * bus event carrying "OK" triggers mView.activityLogin. onDestroy releases whichever requests were
 * created.
 */
package com.lanberel.solase.ui.presenter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.BlueNet;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.contract.SelectAccountContract;
import com.lanberel.solase.utils.constant.SPUtils;

public class SelectAccountPresenter implements SelectAccountContract.Presenter {
    private SelectAccountContract.View mView;
    private BlueNet blueNetLogin;
    private BlueNet blueNetVersion;


    public SelectAccountPresenter(SelectAccountContract.View view) {
        mView = view;
    }

    /**
     * 切换页面
     *
     * @param info
     */
    @Subscribe(tags = {@Tag("screen_pagechange:")}, thread = EventThread.MAIN_THREAD)
    public void changeScreen(EventInfo info) {
        // Only the exact text "OK" triggers the switch; any other message is ignored.
        if ("OK".equals(info.msg)) {
            mView.activityLogin();
        }
    }

    @Override
    public void login(String pwd) {
        //获取服务端版本
        serverVersion();
        // Each login call makes a new request and overwrites blueNetLogin, so onDestroy releases
        // only the latest one.
        blueNetLogin = NetRequest.request(new BluetoothInfo(BluetoothCmd.getLogin(pwd)), new BlueCallback() {
            @Override
            public void response(byte[] values) {
                // Bytes 3 and 4 are read as a two-character string using the platform's default
                // charset, and only "OK" counts as success.
                String msg = new String(new byte[]{values[3], values[4]});
                if ("OK".equals(msg)) {
                    mView.login();
                }
            }
        });
    }

    /**
     * 获取服务端版本
     */
    public void serverVersion() {
        blueNetVersion = NetRequest.request(new BluetoothInfo(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_BASEVERSION)), new BlueCallback() {
            @Override
            public void response(byte[] values) {
                //存储服务端版本号
                SPUtils.put(mView.getActivity(), "serverVersion", values[4]);
            }
        });
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy before login has ever been called.
        if (blueNetLogin != null) {
            blueNetLogin.onDestroy();
        }

        if (blueNetVersion != null) {
            blueNetVersion.onDestroy();
        }
    }
}
