/*
 * Implements the Ble interface on top of RxAndroidBle by creating the client in init and handing
 * it to the shared RxbleHandler, which performs the scan, connect and destroy calls. Adapter
 * checks and enabling go through the platform BluetoothAdapter. init must run before any other
 * method, because every other method uses fields that init sets.
 */
package com.lanberel.solase.bluetooth.rxble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.Ble;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.internal.RxBleLog;

public class RxbleManager implements Ble {

    /**
     * Null on devices without Bluetooth; isOpen and close dereference it, so callers should check
     * isSupportBluetooth first.
     */
    private BluetoothAdapter bluetoothAdapter;

    private RxbleHandler rxbleHandler;
    private RxBleClient rxBleClient;

    @Override
    public void init(Context context) {
        rxBleClient = RxBleClient.create(context);
        RxBleClient.setLogLevel(RxBleLog.VERBOSE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Passes the new client to the shared handler, replacing any client set by an earlier
        // init.
        rxbleHandler = RxbleHandler.getInstance();
        rxbleHandler.setClient(rxBleClient);
    }

    @Override
    public boolean isSupportBluetooth() {
        return bluetoothAdapter != null;
    }

    @Override
    public boolean isOpen() {
        return bluetoothAdapter.isEnabled();
    }

    @Override
    public void open(Activity activity) {
        // Nothing happens when there is no adapter or Bluetooth is already on.
        if (!isSupportBluetooth() || isOpen()) {
            return;
        }
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Starts the system enable prompt; the user's answer comes back to the activity's
        // onActivityResult under START_REQUESTCODE.
        activity.startActivityForResult(enableBtIntent, BluetoothConstant.START_REQUESTCODE);
    }

    @Override
    public void close() {
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }

    @Override
    public void startScan(Activity activity) {
        rxbleHandler.scan();
    }

    @Override
    public void stopScan() {
    }

    @Override
    public void connect(BluetoothDevice device) {
        // A null device is ignored; only its MAC address is passed to the handler.
        if (device == null) return;
        rxbleHandler.connect(device.getAddress());
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void destroy() {
        rxbleHandler.destroy();
    }

    @Override
    public void clearMsgQueue() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void sendMessage(byte[] msg) {

    }

}
