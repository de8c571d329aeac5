/*
 * Log record of device state at one fault: module MAC and host GUID, when the fault occurred and
 * its code, electrical readings (PD, DAC, voltage, current, battery and foot-pedal voltages), four
 * temperatures, whether the laser was emitting, power, pulse width and interval, tip, screen
 * brightness and volume. Readings are doubles and settings are ints, except the tip, the time and
 * the fault code, which are strings. Only the twenty-one-argument constructor exists, and each
 * getter and setter reads or writes one field with no conversion or checks.
 */
package com.lanberel.solase.orm.log;

/**
 * 设备状态追踪表
 */
public class DevErrorState {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 故障发生时间
     */
    private String occurredTime;


    /**
     * 故障发生码
     */
    private String occurredType;


    /**
     * PD参数
     */
    private double pd;


    /**
     * DAC参数
     */
    private double dac;


    /**
     * 电压参数
     */
    private double voltage;


    /**
     * 电流参数
     */
    private double current;


    /**
     * 电池电压参数
     */
    private double batteryVoltage;


    /**
     * 脚踏电压参数
     */
    private double footplateVoltage;


    /**
     * 激光器温度
     */
    private double laserTemperature;


    /**
     * 电池温度
     */
    private double batteryTemperature;


    /**
     * 主板温度
     */
    private double pcbTemperature;


    /**
     * 环境温度
     */
    private double envTemperature;


    /**
     * 是否出光中
     */
    private int isLasing;


    /**
     * 功率
     */
    private double power;


    /**
     * 脉宽
     */
    private int pulseWidth;


    /**
     * 间隔
     */
    private int intrapulse;


    /**
     * 大头针/大孔径
     */
    private String handler;


    /**
     * 亮度
     */
    private int brightness;


    /**
     * 音量
     */
    private int volume;


    /**
     * Parameters follow field order. Ten doubles run from pd through envTemperature, so swapping
     * two of them, say voltage and current, still compiles and silently stores the wrong readings;
     * callers must keep this order.
     */
    public DevErrorState(String mac, String mobileGuid, String occurredTime, String occurredType, double pd, double dac, double voltage, double current, double batteryVoltage, double footplateVoltage, double laserTemperature, double batteryTemperature, double pcbTemperature, double envTemperature, int isLasing, double power, int pulseWidth, int intrapulse, String handler, int brightness, int volume) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.occurredTime = occurredTime;
        this.occurredType = occurredType;
        this.pd = pd;
        this.dac = dac;
        this.voltage = voltage;
        this.current = current;
        this.batteryVoltage = batteryVoltage;
        this.footplateVoltage = footplateVoltage;
        this.laserTemperature = laserTemperature;
        this.batteryTemperature = batteryTemperature;
        this.pcbTemperature = pcbTemperature;
        this.envTemperature = envTemperature;
        this.isLasing = isLasing;
        this.power = power;
        this.pulseWidth = pulseWidth;
        this.intrapulse = intrapulse;
        this.handler = handler;
        this.brightness = brightness;
        this.volume = volume;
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

    public String getOccurredTime() {
        return occurredTime;
    }

    /**
     * occurredTime is kept as the given text; nothing parses or orders it.
     */
    public void setOccurredTime(String occurredTime) {
        this.occurredTime = occurredTime;
    }

    public String getOccurredType() {
        return occurredType;
    }

    /**
     * The fault code is a String here, so leading zeros or letters survive unchanged, unlike the
     * int opCode in AppOp.
     */
    public void setOccurredType(String occurredType) {
        this.occurredType = occurredType;
    }

    public double getPd() {
        return pd;
    }

    /**
     * Raw PD reading; this class applies no scaling or units.
     */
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

    /**
     * The four temperatures are stored independently; none is compared or limited.
     */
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

    public int getIsLasing() {
        return isLasing;
    }

    /**
     * Held as int rather than boolean, so any value is accepted; no check restricts it to 0 or 1.
     */
    public void setIsLasing(int isLasing) {
        this.isLasing = isLasing;
    }

    public double getPower() {
        return power;
    }

    /**
     * Unlike pulseWidth and intrapulse, power is a double, so fractional values are kept.
     */
    public void setPower(double power) {
        this.power = power;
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

    /**
     * Pulse interval, named differently from pulseInterval in SetParameter and stored here as an
     * int rather than text.
     */
    public void setIntrapulse(int intrapulse) {
        this.intrapulse = intrapulse;
    }

    public String getHandler() {
        return handler;
    }

    /**
     * Tip selection held as text, like the String tip in SetParameter and unlike the int tip in
     * Preset.
     */
    public void setHandler(String handler) {
        this.handler = handler;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * brightness and volume accept any int; no range is enforced.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
