/*
 * Runs a laser calibration screen that shows live monitor readings and steps through four power
 * levels. initView picks the power table by device version, shows the cached monitor info and
 * starts at level index 0, which also sends that level to the device. "laser_fire" events enable
 * the power up and down buttons and start a 1.5-second monitor poll in MyHandler; "update_monitor"
 * events refresh the readings. Confirming in the dialog sends CALIBRATIONSAVE with the current
 * level's value times 100, records the time and moves to the next level. A main-menu screen event
 * closes the screen.
 */
package com.lanberel.solase.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talvalia.commonlibrary.utils.DateUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.Net;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.orm.model.MonitorInfo;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;

public class CalibrateActivity extends BaseActivity {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * Order matters: updateView writes indices 0 to 9 as monitor fields, and index 10 (numberTv)
     * shows the current power value.
     */
    @BindViews({R.id.monitorPdTv, R.id.monitorVolatgeTv, R.id.monitorLaserTv, R.id.monitorPcbTv, R.id.monitorBattVTv, R.id.monitorDacTv,
            R.id.monitorCurrentTv, R.id.monitorBattTv, R.id.monitorEnTv, R.id.monitorFootTv, R.id.numberTv})
    public List<TextView> infos;
    @BindViews({R.id.addIv, R.id.subtractionIv})
    public List<ImageView> addIvs;
    @BindViews({R.id.previousTv, R.id.nextTv})
    public List<TextView> addTvs;
    private Handler mHandler;
    /**
     * Used as the Message.what for the repeating monitor poll in MyHandler.
     */
    public static final int CALIBRATE_INFO_TIME = 3;
    private MonitorInfo monitorInfo; //保存的当前监控信息
    /**
     * Index i holds the value for level i+1. For example, level index 2 is 5 here and 7 in power2.
     */
    private int[] power1 = {1, 3, 5, 7}; //版本2设备的各档发射能量
    private int[] power2 = {1, 4, 7, 10}; //其他设备的各档发射能量
    private int[] currPower; //当前的能量对应的发射能量
    /**
     * Index into currPower, from 0 to 3; setAdd never moves it past 3, and the device reply in
     * setDevicePower can overwrite it.
     */
    private int positionPower; //当前的能量位置
    /**
     * Created by the first setDevicePower call and reused after that, so the callback is
     * registered only once.
     */
    private Net netFunInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calibrate;
    }


    @Override
    public void titleBar() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps the screen on while calibrating.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置屏幕常亮
        ButterKnife.bind(this);
        RxBus.get().register(this);
        mHandler = new MyHandler(this);

        titleTvs.get(1).setText(R.string.menu_calibration);
        monitorInfo = DeviceStatus.getMonitorInfo();
        // Only the device version string "2" selects power1; any other value, null included,
        // selects power2.
        if ("2".equals(SolaseUtils.getDeviceVersion())) {
            currPower = power1;
        } else {
            currPower = power2;
        }
        // Order: request fresh readings, show the cached ones at once, set the buttons and poll
        // through the same path a "laser_fire" event takes, then show level index 0 and send it to
        // the device.
        requestMonitorInfo();
        updateView();
        setLaserFireStatus(BluetoothConstant.BLE_LASER_READY);
        setPowerText();
    }

    public void updateView() {
        // With no monitor info yet, the fields keep their layout text.
        if (monitorInfo == null) return;
        // Empty values are skipped, so a field keeps its last shown text rather than being
        // blanked.
        if (!TextUtils.isEmpty(monitorInfo.getPd())) infos.get(0).setText(monitorInfo.getPd());
        if (!TextUtils.isEmpty(monitorInfo.getLaserVoltage()))
            infos.get(1).setText(monitorInfo.getLaserVoltage());
        if (!TextUtils.isEmpty(monitorInfo.getLaserTemp()))
            infos.get(2).setText(monitorInfo.getLaserTemp());
        if (!TextUtils.isEmpty(monitorInfo.getPcbTemp()))
            infos.get(3).setText(monitorInfo.getPcbTemp());
        if (!TextUtils.isEmpty(monitorInfo.getBasebattery()))
            infos.get(4).setText(monitorInfo.getBasebattery());
        if (!TextUtils.isEmpty(monitorInfo.getDcb()))
            infos.get(5).setText(monitorInfo.getDcb());
        if (!TextUtils.isEmpty(monitorInfo.getLaserCurrent()))
            infos.get(6).setText(monitorInfo.getLaserCurrent());
        if (!TextUtils.isEmpty(monitorInfo.getBatteryTemp()))
            infos.get(7).setText(monitorInfo.getBatteryTemp());
        if (!TextUtils.isEmpty(monitorInfo.getEnvironmentTemp()))
            infos.get(8).setText(monitorInfo.getEnvironmentTemp());
        if (!TextUtils.isEmpty(monitorInfo.getFsbattery()))
            infos.get(9).setText(monitorInfo.getFsbattery());
    }

    @OnClick({R.id.left, R.id.addIv, R.id.subtractionIv, R.id.previousTv, R.id.nextTv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                backActivity();
                break;
            case R.id.addIv:
                // Drops any queued outgoing messages before sending the power-up command.
                BleManager.getInstance().clearMsgQueue();
                BleManager.getInstance().sendMessage(BluetoothCmd.setPower(BluetoothConstant.C_COMMAND_POWERUP));
                break;
            case R.id.subtractionIv:
                BleManager.getInstance().clearMsgQueue();
                BleManager.getInstance().sendMessage(BluetoothCmd.setPower(BluetoothConstant.C_COMMAND_POWERDOWN));
                break;
            // Saving goes through a dialog that advances the level whether or not the user
            // confirms.
            case R.id.nextTv: //确认保存当前档位
                showDialog();
                break;
        }
    }

    //请求监控信息
    public void requestMonitorInfo() {
        DeviceStatus.reqMonitorInfo();
    }

    public void showDialog() {
        final Dialog dialog = DialogManager.showYesInfo(this, R.string.dialog_calibration, R.string.dialog_calibration_save);
        dialog.findViewById(R.id.textview4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BleManager.getInstance().clearMsgQueue();
                // The saved value is the current level's energy times 100. For example, version 2
                // at index 2 sends 5 * 100 = 500, encoded by BleUtils.intToBytes.
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_CALIBRATIONSAVE, BleUtils.intToBytes(currPower[positionPower] * 100)));
                SPUtils.put(CalibrateActivity.this, "calibrate_time", DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss "));
                setAdd();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining still advances to the next level, without saving the current one.
                setAdd();
                dialog.dismiss();
            }
        });
    }

    //设置当前的设备能量,也就是说不同设备的能量是不一样的
    public void setDevicePower() {
        // The device counts levels from 1, so index 0 is sent as 1. This local hides the field of
        // the same name.
        final int positionPower = this.positionPower + 1;
        if (netFunInfo == null) {
            netFunInfo = NetRequest.request(new BluetoothInfo(BluetoothCmd.setCalibratePower((byte) positionPower)), new BlueCallback() {
                @Override
                public void response(byte[] data) {
                    Logger.e("requestFunctions：" + Arrays.toString(data));
                    // The reply is taken as accepted when bytes 3 and 4 spell "OK" and byte 6 is
                    // positive; that level then becomes the index. For example, a reply level of 3
                    // gives index 2. Bytes above 127 are negative in Java and are ignored.
                    byte currPower = data[6];
                    String result = new String(new byte[]{data[3], data[4]});
                    if ("OK".equals(result) && currPower > 0) {
                        CalibrateActivity.this.positionPower = currPower - 1;
                    }
                }
            });
        } else {
            // Later calls reuse the same request object with new data, so the first callback
            // handles every reply.
            netFunInfo.setRequestData(new BluetoothInfo(BluetoothCmd.setCalibratePower((byte) positionPower)));
            netFunInfo.sendRequest();
        }
    }

    private void setPowerText() {
        // The previous button is always hidden, and the next button is shown. At the last index
        // (3) its label becomes "save".
        addTvs.get(0).setVisibility(View.GONE);
        addTvs.get(1).setVisibility(View.VISIBLE);
        if (positionPower == 3) {
            addTvs.get(1).setText(R.string.save);
        }
        // Shows the energy value for the current level, for example 10 at index 3 with power2.
        infos.get(10).setText(String.valueOf(currPower[positionPower]));
        setDevicePower();
    }

    public void setAdd() {
        // At index 3 this returns early, so the screen stays on the last level and nothing is sent
        // again.
        if (positionPower + 1 > 3) return;
        positionPower++;
        setPowerText();
    }

    /**
     * ********************* RX 相关********************************************
     **/
    @Subscribe(tags = {@Tag("update_monitor")}, thread = EventThread.MAIN_THREAD)
    public void updateMonitor(EventInfo enentInfo) {
        if (enentInfo == null) return;
        // Only MonitorInfo payloads replace the stored readings; other event objects are ignored.
        if (enentInfo.obj != null && enentInfo.obj instanceof MonitorInfo) {
            monitorInfo = (MonitorInfo) enentInfo.obj;
            updateView();
        }
    }

    @Subscribe(tags = {@Tag("laser_fire")}, thread = EventThread.MAIN_THREAD)
    public void setLaserFireStatus(Integer laserFireStatus) {
        boolean isLaserFire = laserFireStatus == BluetoothConstant.BLE_LASER_OPEN;
        // The power up and down buttons work only while the laser is firing, and the next/save
        // button only while it is not.
        addIvs.get(0).setEnabled(isLaserFire);
        addIvs.get(1).setEnabled(isLaserFire);
        addTvs.get(1).setEnabled(!isLaserFire);

        //激光发射时定时请求监控信息
        if (isLaserFire) {
            // Starts the poll chain in MyHandler, which keeps rescheduling itself until
            // removeMessages clears it.
            mHandler.sendEmptyMessage(CALIBRATE_INFO_TIME);
        } else {
            mHandler.removeMessages(CALIBRATE_INFO_TIME);
        }
    }

    /**
     * 屏幕监听
     *
     * @param enentInfo
     */
    @Subscribe(tags = {@Tag("screen_pagechange:")}, thread = EventThread.MAIN_THREAD)
    public void changeScreen(EventInfo enentInfo) {
        // Closes this screen when the device reports it is showing the main menu.
        if (enentInfo.data == BluetoothConstant.SCREEN_MAINMENU) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then the device is told to return to its main menu.
        super.onBackPressed();
        backActivity();
    }

    private void backActivity() {
        BleManager.getInstance().clearMsgQueue();
        // Asks the device to switch its screen to the main menu.
        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_MAINMENU));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reused request and stops the poll before unregistering, so no pending
        // message or reply reaches a finished activity.
        if (netFunInfo != null) netFunInfo.onDestroy();
        mHandler.removeMessages(CALIBRATE_INFO_TIME);
        RxBus.get().unregister(this);
    }

    /**
     * 因为Handler产生的内存泄露，使用软引用
     */
    public static class MyHandler extends Handler {
        /**
         * A soft reference does not keep the activity alive; if it has been cleared, messages are
         * ignored and the poll stops.
         */
        private SoftReference<CalibrateActivity> mActivity;

        public MyHandler(CalibrateActivity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CalibrateActivity.CALIBRATE_INFO_TIME && mActivity.get() != null) {
                mActivity.get().requestMonitorInfo();
                // Requests monitor info, then schedules itself again in 1500 ms. It stops only
                // through removeMessages in setLaserFireStatus or onDestroy, or when the activity
                // is gone.
                sendEmptyMessageDelayed(CalibrateActivity.CALIBRATE_INFO_TIME, 1500);
            }
        }
    }
}
