package com.lanberel.solase.orm.log;

/**
 * 设备校准追踪表
 */
public class DevCalibrationState {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;



    /**
     * 退出时间
     */
    private String exitTime;



    /**
     * 校准时间
     */
    private String calibrationTime;


    /**
     * 校准电压参数
     */
    private double voltage;


    /**
     * 校准电流参数
     */
    private double current;


    /**
     * 校准DAC参数
     */
    private double dac;


    /**
     * PD参数
     */
    private double pd;


    /**
     * 电池电压参数
     */
    private double batteryVoltage;


    /**
     * 脚踏电压参数
     */
    private double footplateVoltage;


    /**
     * 能量值
     */
    private String calibrationPower;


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

}
