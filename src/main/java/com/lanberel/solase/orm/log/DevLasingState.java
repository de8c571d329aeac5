/*
 * Plain data holder for one logged device state record: the single constructor sets all fourteen
 * fields at once, and each field has a getter and a setter with no checks or conversion. Four
 * fields are strings (mac, mobileGuid and the two times) and ten are double readings, so every
 * value keeps exactly the form the caller passed in.
 */
package com.lanberel.solase.orm.log;

public class DevLasingState {

    private String mac;
    private String mobileGuid;
    /**
     * Times are kept as the strings supplied; nothing here parses them or checks that startTime
     * comes before exitTime.
     */
    private String startTime;
    /**
     * Readings are doubles, unlike the int readings in DeviceInfo, so a value such as 3.7 keeps
     * its fraction here.
     */
    private double pd;
    private double dac;
    private double voltage;
    private double current;
    private double batteryVoltage;
    private double footplateVoltage;
    private double laserTemperature;
    private double batteryTemperature;
    private double pcbTemperature;
    private double envTemperature;
    private String exitTime;

    /**
     * This is the only constructor, so an instance cannot exist without all fourteen values.
     * Arguments are positional and ten of them are consecutive doubles, so swapping two of them,
     * for example batteryTemperature and pcbTemperature, compiles without error and stores the
     * wrong reading; pass them in the field order above. Null strings are accepted and stored as
     * they are.
     */
    public DevLasingState(String mac,String mobileGuid,String startTime,double pd,double dac,double voltage,double current,double batteryVoltage,double footplateVoltage,double laserTemperature,double batteryTemperature,double pcbTemperature,double envTemperature,String exitTime){
        this.mac=mac;
        this.mobileGuid=mobileGuid;
        this.startTime=startTime;
        this.pd=pd;
        this.dac=dac;
        this.voltage=voltage;
        this.current=current;
        this.batteryVoltage=batteryVoltage;
        this.footplateVoltage=footplateVoltage;
        this.laserTemperature=laserTemperature;
        this.batteryTemperature=batteryTemperature;
        this.pcbTemperature=pcbTemperature;
        this.envTemperature=envTemperature;
        this.exitTime=exitTime;
    }
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMobileGuid() {
        return mobileGuid;
    }

    public void setMobileGuid(String mobileGuid) {
        this.mobileGuid = mobileGuid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getPd() {
        return pd;
    }

    public void setPd(double pd) {
        this.pd = pd;
    }

    public double getDac() {
        return dac;
    }

    public void setDac(double dac) {
        this.dac = dac;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public double getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public double getFootplateVoltage() {
        return footplateVoltage;
    }

    public void setFootplateVoltage(double footplateVoltage) {
        this.footplateVoltage = footplateVoltage;
    }

    public double getLaserTemperature() {
        return laserTemperature;
    }

    public void setLaserTemperature(double laserTemperature) {
        this.laserTemperature = laserTemperature;
    }

    public double getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(double batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public double getPcbTemperature() {
        return pcbTemperature;
    }

    public void setPcbTemperature(double pcbTemperature) {
        this.pcbTemperature = pcbTemperature;
    }

    public double getEnvTemperature() {
        return envTemperature;
    }

    public void setEnvTemperature(double envTemperature) {
        this.envTemperature = envTemperature;
    }

    public String getExitTime() {
        return exitTime;
    }

    /**
     * Like every setter here, this replaces one field without validation, so an instance can be
     * built first and have exitTime filled in later.
     */
    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }
}
