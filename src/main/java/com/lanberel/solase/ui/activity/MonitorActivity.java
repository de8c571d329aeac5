/*
 * Shows a live monitor page for a Bluetooth laser device and lets the user step three settings up
 * or down: aim light, output power and volume. On start it loads the working preset, sends it with
 * power capped, asks the device for the three setting values and for monitor readings, and shows
 * the cached readings. The BLE response callback, the plus/minus click handler and the RxBus
 * events all share the same fields. currposition picks which setting the buttons change, and
 * positionAim/positionPower/positionVolume hold the last values read back. A Handler releases held
 * buttons after a delay and drives a polling loop while the laser fires.
 */
package com.lanberel.solase.ui.activity;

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

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.Net;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.orm.model.MonitorInfo;
import com.lanberel.solase.utils.ClickUtils;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;
import java.util.List;

public class MonitorActivity extends BaseActivity {

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @BindViews({R.id.monitorPdTv, R.id.monitorVolatgeTv, R.id.monitorLaserTv, R.id.monitorPcbTv, R.id.monitorBattVTv,
            R.id.monitorDacTv, R.id.monitorCurrentTv, R.id.monitorBattTv, R.id.monitorEnTv, R.id.monitorFootTv,
            R.id.aimingTv, R.id.powerTv, R.id.volumeTv})
    public List<TextView> infos;

    @BindViews({R.id.subtractionIv, R.id.addIv})
    public List<ImageView> addInfoIv;

    @BindViews({R.id.monitorLeftIv, R.id.monitorUpIv, R.id.monitorRightIv})
    public List<ImageView> monitorInfoIv;

    /**
     * Last readings shown by updateView; replaced whenever an "update_monitor" event carries a
     * MonitorInfo.
     */
    private MonitorInfo monitorInfo;

    //当前选择子界面的位置(1开始)
    private int currposition;

    //是否加 true：加
    private boolean isAdd = false;

    /**
     * Handler message that releases the plus/minus buttons if no device reply arrives within 2000
     * ms of a click.
     */
    public static final int CLEAR_CLICK = 2;
    /**
     * Handler message that requests monitor info and re-posts itself every 1500 ms while the laser
     * fires.
     */
    public static final int MONITOR_INFO_TIME = 3;

    private Handler handler;
    /**
     * Working preset; setMaxLimt caps its power before sending it to the device.
     */
    private Preset preset;

    /**
     * Request codes for aim, power and volume in that order; the response callback matches
     * bytes[2] against index 0, 1 and 2, so the order must not change.
     */
    private byte[] requestFunctions;
    /**
     * Last values read back from the device; setAdd steps from these, and only the response
     * callback updates them, never a click.
     */
    private int positionAim;
    private int positionVolume;
    private float positionPower;

    /**
     * Built once by requestFunctions and reused on later calls; released in onDestroy.
     */
    private Net netFunInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        RxBus.get().register(this);
        handler = new MyHandler(this);
        titleTvs.get(1).setText(R.string.menu_monitor);

        // A preset saved as JSON under "operation_data" wins; otherwise the first stored preset
        // flagged PRESET_ONLYONCE is used.
        String operationDataStr = (String) SPUtils.get(this, "operation_data", "");
        if (!TextUtils.isEmpty(operationDataStr)) {
            preset = new Gson().fromJson(operationDataStr, Preset.class);
        } else {
            preset = getDaoSession().getPresetDao().queryBuilder().
                    where(PresetDao.Properties.IsPreset.eq(OrmConstant.PRESET_ONLYONCE)).list().get(0);
        }
        // Runs before any request, so the device already holds the capped preset when values are
        // read back.
        setMaxLimt();
        // Must be assigned before requestFunctions() runs, because its callback reads this array.
        requestFunctions = new byte[]{BluetoothConstant.C_REQUEST_AIM, BluetoothConstant.C_REQUEST_POWER, BluetoothConstant.C_REQUEST_VOLUME};

        // Cached readings are shown at once by updateView, while reqMonitorInfo asks for fresh
        // ones that arrive later through "update_monitor".
        monitorInfo = DeviceStatus.getMonitorInfo();
        requestFunctions();
        requestMonitorInfo();
        updateView();
    }

    public void requestMonitorInfo() {
        DeviceStatus.reqMonitorInfo();
    }

    public void requestFunctions() {
        // The first call builds one Net request covering all three codes with a shared callback;
        // later calls resend through the same object.
        if (netFunInfo == null) {
            netFunInfo = NetRequest.requesListRequest(requestFunctions, new BlueCallback() {
                @Override
                public void response(byte[] bytes) {
                    // Any reply releases both buttons from the hold that setAdd set.
                    clickAble(isAdd, true);
                    if (bytes[2] == requestFunctions[0]) {
                        //请求aim指示灯的值
                        positionAim = bytes[4];
                        addStatus(bytes[4], 5);
                        infos.get(10).setText(String.valueOf(bytes[4]));
                    } else if (bytes[2] == requestFunctions[1]) {
                        //请求输出功率的值
                        byte[] bytesPower = {bytes[4], bytes[5], bytes[6], bytes[7],};
                        // Power is bytes 4-7 decoded by BleUtils.getValueShift and divided by 100,
                        // e.g. a decoded 1250 gives 12.5.
                        float value = BleUtils.getValueShift(bytesPower) / 100.0f;
                        int limitPower = (int) SolaseUtils.getPower(SolaseUtils.POWER_LIMIT_CURR);
                        // Above the current limit, the capped preset is sent again and the shown
                        // value is clamped, e.g. limit 10 with 12.5 shows 10.0.
                        if (value > limitPower) {
                            setMaxLimt();
                            value = limitPower;
                        }
                        //请求输出功率的值
                        positionPower = value;
                        // The int cast truncates, so 9.5 against limit 10 passes 9 and leaves both
                        // buttons enabled.
                        addStatus((int) value, limitPower);
                        infos.get(11).setText(String.valueOf(value));
                    } else if (bytes[2] == requestFunctions[2]) {
                        //请求音量的值
                        int volume = bytes[4];
                        // Only the high side is clamped; the volume range used here is 0 to 4.
                        if (volume > 4) {
                            volume = 4;
                        }
                        positionVolume = volume;
                        addStatus(volume, 4);
                        infos.get(12).setText(String.valueOf(volume));
                    }
                }
            });
        } else {
            netFunInfo.sendRequest();
        }
    }

    private void setMaxLimt() {
        // Caps the preset power at POWER_LIMIT_CURR, then sends mode, power, strs[2] and strs[1]
        // (parsed as integers from the tip's AppLanguage entry), length and interval in a single
        // operation command.
        if (preset.getPower() > SolaseUtils.POWER_LIMIT_CURR) {
            preset.setPower(SolaseUtils.POWER_LIMIT_CURR);
        }
        String[] strs = AppLanguage.getTipPdPow(SolaseUtils.getTipPosition(preset.getTip()));
        BleManager.getInstance().sendMessage(BluetoothCmd.setOperation(preset.getMode(), preset.getPower(),
                Integer.valueOf(strs[2]), Integer.valueOf(strs[1]), preset.getLeng(), preset.getInterval()));
    }

    /****************************** 数据相关 ******************************/
    public void addStatus(float position, int maxPosition) {
        // Enables the minus button (index 0) and the plus button (index 1) by position: at 0 only
        // plus, at maxPosition only minus, otherwise both. With no setting selected (currposition
        // 0) the buttons are left unchanged.
        if (currposition == 0) {
            return;
        }
        if (position == 0) {
            addInfoIv.get(0).setEnabled(false);
            addInfoIv.get(1).setEnabled(true);
        } else if (position == maxPosition) {
            addInfoIv.get(0).setEnabled(true);
            addInfoIv.get(1).setEnabled(false);
        } else {
            addInfoIv.get(0).setEnabled(true);
            addInfoIv.get(1).setEnabled(true);
        }
    }

    @OnClick({R.id.left, R.id.addIv, R.id.subtractionIv, R.id.monitorLeftIv,
            R.id.monitorUpIv, R.id.monitorRightIv})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.left:
                backActivity();
                break;
            case R.id.addIv:
                setAdd(true);
                break;
            case R.id.subtractionIv:
                setAdd(false);
                break;
            case R.id.monitorLeftIv:
                // Selectors map left to aim, up to power and right to volume.
                selectSet(0);
                break;
            case R.id.monitorUpIv:
                selectSet(1);
                break;
            case R.id.monitorRightIv:
                selectSet(2);
                break;
        }
    }


    private void selectSet(int position) {
        // Marks only the chosen selector icon as selected, then maps 0, 1, 2 to currposition 1, 2,
        // 3.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                monitorInfoIv.get(i).setSelected(true);
            } else {
                monitorInfoIv.get(i).setSelected(false);
            }
        }
        currposition = position + 1;
        // Button limits follow the chosen setting: aim 0-5, power 0 to the current limit, volume
        // 0-4.
        if (currposition == 1) {
            addStatus(positionAim, 5);
        } else if (currposition == 2) {
            addStatus(positionPower, (int) SolaseUtils.getPower(SolaseUtils.POWER_LIMIT_CURR));
        } else {
            addStatus(positionVolume, 4);
        }
        clickAble(isAdd, true);
    }

    public void setAdd(boolean add) {
        // Steps the selected setting by +1 or -1; the pressed button is held until a reply or the
        // 2 s timer.
        this.isAdd = add;
        int adds;
        if (add) {
            adds = 1;
        } else {
            adds = -1;
        }
        clickAble(add, false);

        // Pending BLE messages are dropped first, so this set command and its read-back go out
        // next.
        BleManager.getInstance().clearMsgQueue();
        // With currposition 0 nothing is sent, and the buttons stay held until the 2 s timer
        // releases them.
        switch (currposition) {
            case 1:
                int aim = positionAim + adds;
                // Sent only when the stepped value stays in 0-5, e.g. positionAim 5 plus 1 gives
                // 6, so nothing is sent.
                if (aim >= 0 && aim <= 5) {
                    aim = checkPosition(aim, 5);
                    BleManager.getInstance().sendMessage(BluetoothCmd.setAimCmd((byte) aim));
                    // The read-back reply updates positionAim, so a second click before that reply
                    // steps from the old value.
                    BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_AIM));
                }
                break;
            case 2:
                Logger.e("click power ");
                // Power has no local range check; the device applies an up or down step and the
                // new value is read back.
                if (add) {
                    BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_POWERUP));
                } else {
                    BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_POWERDOWN));
                }
                BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_POWER));
                break;
            case 3:
                int volume = positionVolume + adds;
                // Same scheme as aim, with a range of 0-4.
                if (volume >= 0 && volume <= 4) {
                    volume = checkPosition(volume, 4);
                    BleManager.getInstance().sendMessage(BluetoothCmd.setVolumeCmd((byte) volume));
                    BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_VOLUME));
                }
                break;
        }
    }

    private void clickAble(boolean addMulti, boolean isResponse) {
        // Any pending release is cancelled first. A reply releases both buttons. A click holds the
        // pressed button (plus when addMulti), releases the other, and posts CLEAR_CLICK so both
        // are freed after 2000 ms without a reply.
        handler.removeMessages(CLEAR_CLICK);
        if (isResponse) {
            ClickUtils.setFastDoubleClickEnd(addInfoIv.get(0));
            ClickUtils.setFastDoubleClickEnd(addInfoIv.get(1));
        } else {
            handler.sendEmptyMessageDelayed(CLEAR_CLICK, 2000);
            if (addMulti) {
                ClickUtils.setFastDoubleClickEnd(addInfoIv.get(0));
                ClickUtils.setFastDoubleClickStart(addInfoIv.get(1));
            } else {
                ClickUtils.setFastDoubleClickStart(addInfoIv.get(0));
                ClickUtils.setFastDoubleClickEnd(addInfoIv.get(1));
            }
        }
    }

    public void updateView() {
        // Writes each non-empty reading into infos 0-9 in binding order; empty or null values keep
        // the previous text.
        if (monitorInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(monitorInfo.getPd())) {
            infos.get(0).setText(monitorInfo.getPd());
        }

        if (!TextUtils.isEmpty(monitorInfo.getLaserVoltage())) {
            infos.get(1).setText(monitorInfo.getLaserVoltage());
        }

        if (!TextUtils.isEmpty(monitorInfo.getLaserTemp())) {
            infos.get(2).setText(monitorInfo.getLaserTemp());
        }

        if (!TextUtils.isEmpty(monitorInfo.getPcbTemp())) {
            infos.get(3).setText(monitorInfo.getPcbTemp());
        }

        if (!TextUtils.isEmpty(monitorInfo.getBasebattery())) {
            infos.get(4).setText(monitorInfo.getBasebattery());
        }

        if (!TextUtils.isEmpty(monitorInfo.getDcb())) {
            infos.get(5).setText(monitorInfo.getDcb());
        }

        if (!TextUtils.isEmpty(monitorInfo.getLaserCurrent())) {
            infos.get(6).setText(monitorInfo.getLaserCurrent());
        }

        if (!TextUtils.isEmpty(monitorInfo.getBatteryTemp())) {
            infos.get(7).setText(monitorInfo.getBatteryTemp());
        }

        if (!TextUtils.isEmpty(monitorInfo.getEnvironmentTemp())) {
            infos.get(8).setText(monitorInfo.getEnvironmentTemp());
        }

        if (!TextUtils.isEmpty(monitorInfo.getFsbattery())) {
            infos.get(9).setText(monitorInfo.getFsbattery());
        }
    }

    @Subscribe(
            tags = {
                    @Tag("update_monitor")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateMonitor(EventInfo eventInfo) {
        if (eventInfo == null) {
            return;
        }
        // Payloads that are not MonitorInfo are ignored.
        if (eventInfo.obj != null && eventInfo.obj instanceof MonitorInfo) {
            this.monitorInfo = (MonitorInfo) eventInfo.obj;
            updateView();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("laser_fire")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void setLaserFireStatus(Integer status) {
        // While BLE_LASER_OPEN all five controls are disabled and polling runs; any other status
        // enables all five, whatever the range, and stops polling.
        boolean isfire = (status == BluetoothConstant.BLE_LASER_OPEN);
        //设置不可点击
        addInfoIv.get(0).setEnabled(!isfire);
        addInfoIv.get(1).setEnabled(!isfire);
        monitorInfoIv.get(0).setEnabled(!isfire);
        monitorInfoIv.get(1).setEnabled(!isfire);
        monitorInfoIv.get(2).setEnabled(!isfire);
        //启动定时请求
        if (isfire) {
            // The first poll runs at once; the handler then re-posts every 1500 ms.
            handler.sendEmptyMessage(MONITOR_INFO_TIME);
        } else {
            handler.removeMessages(MONITOR_INFO_TIME);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("screen_pagechange:")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeScreen(EventInfo eventInfo) {
        // Closes this page when the device reports the main menu screen.
        if (eventInfo.data == BluetoothConstant.SCREEN_MAINMENU) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the device is told to show its main menu.
        backActivity();
    }

    private void backActivity() {
        // The queue is cleared so the screen command is the next message sent.
        BleManager.getInstance().clearMsgQueue();
        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_MAINMENU));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netFunInfo != null) {
            // The shared request, the polling loop and the bus registration are all released, so
            // no replies, polls or events reach the finished activity.
            netFunInfo.onDestroy();
        }
        handler.removeMessages(MONITOR_INFO_TIME);
        RxBus.get().unregister(this);
    }

    @Override
    public void titleBar() {
    }


    /**
     * Handles the delayed button release and the polling loop through a reference to the activity;
     * it is created in initView and bound to that thread's looper.
     */
    public static class MyHandler extends Handler {
        private SoftReference<MonitorActivity> mActivity;

        public MyHandler(MonitorActivity activity) {
            // 使用软引用避免Handler泄露
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLEAR_CLICK:
                    // The release uses the current isAdd value, and both buttons end up released
                    // either way.
                    if (mActivity.get() != null)
                        mActivity.get().clickAble(mActivity.get().isAdd, true);
                    break;
                case MONITOR_INFO_TIME:
                    if (mActivity.get() != null) {
                        mActivity.get().requestMonitorInfo();
                        // The loop ends once removeMessages runs or the activity reference is
                        // gone.
                        sendEmptyMessageDelayed(MONITOR_INFO_TIME, 1500);
                    }
                    break;
            }
        }
    }

    /******************* 数据有效范围检测 ***********************/
    private int checkPosition(int progress, int max) {
        // Clamps into 0..max, e.g. (6, 5) gives 5 and (-1, 4) gives 0.
        if (progress > max) {
            progress = max;
        }
        if (progress < 0) {
            progress = 0;
        }
        return progress;
    }
}
