/*
 * Ble implementation backed by the FastBle library. init configures the library with logging off
 * and a 5000 ms operation timeout, hands FastHandler a back-reference and starts FastQueue's
 * writer thread, so it must run first. Scanning, connecting and indication handling are delegated
 * to FastHandler. Outgoing packets are queued only while Bluetooth is on and the current device is
 * connected; the queue thread later writes them through FastHandler. destroy() sets the static
 * isStop flag, which FastHandler checks to refuse new connections and drop late ones.
 */
package com.lanberel.solase.bluetooth.fast;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.Ble;
import com.lanberel.solase.bluetooth.utils.TimeNumUtils;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.UUID;

/**
 * describe：蓝牙fast实现类
 */

public class FastManager implements Ble {

    private FastQueue fastQueue;
    private FastHandler fastHandler;
    private BleManager bleManager;
    /**
     * Static and set only in destroy(); nothing in these files sets it back to false, so once set,
     * connecting stays disabled for the rest of the process.
     */
    public static boolean isStop;

    @Override
    public void init(Context context) {
        bleManager = BleManager.getInstance();
        // The cast means callers must pass the Application context, not an Activity.
        bleManager.init((Application) context);
        bleManager.enableLog(false);
        bleManager.setOperateTimeout(5000);
        fastHandler = FastHandler.getInstance();
        // FastHandler.write uses this back-reference to requeue failed packets, and postDisConnect
        // uses it to log the connection state.
        fastHandler.setFastManager(this);
        fastQueue = FastQueue.getInstance();
        fastQueue.start();
    }

    @Override
    public boolean isSupportBluetooth() {
        return bleManager.isSupportBle();
    }

    @Override
    public boolean isOpen() {
        return bleManager.isBlueEnable();
    }

    @Override
    public void open(Activity activity) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Does nothing without an adapter or when Bluetooth is already on; otherwise the system
        // dialog result returns to the activity under START_REQUESTCODE.
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            return;
        }

        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, BluetoothConstant.START_REQUESTCODE);
    }

    @Override
    public void close() {
        bleManager.disableBluetooth();
    }

    @Override
    public void startScan(Activity activity) {

        // The scan reports only devices advertising SERVER_UUID and stops after 3000 ms.
        UUID[] serviceUuids = {UUID.fromString(BluetoothConstant.SERVER_UUID)};

        Boolean con_laser = (Boolean) SPUtils.get(BaseApplication.application, "device_laser", false);
        String address = (String) SPUtils.get(BaseApplication.application, "device_laser_mac", "");

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备
                .setDeviceMac("")                   // 只扫描指定mac的设备
                .setAutoConnect(false)              // 连接时的autoConnect参数
                .setScanTimeOut(3000)               // 扫描超时时间
                .build();
        bleManager.initScanRule(scanRuleConfig);

        // get scan status
        BleScanState scanState = bleManager.getScanSate();
        // A scan already in progress is not restarted; scanTime records when a new one begins.
        if (BleScanState.STATE_SCANNING != scanState) {
            TimeNumUtils.scanTime = System.currentTimeMillis();
            fastHandler.scan();
        }
    }

    @Override
    public void stopScan() {
        bleManager.cancelScan();
    }

    @Override
    public void connect(BluetoothDevice bluetoothDevice) {
        fastHandler.connect(bluetoothDevice);
    }

    @Override
    public void disconnect() {
        // Without a current target there is nothing to disconnect.
        if (fastHandler.bleDevice != null)
            bleManager.disconnect(fastHandler.bleDevice);
    }

    public boolean isConnect() {
        if (fastHandler.bleDevice == null)
            return false;
        return bleManager.isConnected(fastHandler.bleDevice);
    }

    @Override
    public void sendMessage(byte[] message) {
        // Each check drops the packet silently. Because failed writes are requeued through here
        // too, they are discarded once the device is no longer connected.
        if (bleManager == null) {
            return;
        }
        if (!bleManager.isBlueEnable()) {
            return;
        }
        if (fastHandler.bleDevice == null) {
            return;
        }
        if (!bleManager.isConnected(fastHandler.bleDevice)) {
            return;
        }
        fastQueue.setQueue(message);
    }

    @Override
    public void clear() {
        // Empties pending writes, removes the library's characteristic callbacks and forgets the
        // target, so a later connect() with no device returns early.
        if (fastQueue != null)
            fastQueue.clearQueue();
        if (fastHandler.bleDevice != null) {
            bleManager.clearCharacterCallback(fastHandler.bleDevice);
            fastHandler.bleDevice = null;
        }
    }

    @Override
    public void clearMsgQueue() {
        if (fastQueue != null)
            fastQueue.clearQueue();
    }

    @Override
    public void destroy() {
        Logger.e("blue destroy");
        // Tears down the library, then disconnects and cancels scanning, then sets isStop so
        // FastHandler ignores further connect attempts.
        bleManager.destroy();
        disconnect();
        stopScan();
        isStop = true;
        // Lets the writer thread finish its current cycle and exit.
        if (fastQueue != null)
            fastQueue.stop();
    }
}
