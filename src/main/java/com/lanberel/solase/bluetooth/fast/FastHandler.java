/*
 * Runs the connection sequence on top of the FastBle library: scan, connect, enable indications on
 * READ_UUID, then start the heartbeat and announce a page change. A step can start from a user
 * choice in connect(BluetoothDevice) or from a scan result whose MAC matches the remembered one.
 * Failed scans, connects and indications are retried through mHandler after TIME ms, limited by
 * per-step counters. Incoming indications are split by BlePackage and handed to several consumers.
 * FastQueue's writer thread calls write(). Progress and losses are posted on RxBus, chiefly on
 * "bluetooth_data" and "dis_connect". bleDevice is shared with FastManager, which reads it and
 * clears it.
 */
package com.lanberel.solase.bluetooth.fast;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.GattException;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.BluetoothDisconnect;
import com.lanberel.solase.bluetooth.BluetoothWork;
import com.lanberel.solase.bluetooth.net.NetCmd;
import com.lanberel.solase.bluetooth.utils.BlePackage;
import com.lanberel.solase.component.solase.BleDeviceStatus;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.orm.event.EventBleInfo;
import com.lanberel.solase.orm.event.EventDeviceInfo;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FastHandler {

    private static FastHandler fastHandler;
    private static final int BLE_SCAN = 1;
    private static final int BLE_CONNECT = 2;
    private static final int BLE_INDICATE = 3;
    /**
     * Target for connect, indicate and write; set by a scan match or by connect(BluetoothDevice),
     * and nulled by FastManager.clear().
     */
    public BleDevice bleDevice;
    /**
     * Library scan results, kept so connect(BluetoothDevice) can find the matching BleDevice by
     * address.
     */
    private List<BleDevice> bleDeviceInfos = new ArrayList<>();
    /**
     * Public list posted to subscribers whenever a new device is found; emptied at each scan
     * start.
     */
    public List<BluetoothDevice> devices = new ArrayList<>();
    private FastManager fastManager;
    /**
     * Delay in milliseconds before a retry message is handled.
     */
    private int TIME = 100;
    /**
     * Retry counters. At 5 a step stops retrying. connectCount is reset on connect success,
     * indicateCount on indicate success and scanCount when a connect starts.
     */
    private int connectCount = 0;
    private int scanCount = 0;
    private int indicateCount = 0;
    /**
     * Set when a scan hit the remembered device; this class never sets it back to false, so later
     * scans no longer post "start_bluetooth:".
     */
    private boolean isConnect = false; //扫描直接连接

    private FastHandler() {
    }

    public static FastHandler getInstance() {
        if (fastHandler == null) {
            fastHandler = new FastHandler();
        }
        return fastHandler;
    }

    public void setFastManager(FastManager fastManager) {
        this.fastManager = fastManager;
    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that first calls
     * getInstance(), and retries run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLE_SCAN:
                    // Scheduled retries call the same public entry points as first attempts, so
                    // they pass the same guards.
                    scan();
                    break;
                case BLE_CONNECT:
                    connect();
                    break;
                case BLE_INDICATE:
                    indicate();
                    break;
            }
        }
    };

    /**
     * 扫描
     */
    public void scan() {
        // Uses the scan rule that FastManager.startScan installs just before calling this.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Logger.e("onScanStarted");
                // Clearing at scan start makes each scan rebuild both lists from scratch.
                bleDeviceInfos.clear();
                devices.clear();
                RxBus.get().post("bluetooth_data", new EventBleInfo("scan_start"));
            }

            @Override
            public void onScanning(BleDevice result) {
                Logger.e("onScanning" + result.getName());

                // Only devices whose name contains "SOLASE" are listed; unnamed devices are
                // skipped first so contains() is never called on a missing name.
                if (TextUtils.isEmpty(result.getName()))
                    return;

                if (!result.getName().contains("SOLASE"))
                    return;

                // The whole list is reposted each time a new device appears, not just the new
                // entry.
                if (!devices.contains(result.getDevice())) {
                    devices.add(result.getDevice());
                    RxBus.get().post("bluetooth_data", new EventDeviceInfo(devices));
                }

                if (!bleDeviceInfos.contains(result)) {
                    bleDeviceInfos.add(result);
                }

                // Auto-connect: when "device_laser" is true and this MAC equals the one saved by
                // onConnectSuccess, the scan is cancelled and connect() starts at once instead of
                // waiting for the scan timeout.
                String address = (String) SPUtils.get(BaseApplication.application, "device_laser_mac", "");
                boolean con_laser = (Boolean) SPUtils.get(BaseApplication.application, "device_laser", false);
                if (con_laser && address.equals(result.getMac())) {
                    isConnect = true;
                    bleDevice = result;
                    BleManager.getInstance().cancelScan();
                    connect();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Logger.e("onScanFinished" + scanResultList.size());

                // An empty result rescans after TIME ms, at most 5 times. scanCount only resets in
                // onStartConnect, so after 5 empty scans without a connection, empty scans no
                // longer retry.
                if (scanResultList.size() == 0 && scanCount < 5) {
                    // Example: the first empty scan rescans after 100 ms with scanCount 0→1; after
                    // five empty scans, scanCount is 5 and an empty result falls through to the
                    // completion posts.
                    mHandler.sendEmptyMessageDelayed(BLE_SCAN, TIME);
                    scanCount++;
                    return;
                }

                // Repeats the onScanning filter on the final list, so devices reported only at the
                // end are still added.
                for (BleDevice result : scanResultList) {

                    if (TextUtils.isEmpty(result.getName()))
                        continue;

                    if (!result.getName().contains("SOLASE"))
                        continue;

                    if (!devices.contains(result.getDevice())) {
                        devices.add(result.getDevice());
                        RxBus.get().post("bluetooth_data", new EventDeviceInfo(devices));
                    }

                    if (!bleDeviceInfos.contains(result)) {
                        bleDeviceInfos.add(result);
                    }
                }

                // A UI start signal only when no remembered device was auto-connected.
                if (!isConnect)
                    RxBus.get().post("start_bluetooth:", new EventInfo("start"));

                // Posted for every finished scan, including an empty one after retries run out.
                RxBus.get().post("bluetooth_data", new EventBleInfo("ScanCompleted"));
            }
        });
    }

    /**
     * 连接
     *
     * @param device 手机蓝牙设备
     */
    public void connect(BluetoothDevice device) {
        // A null device reconnects to the current bleDevice. A device not found among the scan
        // results does nothing.
        if (device != null) {
            for (final BleDevice result : bleDeviceInfos) {
                if (device.getAddress().equals(result.getDevice().getAddress())) {
                    bleDevice = result;
                    connect();
                    return;
                }
            }
        } else {
            connect();
        }
    }

    /**
     * 连接
     */
    public void connect() {
        // Returns early when there is no target, after destroy(), or when the library already
        // reports this device connected.
        if (bleDevice == null)
            return;

        if (FastManager.isStop)
            return;

        if (BleManager.getInstance().isConnected(bleDevice))
            return;

        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Logger.e("onStartConnect");
                // scanCount is reset only here, so empty-scan retries are allowed again once a
                // connection is attempted.
                scanCount = 0;
                RxBus.get().post("bluetooth_data", new EventBleInfo("DeviceConnecting"));
            }

            @Override
            public void onConnectFail(BleException exception) {

                if (exception instanceof ConnectException) {
                    ConnectException connectException= (ConnectException) exception;
                    Logger.e("onConnectFail" + exception.getCode() + exception.getDescription()+ connectException.getGattStatus());
                }


                // Example: failures 1 to 4 schedule another connect after 100 ms. The fifth (count
                // 5) does not. Each failure still posts DeviceConnectFail, and the count resets
                // only on success.
                connectCount++;

                if (connectCount < 5) {
                    mHandler.sendEmptyMessageDelayed(BLE_CONNECT, TIME);
                }

                RxBus.get().post("bluetooth_data", new EventBleInfo("DeviceConnectFail"));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Logger.e("onConnectSuccess:" + status);

                // A connection that completes after destroy() is dropped at once.
                if (FastManager.isStop) {
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }

                // Saving the MAC is what lets later scans auto-connect to this device.
                SPUtils.put(BaseApplication.application, "device_laser_mac", bleDevice.getDevice().getAddress());
                SPUtils.put(BaseApplication.application, "bluetooth_con", true);
                SPUtils.put(BaseApplication.application, "one_app", true);
                RxBus.get().post("bluetooth_data", new EventBleInfo("DeviceConnected"));
                // Indications are enabled next; the session is only usable after
                // onIndicateSuccess.
                connectCount = 0;
                //通知
                indicate();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Posts a connect failure, then postDisConnect(null) marks the device offline
                // unless it is stopped or already offline.
                RxBus.get().post("bluetooth_data", new EventBleInfo("DeviceConnectFail"));
                postDisConnect(null);
                Logger.e("onDisConnected：" + status + isActiveDisConnected);

            }
        });
    }

    private void indicate() {
        // Subscribes to READ_UUID under SERVER_UUID on bleDevice; success leads to comePwd(), and
        // failure retries like connect.
        BleManager.getInstance().indicate(bleDevice,
                BluetoothConstant.SERVER_UUID,
                BluetoothConstant.READ_UUID,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        indicateCount = 0;
                        Logger.e("onIndicateSuccess");
                        comePwd();
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        if (exception instanceof GattException) {
                            GattException gattException=(GattException) exception;
                            Logger.e("onIndicateFailure" + gattException.getGattStatus() + gattException.getDescription()+ "___"+  bleDevice.getDevice().getBondState());
                        }


                        // Same pattern as connectCount: up to four delayed retries, reset to 0 on
                        // success.
                        indicateCount++;

                        if (indicateCount < 5) {
                            mHandler.sendEmptyMessageDelayed(BLE_INDICATE, TIME);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Logger.e("onCharacteristicChanged:" + Arrays.toString(data));

                        // Each byte array BlePackage returns is passed in turn to NetCmd,
                        // BleDeviceStatus and the "response_data:" topic.
                        List<byte[]> commends = BlePackage.combination(data);

                        for (byte[] datas : commends) {
                            Logger.e("combinationPackage:" + Arrays.toString(datas));
                            NetCmd.responseData(datas);
                            BleDeviceStatus.getInstance().responseData(datas);
                            RxBus.get().post("response_data:", datas);
                        }
                    }
                });
    }

    /**
     * 写入
     */
    public void write(byte[] data) {

        // Packets with no data or no target are dropped without touching the disconnect timer.
        if (data == null)
            return;

        if (bleDevice == null)
            return;

        BleManager.getInstance().write(bleDevice,
                BluetoothConstant.SERVER_UUID,
                BluetoothConstant.WRITE_UUID,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess() {
                        Logger.e("onWriteSuccess" + Arrays.toString(data));
                        // A successful write cancels any pending offline timer.
                        BluetoothDisconnect.getInstance().setDisconnetTime(false);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // The failed packet goes back through FastManager.sendMessage. It lands at
                        // the tail of the queue behind newer packets, or is dropped if the link is
                        // no longer connected. The offline timer is then armed.
                        fastManager.sendMessage(data);
                        Logger.e("onWriteFailure" + Arrays.toString(data) + exception.toString());
                        postDisConnect(exception);
                        BluetoothDisconnect.getInstance().setDisconnetTime(true);
                    }
                });
    }

    /**
     * Runs after indications are enabled: stores the device name, switches the heartbeat to
     * SCREEN_PASSWORD, starts the heartbeat thread if it is not running, then posts
     * "screen_pagechange:".
     */
    private void comePwd() {
        SPUtils.put(BaseApplication.application, "deviceName", bleDevice.getDevice().getName());
        BluetoothWork.getInstance().setCmdHeart(BluetoothConstant.SCREEN_PASSWORD);
        BluetoothWork.getInstance().start();

        //跳转
        RxBus.get().post("screen_pagechange:", new EventInfo("OK"));
    }

    /**
     * Marks the device offline at most once until DeviceStatus is reset elsewhere. Nothing happens
     * after destroy() or when already offline.
     */
    private void postDisConnect(BleException exception) {

        if (FastManager.isStop)
            return;

        if (DeviceStatus.isOffline())
            return;

        // A null exception comes from onDisConnected, meaning the link dropped, so it is treated
        // as offline right away.
        if (exception == null) {
            DeviceStatus.setOffline(true);
            RxBus.get().post("dis_connect", new EventInfo("DeviceDisconnected"));
            return;
        }


        // Of the write errors, only the library's "not connected" error marks offline here; others
        // rely on the BluetoothDisconnect timer armed after this call.
        if (exception.getCode() == BleException.ERROR_CODE_OTHER && "This device not connect!".equals(exception.getDescription())) {
            DeviceStatus.setOffline(true);
            RxBus.get().post("dis_connect", new EventInfo("DeviceDisconnected"));
        }

        Logger.e("isConnect :" + fastManager.isConnect());
    }
}
