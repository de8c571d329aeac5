/*
 * Gives static entry points that forward device requests and reads to the shared BleDeviceStatus
 * instance, and keeps the offline-mode flag in preferences.
 */
package com.lanberel.solase.component.solase;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.orm.model.DeviceInfo;
import com.lanberel.solase.orm.model.MonitorInfo;
import com.lanberel.solase.utils.constant.SPUtils;

public class DeviceStatus {
    /**
     * Sends monitor, function and version requests in that order; each reply is handled later, on
     * its own, by BleDeviceStatus.responseData.
     */
    public static void reqDevInfo() {
        reqMonitorInfo();
        reqFunctionInfo();
        BleDeviceStatus.getInstance().reqDevVersion();
    }

    /**
     * Request monitoring data
     */
    public static void reqMonitorInfo() {
        BleDeviceStatus.getInstance().reqMonitorInfo();
    }

    /**
     * Get functional data
     */
    public static void reqFunctionInfo() {
        BleDeviceStatus.getInstance().reqFunctionInfo();
    }

    /**
     * Fetch battery data
     */
    public static void reqElectricityInfo() {
        BleDeviceStatus.getInstance().reqElectricityInfo();
    }

    /**
     * Latest monitoring data
     */
    public static MonitorInfo getMonitorInfo() {
        // Returns the shared object that each reply overwrites, not a copy, so its fields can
        // change after this call.
        return BleDeviceStatus.getInstance().getMonitorInfo();
    }

    /**
     * Latest device data
     */
    public static DeviceInfo getDevInfo() {
        return BleDeviceStatus.getInstance().getDevInfo();
    }


    public static boolean isOffline() {
        // Reads the "offlineMode" preference, which is false when never set; setOffline writes the
        // same key.
        return (boolean) SPUtils.get(BaseApplication.application, "offlineMode", false);
    }

    public static void setOffline(boolean isOffline) {
        SPUtils.put(BaseApplication.application, "offlineMode", isOffline);
    }
}
