/*
 * Lists nearby Bluetooth devices so the user can pick one and connect to it, driven by RxBus
 * events. initView copies FastHandler's current devices into the adapter's list, starts the
 * rotating scan indicator and registers on the bus. Events tagged "bluetooth_data" switch the scan
 * visuals through scanStatus, replace the list when an EventDeviceInfo arrives, and close the
 * screen with ACTIVITY_RESULT_CODE1 once a connection is reported. Tapping a row stores the laser
 * toggle under "device_laser", then connects while a loading dialog is shown. The register in
 * initView is paired with the unregister in onDestroy.
 */
package com.lanberel.solase.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.fast.FastHandler;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.event.EventBleInfo;
import com.lanberel.solase.orm.event.EventDeviceInfo;
import com.lanberel.solase.ui.adapter.BlelistAdapter;
import com.lanberel.solase.ui.dialog.LoadingDialog;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class BleListActivity extends BaseActivity {
    /**
     * The adapter is built on this same list object, so it is changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<BluetoothDevice> devices;
    @BindView(R.id.loadIv)
    public ImageView loadIv;
    /**
     * Loaded once in initView and restarted on loadIv each time scanStatus(true) runs.
     */
    private Animation animation;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.laserIv)
    public ImageView laserIv;
    @BindView(R.id.noDeviceTv)
    public TextView noDeviceTv;
    @BindView(R.id.line1)
    public View line1;
    private BlelistAdapter blelistAdapter;
    /**
     * Loading dialog from the most recent row tap; updataUI dismisses it on DeviceConnected or
     * DeviceConnectFail.
     */
    private Dialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_list;
    }

    @Override
    public void titleBar() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        RxBus.get().register(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        loadIv.startAnimation(animation);
        // The divider starts hidden because showLine only acts while line1 is GONE; it is revealed
        // once devices are present.
        line1.setVisibility(View.GONE);
        // The laser toggle starts on, and its selected state is the value saved as "device_laser"
        // when a row is tapped.
        laserIv.setSelected(true);

        devices = new ArrayList<>();
        // Copies the entries rather than sharing FastHandler's list, so later updates from updata
        // change only this screen's list.
        devices.addAll(FastHandler.getInstance().devices);
        blelistAdapter = new BlelistAdapter(this, devices);
        listView.setAdapter(blelistAdapter);
        showLine();
    }

    @OnClick({R.id.laserIv, R.id.noDeviceTv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.laserIv:
                laserIv.setSelected(!laserIv.isSelected());
                break;
            case R.id.noDeviceTv:
                // Tapping the "no device" text works as a rescan: the list and spinner come back
                // at once, before any scan event arrives.
                scanStatus(true);
                BleManager.getInstance().startScan(this);
                break;
        }
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stops the scan spinner so it does not keep turning under the loading dialog.
        loadIv.clearAnimation();
        loadIv.setVisibility(View.GONE);
        dialog = new LoadingDialog(BleListActivity.this, R.style.showDialog);
        dialog.show();
        SPUtils.put(BleListActivity.this, "device_laser", laserIv.isSelected());
        // The row position indexes the same list the adapter draws from, so the tapped row and the
        // connected device match.
        BleManager.getInstance().connect(devices.get(position)); //连接对应位置的设备
    }

    /**
     * Shares the "bluetooth_data" tag with updata; the EventBleInfo parameter type separates the
     * two handlers.
     */
    @Subscribe(tags = {@Tag("bluetooth_data")}, thread = EventThread.MAIN_THREAD)
    public void updataUI(EventBleInfo ble) {
        if (ble == null) return;
        switch (ble.msg) { //返回蓝牙的状态
            case "scan_start": //扫描设备
                scanStatus(true);
                break;
            case "ScanCompleted":
                scanStatus(false);
                break;

            case "DeviceConnected": //已连接
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // The result code tells the calling screen that a device was connected before this
                // screen closes.
                setResult(UIConstant.ACTIVITY_RESULT_CODE1);
                finish();
                break;

            // Nothing changes here, so the loading dialog stays up until a connected or failed
            // event arrives.
            case "DeviceConnecting": //连接中

                break;

            case "DeviceConnectFail": //连接失败
                // After a failure only the dialog closes; the list stays so another device can be
                // tried.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                break;
        }
    }

    //设置扫描线动画
    private void scanStatus(boolean isScanning) { //是否正在扫描
        if (isScanning) { //是否正在扫描
            // When a scan starts, the "no device" hint is swapped for the list.
            if (noDeviceTv.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.VISIBLE);
                noDeviceTv.setVisibility(View.INVISIBLE);
            }
            // With no devices yet, the divider is hidden during the scan.
            if (devices.size() == 0) {
                line1.setVisibility(View.GONE);
            }
            loadIv.setVisibility(View.VISIBLE);
            loadIv.startAnimation(animation);
        } else { //停止扫描
            // A scan that ends with no devices shows the hint instead of the empty list; the
            // divider is shown in either case.
            if (devices.size() == 0) {
                listView.setVisibility(View.GONE);
                noDeviceTv.setVisibility(View.VISIBLE);
            }
            line1.setVisibility(View.VISIBLE);
            loadIv.clearAnimation();
            loadIv.setVisibility(View.GONE);
        }
    }

    @Subscribe(tags = {@Tag("bluetooth_data")}, thread = EventThread.MAIN_THREAD)
    public void updata(EventDeviceInfo ble) {
        // An event with an empty device list is ignored, so earlier results stay on screen.
        if (ble != null && ble.devices.size() > 0) {
            devices.clear();
            devices.addAll(ble.devices);
            blelistAdapter.notifyDataSetChanged();
            showLine();
        }
    }

    /**
     * 有设备时显示分割线并隐藏无设备提示
     */
    private void showLine() {
        // Acts only while the divider is hidden. Once it is shown, further calls do nothing until
        // scanStatus(true) on an empty list hides it again.
        if (devices.size() > 0 && line1.getVisibility() == View.GONE) {
            line1.setVisibility(View.VISIBLE);
            noDeviceTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
