/*
 * Runs the account-selection screen and makes sure Bluetooth, location permission and the location
 * service are ready before a BLE scan starts. initView registers the activity and its presenter on
 * the RxBus, clears the offline flag and the stored device name, and checks app permissions. If
 * Bluetooth is on, a handler message calls startScan after 500 ms; if it is off, the scan waits
 * for onActivityResult. startScan leads to startBle, which opens the device list through
 * IntentManager. A "start_bluetooth:" bus event can also open that list, and the isShowBleList
 * flag lets only the first of the two open it.
 */
package com.lanberel.solase.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.ui.presenter.SelectAccountPresenter;
import com.lanberel.solase.ui.view.SelectAccountView;
import com.lanberel.solase.utils.LocationUtils;
import com.lanberel.solase.utils.PermissionUtils;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

/**
 * 多账户登陆界面
 */
public class SelectAccountActivity extends BaseActivity {
    private SelectAccountView view;
    private SelectAccountPresenter presenter;
    /**
     * Set to true the first time startBle or startBleActivity opens the device list. Nothing in
     * this class clears it, so later requests from either path do nothing.
     */
    private boolean isShowBleList = false;

    private MyHandler myHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectaccount;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // startBleActivity gets bus events only after this registration. onDestroy removes it.
        RxBus.get().register(this);

        DeviceStatus.setOffline(false);
        SPUtils.put(this, "deviceName", "");

        myHandler = new MyHandler(this);

        view = SelectAccountView.newInstance(this);
        presenter = new SelectAccountPresenter(view);
        view.setPresenter(presenter);
        // The presenter gets its own bus subscription. onDestroy removes it only when the
        // presenter is non-null.
        RxBus.get().register(presenter);

        PermissionUtils.checkPermissionApp(this, null);

        // When Bluetooth is off, open() asks for it to be turned on, and the scan starts in
        // onActivityResult on START_REQUESTCODE with RESULT_OK. When it is on, message 1 starts
        // the scan 500 ms later.
        if (!BleManager.getInstance().isOpen()) {
            BleManager.getInstance().open(this);
        } else {
            myHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Reaches the activity through a SoftReference, so a queued message does not hold it strongly.
     * handleMessage does not read msg.what and calls startScan only if the activity can still be
     * reached.
     */
    private static class MyHandler extends Handler {
        private SoftReference<SelectAccountActivity> mActivity;

        public MyHandler(SelectAccountActivity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() != null) {
                mActivity.get().startScan();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set back to true on every returned result. startScan, startBle and startBleActivity set
        // it to false just before they open another screen.
        isAppOnForegroundOff = true;
        if (requestCode == BluetoothConstant.START_REQUESTCODE && resultCode == RESULT_OK) {
            startScan();
        }
        // 102 is the request code that startScan passes to gotoLocServiceSettings. The settings
        // screen sets no result; the scan runs on return whether or not location was switched on.
        if (requestCode == 102) {
            BleManager.getInstance().startScan(this);
            startBle();
        }
        // Continues with multiple accounts only when the launched screen returns
        // ACTIVITY_RESULT_CODE1 for ACTIVITY_REQUEST_CODE1.
        if (requestCode == UIConstant.ACTIVITY_REQUEST_CODE1 && resultCode == UIConstant.ACTIVITY_RESULT_CODE1) {
            view.startMulAccounts();
        }
    }

    /**
     * Granted location permissions start the BLE scan and may open the device list; with location
     * off, the location settings open first. A denial shows a dialog whose button calls this
     * method again.
     */
    public void startScan() {
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // RxPermissions emits true only when both location permissions are granted.
                    // With the location service off, the scan waits for the return from settings
                    // (code 102).
                    if (aBoolean && !LocationUtils.isOpenLocService(SelectAccountActivity.this)) {
                        isAppOnForegroundOff = false;
                        LocationUtils.gotoLocServiceSettings(SelectAccountActivity.this, 102);
                    } else if (aBoolean) {
                        BleManager.getInstance().startScan(SelectAccountActivity.this);
                        startBle();
                    } else {
                        showPermission();
                    }
                }
            });
        } else {
            // Below API 23 permissions are granted at install time, so no runtime request is made.
            if (!LocationUtils.isOpenLocService(this) && Build.VERSION.SDK_INT >= 24) {
                LocationUtils.gotoLocServiceSettings(this, 102);
            } else {
                BleManager.getInstance().startScan(SelectAccountActivity.this);
                startBle();
            }
        }
    }

    /**
     * The dialog's textview3 button runs startScan again and then dismisses the dialog. A second
     * denial shows a new dialog.
     */
    private void showPermission() {
        final Dialog dialog = DialogManager.showInfo(SelectAccountActivity.this, R.string.dialog_local_permissions, 0);
        dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
                dialog.dismiss();
            }
        });
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("start_bluetooth:")
            })
    public void startBleActivity(EventInfo eventInfo) {
        // Uses the same guard as startBle, so the bus event and the scan path together open the
        // device list at most once.
        if (isShowBleList) {
            return;
        }
        isShowBleList = true;
        isAppOnForegroundOff = false;
        IntentManager.toBleListActivity(this);
    }

    public void startBle() {
        // Also skips the list when the "device_laser" preference is true. It defaults to false
        // when unset.
        if (!isShowBleList && !(boolean) SPUtils.get(BaseApplication.application, "device_laser", false)) {
            isShowBleList = true;
            isAppOnForegroundOff = false;
            IntentManager.toBleListActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the activity and the presenter after the base teardown. The presenter is
        // destroyed before its subscription is removed.
        super.onDestroy();
        RxBus.get().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
            RxBus.get().unregister(presenter);
        }
    }
}
