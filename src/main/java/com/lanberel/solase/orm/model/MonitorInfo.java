/*
 * Holds the same ten readings as the matching int fields of DeviceInfo, but as strings, with no
 * constructor and no conversion between the two types. Each field starts as null and stays null
 * until its setter is called.
 */
package com.lanberel.solase.orm.model;

public class MonitorInfo {
    /**
     * Values are stored verbatim, so any formatting such as units or decimal places has to be in
     * the string passed to the setter already; nothing here parses or validates it.
     */
    private String pd;
    private String dcb;
    private String laserVoltage;
    private String laserCurrent;
    private String laserTemp;
    private String batteryTemp;
    private String pcbTemp;
    private String environmentTemp;
    private String basebattery;
    private String fsbattery;

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getDcb() {
        return dcb;
    }

    public void setDcb(String dcb) {
        this.dcb = dcb;
    }

    public String getLaserVoltage() {
        return laserVoltage;
    }

    public void setLaserVoltage(String laserVoltage) {
        this.laserVoltage = laserVoltage;
    }

    public String getLaserCurrent() {
        return laserCurrent;
    }

    public void setLaserCurrent(String laserCurrent) {
        this.laserCurrent = laserCurrent;
    }

    public String getLaserTemp() {
        return laserTemp;
    }

    public void setLaserTemp(String laserTemp) {
        this.laserTemp = laserTemp;
    }

    public String getBatteryTemp() {
        return batteryTemp;
    }

    public void setBatteryTemp(String batteryTemp) {
        this.batteryTemp = batteryTemp;
    }

    public String getPcbTemp() {
        return pcbTemp;
    }

    public void setPcbTemp(String pcbTemp) {
        this.pcbTemp = pcbTemp;
    }

    public String getEnvironmentTemp() {
        return environmentTemp;
    }

    public void setEnvironmentTemp(String environmentTemp) {
        this.environmentTemp = environmentTemp;
    }

    public String getBasebattery() {
        return basebattery;
    }

    public void setBasebattery(String basebattery) {
        this.basebattery = basebattery;
    }

    public String getFsbattery() {
        return fsbattery;
    }

    /**
     * A null or empty string is accepted like any other, so readers of these getters must handle
     * null for fields that were never set.
     */
    public void setFsbattery(String fsbattery) {
        this.fsbattery = fsbattery;
    }
}
