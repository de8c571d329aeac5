/*
 * Keeps one shared device state that sends request commands over BLE and turns the device's
 * replies into published snapshots. The req methods send one request per command code through
 * BleManager. Incoming frames go to responseData, which routes them by the code in byte 2 to a
 * handler. The handler stores the decoded value in deviceInfo and then posts derived views on
 * RxBus under "update_monitor" or "update_electricity". deviceInfo, monitorInfo and operationInfo
 * are reused and overwritten on each reply, not created anew.
 */
package com.lanberel.solase.component.solase;

import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.orm.model.DeviceInfo;
import com.lanberel.solase.orm.model.MonitorInfo;
import com.lanberel.solase.orm.model.OperationInfo;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.Utils;

public class BleDeviceStatus {
    /**
     * Created lazily by getInstance on first use; every caller then shares the same device,
     * monitor and operation objects.
     */
    private static BleDeviceStatus bleDeviceStatus;

    // Command codes of the monitored device values
    private byte[] reqDevInfo = {-87, -76, -89, -90, -83, -79, -78, -85, -86, -84};
    private byte[] reqDevFunction = {-93, -95, -91};

    /**
     * Both codes also appear in reqDevInfo, so their replies are matched by the monitor filter in
     * responseData and handled by handlerMonitorData.
     */
    private byte[] reqDevElectricity = {-86, -84};

    private byte[] reqVersion = {-72};

    private DeviceInfo deviceInfo = new DeviceInfo();
    private MonitorInfo monitorInfo = new MonitorInfo();
    private OperationInfo operationInfo = new OperationInfo();

    private BleDeviceStatus() {
    }

    public static BleDeviceStatus getInstance() {
        if (bleDeviceStatus == null) {
            bleDeviceStatus = new BleDeviceStatus();
        }
        return bleDeviceStatus;
    }

    public DeviceInfo getDevInfo() {
        return deviceInfo;
    }

    public MonitorInfo getMonitorInfo() {
        return monitorInfo;
    }

    /**
     * get Monitor Info
     */
    public void reqMonitorInfo() {
        // Sends one request per code in array order; the replies arrive separately through
        // responseData.
        for (int i = 0, len = reqDevInfo.length; i < len; i++) {
            BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(reqDevInfo[i]));
        }
    }

    public void reqFunctionInfo() {
        for (int i = 0, len = reqDevFunction.length; i < len; i++) {
            BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(reqDevFunction[i]));
        }
    }

    public void reqElectricityInfo() {
        for (int i = 0, len = reqDevElectricity.length; i < len; i++) {
            BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(reqDevElectricity[i]));
        }
    }

    public void reqDevVersion() {
        for (int i = 0, len = reqVersion.length; i < len; i++) {
            BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(reqVersion[i]));
        }
    }

    /**
     * Filters are tried in order: monitor codes first, then function codes, whose replies are
     * matched and dropped, then the version code. A frame matching none of them is ignored.
     */
    public void responseData(byte[] data) {
        if (null == data || data.length == 0) {
            return;
        }
        if (dataFiltration(reqDevInfo, data)) {
            handlerMonitorData(data);
        } else if (dataFiltration(reqDevFunction, data)) {
            // function responses need no handling here
        } else if (dataFiltration(reqVersion, data)) {
            handlerVersionData(data);
        }
    }

    /**
     * handler algo version
     */
    private void handlerVersionData(byte[] data) {
        if (null == data || data.length < 3) {
            return;
        }
        // Only the version code is handled. The version is byte 4 written as a decimal string, so
        // a byte value of 2 becomes "2".
        switch (data[2]) {
            case -72:
                SolaseUtils.setDeviceVersion(String.valueOf(data[4]));
                break;
        }
    }

    /**
     * monitor data
     */
    private void handlerMonitorData(byte[] data) {
        if (null == data || data.length < 3) {
            return;
        }
        // Each case decodes bytes 4 to 7 through BleUtils.getValueShift into one deviceInfo field.
        // Other fields keep their last value, so deviceInfo collects the latest reading of every
        // code across replies.
        switch (data[2]) {
            case -87:
                int pd = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setPd(pd);
                break;
            case -76:
                int dCB = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setDcb(dCB);
                break;
            case -89:
                int volta = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setLaserVoltage(volta);
                break;
            case -90:
                int current = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setLaserCurrent(current);
                break;
            case -78:
                int pcbTemp = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setPcbTemp(pcbTemp);
                break;
            case -83:
                int laserTemp = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setLaserTemp(laserTemp);
                break;
            case -85:
                int envTemp = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setEnvironmentTemp(envTemp);
                break;
            case -79:
                int batteryTemp = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                deviceInfo.setBatteryTemp(batteryTemp);
                break;
            case -86:
                int baseBattery = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                // Byte 8 carries the charging flag; only the value 1 counts as charging.
                deviceInfo.setCharging(data[8] == 1);
                deviceInfo.setBasebattery(baseBattery);
                showElectricityData();
                break;
            case -84:
                int fsBattery = (int) BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                // This case still runs showElectricityData, which derives its levels from the
                // stored base battery value, not from the value just read.
                deviceInfo.setFsbattery(fsBattery);
                showElectricityData();
                break;
        }

        // Runs after every monitor frame, including codes without a case, so a full snapshot is
        // posted each time.
        showMonitorData();
    }

    private void showElectricityData() {
        int sourceFoot = deviceInfo.getBasebattery();
        operationInfo.setBattery(deviceInfo.isCharging());
        // Raw base battery values map to levels 1 to 5, with separate thresholds for charging and
        // not charging. For example, 1180 gives level 3 while charging (at least 1145) but level 4
        // otherwise (at least 1170).
        if (deviceInfo.isCharging()) {
            if (sourceFoot >= 1235) {
                operationInfo.setBatteryType(5);
            } else if (sourceFoot >= 1215) {
                operationInfo.setBatteryType(4);
            } else if (sourceFoot >= 1145) {
                operationInfo.setBatteryType(3);
            } else if (sourceFoot >= 1095) {
                operationInfo.setBatteryType(2);
            } else {
                operationInfo.setBatteryType(1);
            }
        } else {
            if (sourceFoot >= 1260) {
                operationInfo.setBatteryType(5);
            } else if (sourceFoot >= 1170) {
                operationInfo.setBatteryType(4);
            } else if (sourceFoot >= 1100) {
                operationInfo.setBatteryType(3);
            } else if (sourceFoot >= 1050) {
                operationInfo.setBatteryType(2);
            } else {
                operationInfo.setBatteryType(1);
            }
        }

        // The foot flag is true from 700 upward, whatever the charging state.
        if (deviceInfo.getBasebattery() >= 700) {
            operationInfo.setFootNormal(true);
        } else {
            operationInfo.setFootNormal(false);
        }
        RxBus.get().post("update_electricity", new EventInfo(operationInfo));
    }

    private void showMonitorData() {
        monitorInfo.setPd(String.valueOf(deviceInfo.getPd()));
        monitorInfo.setDcb(String.valueOf(deviceInfo.getDcb()));
        // Voltage and current are scaled by 1/100, so raw 1234 becomes 12.34.
        monitorInfo.setLaserVoltage(String.valueOf(Utils.getFloatDecimal(deviceInfo.getLaserVoltage() / 100f)));
        monitorInfo.setLaserCurrent(String.valueOf(Utils.getFloatDecimal(deviceInfo.getLaserCurrent() / 100f)));
        // Nonzero temperatures are offset: raw 12550 becomes 12550 / 100 - 100 = 25.5 before
        // Utils.getFloatDecimal. A raw 0 is shown as "0" instead of -100.
        monitorInfo.setLaserTemp(deviceInfo.getLaserTemp() == 0 ? "0" : String.valueOf(Utils.getFloatDecimal(deviceInfo.getLaserTemp() / 100f - 100)));

        float batteryTemp = Utils.getFloatDecimal(deviceInfo.getBatteryTemp() / 100f);
        // The battery temperature is divided by 100 and then by 10 before
        // SolaseUtils.getBatteryTemp converts it; a raw 0 again shows "0".
        monitorInfo.setBatteryTemp(deviceInfo.getBatteryTemp() == 0 ? "0" : String.valueOf(SolaseUtils.getBatteryTemp(batteryTemp / 10)));
        monitorInfo.setPcbTemp(deviceInfo.getPcbTemp() == 0 ? "0" : String.valueOf(Utils.getFloatDecimal(deviceInfo.getPcbTemp() / 100f - 100)));
        monitorInfo.setEnvironmentTemp(deviceInfo.getEnvironmentTemp() == 0 ? "0" : String.valueOf(Utils.getFloatDecimal(deviceInfo.getEnvironmentTemp() / 100f - 100)));
        monitorInfo.setBasebattery(String.valueOf(Utils.getFloatDecimal(deviceInfo.getBasebattery() / 100f)));
        monitorInfo.setFsbattery(String.valueOf(Utils.getFloatDecimal(deviceInfo.getFsbattery() / 100f)));
        RxBus.get().post("update_monitor", new EventInfo(monitorInfo));
    }


    /**
     * A frame matches when byte 1 equals -58 and byte 2 equals any code in scope; the order of the
     * codes in scope does not matter.
     */
    private boolean dataFiltration(byte[] scope, byte[] data) {
        if (data[1] == -58) {
            for (int i = 0, len = scope.length; i < len; i++) {
                if (scope[i] == data[2]) {
                    return true;
                }
            }
        }
        return false;
    }
}
