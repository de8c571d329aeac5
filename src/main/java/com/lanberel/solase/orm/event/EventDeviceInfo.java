/*
 * Event object carrying a list of Bluetooth devices; the list reference is stored as passed, not
 * copied.
 */
package com.lanberel.solase.orm.event;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public class EventDeviceInfo {
    public List<BluetoothDevice> devices;

    public EventDeviceInfo(List<BluetoothDevice> devices) {
        this.devices = devices;
    }
}
