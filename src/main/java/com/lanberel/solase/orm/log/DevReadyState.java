/*
 * Plain data holder for one logged device state record: the single constructor sets all twelve
 * fields, and each field has an unchecked getter and setter. Six fields are strings, power is a
 * double and five are ints, all stored exactly as passed.
 */
package com.lanberel.solase.orm.log;

public class DevReadyState {

    private String mac;
    private String mobileGuid;
    private String startTime;
    private String settingName;
    private double power;
    /**
     * pulseModel, pulseWidth and intrapulse are raw ints; this class attaches no unit or allowed
     * range to them, so any int, including a negative one, is kept.
     */
    private int pulseModel;
    private int pulseWidth;
    private int intrapulse;
    private String handler;
    private int brightness;
    private int volume;
    private String exitTime;

    /**
     * All twelve values are positional. pulseModel, pulseWidth and intrapulse sit next to each
     * other, as do brightness and volume, so swapping any of them compiles without error and
     * stores the wrong setting. Strings may be null.
     */
    public DevReadyState(String mac,String mobileGuid,String startTime,String settingName,double power,int pulseModel,int pulseWidth,int intrapulse,String handler,int brightness,int volume,String exitTime){
        this.mac=mac;
        this.mobileGuid=mobileGuid;
        this.startTime=startTime;
        this.settingName=settingName;
        this.power=power;
        this.pulseModel=pulseModel;
        this.pulseWidth=pulseWidth;
        this.intrapulse=intrapulse;
        this.handler=handler;
        this.brightness=brightness;
        this.volume=volume;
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

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public int getPulseModel() {
        return pulseModel;
    }

    public void setPulseModel(int pulseModel) {
        this.pulseModel = pulseModel;
    }

    public int getPulseWidth() {
        return pulseWidth;
    }

    public void setPulseWidth(int pulseWidth) {
        this.pulseWidth = pulseWidth;
    }

    public int getIntrapulse() {
        return intrapulse;
    }

    public void setIntrapulse(int intrapulse) {
        this.intrapulse = intrapulse;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getExitTime() {
        return exitTime;
    }

    /**
     * exitTime, like startTime, is an uninterpreted string that can be replaced after
     * construction.
     */
    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }
}
