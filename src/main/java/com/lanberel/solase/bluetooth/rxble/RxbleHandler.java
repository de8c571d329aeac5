/*
 * Runs Bluetooth LE scanning and connection through RxAndroidBle for one shared handler that
 * RxbleManager configures. setClient must supply the client before scan or connect is called. Each
 * of those first unsubscribes its previous Rx subscription and then subscribes a new one, with
 * results delivered on the Android main thread. The scan and connection subscriptions are linked:
 * when the scan is unsubscribed, its doOnUnsubscribe hook also ends the connection. Failures are
 * logged, and scan exceptions are turned into a readable reason.
 */
package com.lanberel.solase.bluetooth.rxble;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.orhanobut.logger.Logger;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanSettings;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RxbleHandler {

    /**
     * Created on the first getInstance call and returned to every later caller, so the scan and
     * connection state below is shared process-wide.
     */
    private static RxbleHandler rxbleHandler;

    /**
     * Live scan subscription; replaced by each scan call and ended by destroy.
     */
    private Subscription subScan;
    /**
     * Live connection subscription; at most one is held, and the scan's unsubscribe hook nulls it.
     */
    private Subscription subConnect;

    public RxBleDevice bleDevice;

    /**
     * Injected by setClient; scan and connect dereference it without a null check.
     */
    private RxBleClient rxBleClient;

    private RxbleHandler() {
    }

    public static RxbleHandler getInstance() {
        if (rxbleHandler == null) {
            rxbleHandler = new RxbleHandler();
        }
        return rxbleHandler;
    }

    public void scan() {
        // Ending the old scan runs its doOnUnsubscribe hook, so calling scan again also drops any
        // current connection.
        if (subScan != null) {
            subScan.unsubscribe();
        }
        subScan = rxBleClient
                .scanBleDevices(new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                .build()
                        , new ScanFilter.Builder()
                                .setServiceUuid(ParcelUuid.fromString(BluetoothConstant.SERVER_UUID))
                                .build()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    // Tying the connection to the scan lifetime means stopping the scan never
                    // leaves a connection subscription running.
                    if (subConnect != null) {
                        subConnect.unsubscribe();
                    }
                    subConnect = null;
                })
                .subscribe(
                        scanResult -> {
                            Logger.e("scan Success");
                        },
                        throwable -> {
                            Logger.e("scan Fail" + throwable.getMessage());
                            // Only BleScanException gets a mapped reason; other errors stop at the
                            // log line above.
                            throwableFail(throwable);
                        }
                );
    }

    public void connect(String macAddress) {
        // An address made only of digits is rejected before the client is asked for a device.
        if (TextUtils.isDigitsOnly(macAddress)) return;

        final RxBleDevice bleDevice = rxBleClient.getBleDevice(macAddress);
        if (bleDevice == null) return;
        // A new connect replaces the previous connection rather than adding a second one.
        if (subConnect != null) {
            subConnect.unsubscribe();
        }
        // Passing false to establishConnection asks RxAndroidBle for a direct connection instead
        // of auto-connect.
        subConnect = bleDevice.establishConnection(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBleConnection -> Logger.e("rxBleConnection Success"),
                        throwable -> {
                            Logger.e("rxBleConnection Fail" + throwable.getMessage());
                            throwableFail(throwable);
                        });
    }

    /**
     * Ends the scan and the connection this handler holds.
     */
    public void destroy() {
        // Unsubscribing the scan already ends the connection through its hook and nulls the field;
        // the next check covers a connection made while no scan subscription was held.
        if (subScan != null) {
            subScan.unsubscribe();
        }
        if (subConnect != null) {
            subConnect.unsubscribe();
        }
    }

    public void setClient(RxBleClient rxBleClient) {
        this.rxBleClient = rxBleClient;
    }

    private void throwableFail(Throwable throwable) {
        // Connection failures that are not scan exceptions are ignored here.
        if (throwable instanceof BleScanException) {
            handleBleScanException((BleScanException) throwable);
        }
    }

    private void handleBleScanException(BleScanException bleScanException) {
        String text;
        switch (bleScanException.getReason()) {
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                text = "Bluetooth is not available";
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                text = "Enable bluetooth and try again";
                break;
            case BleScanException.LOCATION_PERMISSION_MISSING:
                text = "On Android 6.0 location permission is required. Implement Runtime Permissions";
                break;
            case BleScanException.LOCATION_SERVICES_DISABLED:
                text = "Location services needs to be enabled on Android 6.0";
                break;
            case BleScanException.SCAN_FAILED_ALREADY_STARTED:
                text = "Scan with the same filters is already started";
                break;
            case BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                text = "Failed to register application for bluetooth scan";
                break;
            case BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED:
                text = "Scan with specified parameters is not supported";
                break;
            case BleScanException.SCAN_FAILED_INTERNAL_ERROR:
                text = "Scan failed due to internal error";
                break;
            case BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                text = "Scan cannot start due to limited hardware resources";
                break;
            // Unknown codes and a failed Bluetooth start share the generic message with any reason
            // not listed.
            case BleScanException.UNKNOWN_ERROR_CODE:
            case BleScanException.BLUETOOTH_CANNOT_START:
            default:
                text = "Unable to start scanning";
                break;
        }

        // If Android 7.0 limit
        if (bleScanException.getReason() == BleScanException.UNDOCUMENTED_SCAN_THROTTLE) {
            text = "Android 7+ does not allow more scans. Try in  seconds";
        }

        Logger.e("bleScanException:" + text);
    }

}
