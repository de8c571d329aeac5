// Replacement for FastBle's BleManager: scan, connect, indicate and write over Android's BLE API
// (BluetoothLeScanner, BluetoothDevice.connectGatt, BluetoothGatt). Callbacks come on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager bleManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One link per device address. A callback from a link that is no longer here is dropped.
     */
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanCallback scanListener;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        if (bleManager == null)
            bleManager = new BleManager();
        return bleManager;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * This replacement writes no log of its own.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Operations here have no timer of their own: each ends with the stack's answer or the link's loss.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public boolean isSupportBle() {
        return BluetoothAdapter.getDefaultAdapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void disableBluetooth() {
        if (isBlueEnable())
            BluetoothAdapter.getDefaultAdapter().disable();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Scans with the rule's service UUIDs (and address, if set) until the rule's timeout or cancelScan.
     */
    public void scan(final BleScanCallback callback) {
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        List<ScanFilter> filters = new ArrayList<>();
        // Only service UUIDs and the address become scan filters in this stub; any device names
        // set in the rule are not matched, unlike FastBle, which can filter scan results by name.
        for (UUID uuid : scanRule.getServiceUuids()) {
            ScanFilter.Builder filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid));
            if (!TextUtils.isEmpty(scanRule.getDeviceMac()))
                filter.setDeviceAddress(scanRule.getDeviceMac());
            filters.add(filter.build());
        }
        scanResults.clear();
        scanState = BleScanState.STATE_SCANNING;
        scanListener = callback;
        handler.post(() -> callback.onScanStarted(true));
        scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> found(this, result.getDevice()));
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(() -> {
                    if (scanCallback == this)
                        cancelScan();
                });
            }
        };
        scanner.startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private void found(ScanCallback from, BluetoothDevice device) {
        if (from != scanCallback)
            return;
        for (BleDevice bleDevice : scanResults) {
            if (bleDevice.getMac().equals(device.getAddress()))
                return;
        }
        BleDevice bleDevice = new BleDevice(device);
        scanResults.add(bleDevice);
        scanListener.onScanning(bleDevice);
    }

    /**
     * Stops a running scan, which then reports what it found through onScanFinished.
     */
    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING)
            return;
        final BleScanCallback listener = scanListener;
        final List<BleDevice> list = new ArrayList<>(scanResults);
        stopScanner();
        handler.post(() -> listener.onScanFinished(list));
    }

    private void stopScanner() {
        handler.removeCallbacks(scanTimeout);
        if (scanState == BleScanState.STATE_SCANNING && isBlueEnable())
            scanner.stopScan(scanCallback);
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
    }

    /**
     * Connects and discovers the services; onConnectSuccess follows the discovery.
     */
    public void connect(BleDevice bleDevice, final BleGattCallback callback) {
        Link old = links.remove(bleDevice.getMac());
        if (old != null)
            old.gatt.close();
        Link link = new Link(bleDevice, callback);
        links.put(bleDevice.getMac(), link);
        handler.post(callback::onStartConnect);
        link.gatt = bleDevice.getDevice().connectGatt(context, scanRule.isAutoConnect(), link);
        if (link.gatt == null) {
            links.remove(bleDevice.getMac());
            handler.post(() -> callback.onConnectFail(new ConnectException(BluetoothGatt.GATT_FAILURE)));
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connected(bleDevice) != null;
    }

    private Link connected(BleDevice bleDevice) {
        Link link = links.get(bleDevice.getMac());
        return link != null && link.connected ? link : null;
    }

    /**
     * Switches on the characteristic's indications: setCharacteristicNotification, then the client
     * config descriptor is written; its answer gives onIndicateSuccess or onIndicateFailure.
     */
    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, final BleIndicateCallback callback) {
        Link link = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(uuidService, uuidIndicate);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CONFIG);
        String fault = link == null ? "This device not connect!"
                : characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0
                ? "this characteristic not support indicate!"
                : descriptor == null ? "descriptor equals null"
                : !link.gatt.setCharacteristicNotification(characteristic, true) ? "gatt setCharacteristicNotification fail"
                : null;
        if (fault == null) {
            link.indicateCallback = callback;
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            if (link.gatt.writeDescriptor(descriptor))
                return;
            fault = "gatt writeDescriptor fail";
        }
        final BleException exception = new BleException(BleException.ERROR_CODE_OTHER, fault);
        handler.post(() -> callback.onIndicateFailure(exception));
    }

    /**
     * Writes data in one characteristic write; its answer gives onWriteSuccess or onWriteFailure.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        Link link = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(uuidService, uuidWrite);
        String fault = link == null ? "This device not connect!"
                : characteristic == null || (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0 ? "this characteristic not support write!"
                : null;
        if (fault == null) {
            link.writeCallback = callback;
            characteristic.setValue(data);
            // This stub sends the whole array in one write, while FastBle's write splits data
            // longer than 20 bytes into 20-byte packets by default.
            if (link.gatt.writeCharacteristic(characteristic))
                return;
            link.writeCallback = null;
            fault = "gatt writeCharacteristic fail";
        }
        final BleException exception = new BleException(BleException.ERROR_CODE_OTHER, fault);
        handler.post(() -> callback.onWriteFailure(exception));
    }

    /**
     * The link's end comes back through onDisConnected with isActiveDisConnected true.
     */
    public void disconnect(BleDevice bleDevice) {
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            link.indicateCallback = null;
            link.writeCallback = null;
        }
    }

    /**
     * Stops the scan and closes every link, with no further callbacks.
     */
    public void destroy() {
        stopScanner();
        for (Link link : links.values()) {
            link.gatt.disconnect();
            link.gatt.close();
        }
        links.clear();
    }

    private class Link extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        volatile boolean connected;
        boolean active;
        volatile BleIndicateCallback indicateCallback;
        volatile BleWriteCallback writeCallback;

        Link(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        /**
         * Runs on the main thread, while this is still the device's link.
         */
        private void onMain(Runnable runnable) {
            handler.post(() -> {
                if (links.get(bleDevice.getMac()) == this)
                    runnable.run();
            });
        }

        private void lost(BluetoothGatt g, int status) {
            links.remove(bleDevice.getMac());
            g.close();
            if (connected)
                gattCallback.onDisConnected(active, bleDevice, g, status);
            else
                gattCallback.onConnectFail(new ConnectException(status));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            onMain(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices())
                        lost(g, status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    lost(g, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            onMain(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    gattCallback.onConnectSuccess(bleDevice, g, status);
                } else {
                    lost(g, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onMain(() -> {
                BleIndicateCallback callback = indicateCallback;
                if (callback == null || !CLIENT_CONFIG.equals(descriptor.getUuid()))
                    return;
                if (status == BluetoothGatt.GATT_SUCCESS)
                    callback.onIndicateSuccess();
                else
                    callback.onIndicateFailure(new GattException(status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            final BleWriteCallback callback = writeCallback;
            writeCallback = null;
            if (callback == null)
                return;
            onMain(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS)
                    callback.onWriteSuccess();
                else
                    callback.onWriteFailure(new GattException(status));
            });
        }

        /**
         * Android 13 and later call this one only.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(characteristic.getValue().clone());
        }

        private void changed(byte[] data) {
            onMain(() -> {
                BleIndicateCallback callback = indicateCallback;
                if (callback != null)
                    callback.onCharacteristicChanged(data);
            });
        }
    }
}
