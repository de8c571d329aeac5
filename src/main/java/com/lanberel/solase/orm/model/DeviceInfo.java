/*
 * Mutable bean of device values with no constructor, so a new instance holds false for charging
 * and 0 for every int until the setters run. Ten of its int fields share their names with the
 * String fields of MonitorInfo, while aimig, power, volume and charging exist only here.
 */
package com.lanberel.solase.orm.model;

public class DeviceInfo {
    private boolean charging;
    /**
     * Every reading is an int, so a source value with a fraction has to be cast or scaled before
     * it is set, and a reading of 0 cannot be told apart from one that was never set.
     */
    private int pd;
    private int dcb;
    private int laserVoltage;
    private int laserCurrent;
    private int laserTemp;
    private int batteryTemp;
    private int pcbTemp;
    private int environmentTemp;
    private int basebattery;
    private int fsbattery;
    private int aimig;
    private int power;
    private int volume;

    /**
     * The boolean getter uses the is prefix, so tools that map bean properties by name see this
     * property as charging.
     */
    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public int getPd() {
        return pd;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }

    public int getDcb() {
        return dcb;
    }

    public void setDcb(int dcb) {
        this.dcb = dcb;
    }

    public int getLaserVoltage() {
        return laserVoltage;
    }

    public void setLaserVoltage(int laserVoltage) {
        this.laserVoltage = laserVoltage;
    }

    public int getLaserCurrent() {
        return laserCurrent;
    }

    public void setLaserCurrent(int laserCurrent) {
        this.laserCurrent = laserCurrent;
    }

    public int getLaserTemp() {
        return laserTemp;
    }

    public void setLaserTemp(int laserTemp) {
        this.laserTemp = laserTemp;
    }

    public int getBatteryTemp() {
        return batteryTemp;
    }

    public void setBatteryTemp(int batteryTemp) {
        this.batteryTemp = batteryTemp;
    }

    public int getPcbTemp() {
        return pcbTemp;
    }

    public void setPcbTemp(int pcbTemp) {
        this.pcbTemp = pcbTemp;
    }

    public int getEnvironmentTemp() {
        return environmentTemp;
    }

    public void setEnvironmentTemp(int environmentTemp) {
        this.environmentTemp = environmentTemp;
    }

    public int getBasebattery() {
        return basebattery;
    }

    public void setBasebattery(int basebattery) {
        this.basebattery = basebattery;
    }

    public int getFsbattery() {
        return fsbattery;
    }

    public void setFsbattery(int fsbattery) {
        this.fsbattery = fsbattery;
    }

    public int getAimig() {
        return aimig;
    }

    public void setAimig(int aimig) {
        this.aimig = aimig;
    }

    /**
     * power and volume are plain ints with no range check here; any value passed to their setters
     * is kept.
     */
    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
