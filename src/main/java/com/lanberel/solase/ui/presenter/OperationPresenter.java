/*
 * Drives the operation screen's device communication and laser timer. The constructor registers on
 * RxBus, tells the device to show the operate screen and starts a handler loop that polls the base
 * battery and the footswitch battery every 5 seconds. It maps the raw readings to battery levels
 * on the view. "laser_fire" events start or stop a 100 ms tick that counts laserTime and shows it,
 * and when a firing ends the elapsed time is stored as a LaserInfo row. onDestroy must be called
 * to cancel the requests, stop the handler and unregister from the bus.
 */
package com.lanberel.solase.ui.presenter;

import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talvalia.commonlibrary.utils.DateUtils;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.BlueNet;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.LaserInfoDao;
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.contract.OperationContract;
import com.lanberel.solase.utils.RxBus;
import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;
import java.util.Arrays;

public class OperationPresenter implements OperationContract.Presenter {
    /**
     * Message code for the 100 ms laser tick; message 1 is the battery poll.
     */
    private static final int LASER_OPEN = 0x02;
    private OperationContract.View mView;
    private Handler mHandler;
    /**
     * Counts 100 ms ticks while the laser fires, so 25 ticks stand for 2500 ms.
     */
    private int laserTime = 0;
    /**
     * Each BlueNet is created on first use and then reused by calling sendRequest again.
     */
    private BlueNet blueNetElectricity;
    private BlueNet blueNetFsbattery;
    private BlueNet blueNetOperation;

    public OperationPresenter(OperationContract.View view) {
        RxBus.get().register(this);
        mView = view;
        mHandler = new MyHandler(this);
        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_OPERATE));
        // Posting message 1 with no delay runs the first battery and footswitch poll right away;
        // MyHandler then reposts it every 5000 ms.
        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    /**
     * 获取电量
     */
    public void getElectricity() {
        // The first call creates the request with its callback; later calls resend the same
        // request.
        if (blueNetElectricity == null) {
            blueNetElectricity = NetRequest.requestCMD(BluetoothConstant.C_REQUEST_BASEBATTERY, new BlueCallback() {
                @Override
                public void response(byte[] values) {
                    Logger.e("电量：" + Arrays.toString(values));
                    // Byte 8 is the charging flag (1 means charging). Bytes 4 to 7 hold the
                    // reading that BleUtils.getValueShift turns into a number.
                    byte battery = values[8];
                    byte[] bytes = {values[4], values[5], values[6], values[7]};
                    int value = (int) BleUtils.getValueShift(bytes);
                    if (battery == 1) { //充电中
                        // Charging and not charging use different thresholds. A reading of 1200
                        // while charging gives BATTERY_SIZE_3 (at least 1145, below 1215). The
                        // same reading while not charging gives BATTERY_SIZE_4 (at least 1170,
                        // below 1260).
                        if (value >= 1235) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_FULL, true);
                        } else if (value >= 1215) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_4, true);
                        } else if (value >= 1145) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_3, true);
                        } else if (value >= 1095) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_2, true);
                        } else {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_LOW, true);
                        }
                    } else {
                        if (value >= 1260) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_FULL, false);
                        } else if (value >= 1170) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_4, false);
                        } else if (value >= 1100) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_3, false);
                        } else if (value >= 1050) {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_2, false);
                        } else {
                            mView.updateBattery(UIConstant.BATTERY_SIZE_LOW, false);
                        }
                    }
                }
            });
        } else {
            blueNetElectricity.sendRequest();
        }
    }

    /**
     * 获取脚踏板（电量）
     */
    public void getFsbattery() {
        if (blueNetFsbattery == null) {
            blueNetFsbattery = NetRequest.requestCMD(BluetoothConstant.C_REQUEST_FSBATTERY, new BlueCallback() {
                @Override
                public void response(byte[] values) {
                    Logger.e("脚踏板：" + Arrays.toString(values));
                    byte[] bytes = {values[4], values[5], values[6], values[7]};
                    int value = (int) BleUtils.getValueShift(bytes);
                    // A reading of 700 or more passes true to updateFsBattery; 699 passes false.
                    if (value >= 700) {
                        mView.updateFsBattery(true);
                    } else {
                        mView.updateFsBattery(false);
                    }
                }
            });
        } else {
            blueNetFsbattery.sendRequest();
        }
    }

    /**
     * 停止并清零激光计时
     */
    @Override
    public void clearTime() {
        // Removing pending LASER_OPEN messages ends the tick loop, since each tick only reposts
        // itself.
        mHandler.removeMessages(LASER_OPEN);
        laserTime = 0;
    }

    @Override
    public int getNumTime() {
        return laserTime;
    }

    @Override
    public void saveTime(int time) {
        // The stored duration is taken from laserTime rather than the argument, as ticks times
        // 100: 25 ticks give t = 2500.
        long t = 0;
        if (time != 0) {
            t = laserTime * 100;
        } else {
            t = laserTime * 100;
        }

        // A zero duration, such as a firing that ended before the first tick, writes no row.
        if (t == 0) {
            return;
        }

        LaserInfoDao laserInfoDao = mView.getActivity().getDaoSession().getLaserInfoDao();
        // The row records the current date formatted as yyyy/MM/dd together with the duration.
        String format = DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd");
        laserInfoDao.insert(new LaserInfo(format, t));
    }

    /**
     * 设置操作参数
     * @param preset
     * @param tip
     * @param power
     */
    @Override
    public void setOperation(Preset preset, int tip, int power) {
        // The command combines the preset's mode, power, length and interval with the given tip
        // and power. After the first call, the existing request gets the new data and is sent
        // again.
        if (blueNetOperation == null) {
            blueNetOperation = NetRequest.request(new BluetoothInfo(BluetoothCmd.setOperation(preset.getMode(),
                    preset.getPower(), tip, power, preset.getLeng(), preset.getInterval())), new BlueCallback() {
                @Override
                public void response(byte[] values) {
                    Logger.e("操作：" + Arrays.toString(values));
                }
            });
        } else {
            blueNetOperation.setRequestData(new BluetoothInfo(BluetoothCmd.setOperation(preset.getMode(),
                    preset.getPower(), tip, power, preset.getLeng(), preset.getInterval())));

            blueNetOperation.sendRequest();
        }
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }

    /**
     * 激光发射
     *
     * @param status
     */
    @Subscribe(tags = {
            @Tag("laser_fire")}, thread = EventThread.MAIN_THREAD)
    public void laserFire(Integer status) {
        Logger.e("Open:" + status);
        // A firing ends in 1 or 4: its time is saved before the view clears the count.
        if (status == 1 || status == 4) saveTime(laserTime);
        mView.laserOpen(status);
        // Statuses 1, 4 and 2 stop the tick, and 3 starts it at once; any other value reaches only
        // the view.
        switch (status) {
            case 1: //点发
            case 4: //标峰发射
                // Stopping the tick does not reset laserTime; clearTime does that.
                mHandler.removeMessages(LASER_OPEN);
                break;
            case 2: //终止
                mHandler.removeMessages(LASER_OPEN);
                break;
            case 3: //发射中
                mHandler.sendEmptyMessage(LASER_OPEN);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Each request is released only if it was created.
        if (blueNetElectricity != null) {
            blueNetElectricity.onDestroy();
        }

        if (blueNetFsbattery != null) {
            blueNetFsbattery.onDestroy();
        }

        if (blueNetOperation != null) {
            blueNetOperation.onDestroy();
        }

        // Passing null removes every pending message, which ends both the battery poll and the
        // laser tick.
        mHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Static and holding a SoftReference, so pending messages do not hold the presenter strongly.
     * Once the reference is cleared, nothing is reposted and the loops stop.
     */
    private static class MyHandler extends Handler {
        SoftReference<OperationPresenter> operation;

        public MyHandler(OperationPresenter presenter) {
            operation = new SoftReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //电量及脚踏板(电量)
                    if (operation.get() != null) {
                        operation.get().getElectricity();
                        operation.get().getFsbattery();
                        // The repost sits inside the null check, so the poll ends once the
                        // presenter is gone.
                        sendEmptyMessageDelayed(1, 5000);
                    }

                    break;
                case LASER_OPEN: //激光开
                    if (operation.get() != null) {
                        // Increments the presenter's counter directly and shows it. Reposting
                        // after 100 ms keeps the tick going until removeMessages(LASER_OPEN).
                        operation.get().laserTime++;
                        operation.get().mView.updateTime(operation.get().laserTime);
                        sendEmptyMessageDelayed(LASER_OPEN, 100);
                    }
                    break;
            }
        }
    }
}
