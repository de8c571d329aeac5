// Replacement for FastBle's BleScanCallback: results of BleManager.scan, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Once for each device the scan finds. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every device found, when the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
