/*
 * Singleton facade for the Ble interface that forwards every call unchanged to one FastManager
 * created with the instance. Callers go through getInstance() and never see the FastBle backend.
 * FastManager sets up its library, handler and queue in init, so init must be called before the
 * other methods.
 */
package com.lanberel.solase.bluetooth.api;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.fast.FastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：蓝牙manager
 */

public class BleManager implements Ble {


    /**
     * Static, so the value is shared across the app; it starts at BLE_LASER_NORMAL.
     */
    public static int currLaser = BluetoothConstant.BLE_LASER_NORMAL;
    /**
     * Public mutable list held by the singleton.
     */
    public List<Integer> errorList = new ArrayList<>();

    private static BleManager bleManager;
    public static BleManager getInstance() {
        // Lazily creates the single instance on first use.
        if (null == bleManager)
            bleManager = new BleManager();
        return bleManager;
    }
    private BleManager() {}

    /**
     * The one backend all calls reach; replacing this object changes the Bluetooth implementation
     * for every caller.
     */
    private Ble ble = new FastManager();

    @Override
    public void init(Context context) {
        // Creates the library setup and starts the write-queue thread inside FastManager.
        ble.init(context);
    }

    @Override
    public boolean isSupportBluetooth() {
        return ble.isSupportBluetooth();
    }

    @Override
    public boolean isOpen() {
        return ble.isOpen();
    }

    @Override
    public void open(Activity activity) {
        ble.open(activity);
    }

    @Override
    public void close() {
        ble.close();
    }

    @Override
    public void startScan(Activity activity) {
        ble.startScan(activity);
    }

    @Override
    public void stopScan() {
        ble.stopScan();
    }

    @Override
    public void connect(BluetoothDevice bluetoothDevice) {
        ble.connect(bluetoothDevice);
    }

    @Override
    public void disconnect() {
        ble.disconnect();
    }

    @Override
    public void sendMessage(byte[] message) {
        // Does not write directly; FastManager queues the bytes for FastQueue's thread.
        ble.sendMessage(message);
    }

    @Override
    public void clear() {
        ble.clear();
    }

    @Override
    public void clearMsgQueue() {
        ble.clearMsgQueue();
    }

    @Override
    public void destroy() {
        // After this, FastManager.isStop is set and FastHandler refuses further connections.
        ble.destroy();
    }

}
