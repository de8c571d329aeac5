/*
 * Log record describing the host device: wireless module MAC, host GUID, device model, operating
 * system, its version and language, all stored as strings. It has only the six-argument
 * constructor plus plain getters and setters, with no checks or derived values.
 */
package com.lanberel.solase.orm.log;

/**
 * 上位机信息追踪主表
 */
public class AppInfo {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 平板型号
     */
    private String mobileModel;

    /**
     * 操作系统
     */
    private String mobileOs;

    /**
     * 操作系统版本
     */
    private String mobileOsVer;


    /**
     * 上位机语言
     */
    private String mobileLan;


    /**
     * Arguments are positional and all String, so swapping two still compiles; callers must keep
     * the order mac, guid, model, OS, OS version, language.
     */
    public AppInfo(String mac, String mobileGuid, String mobileModel, String mobileOs, String mobileOsVer, String mobileLan) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.mobileModel = mobileModel;
        this.mobileOs = mobileOs;
        this.mobileOsVer = mobileOsVer;
        this.mobileLan = mobileLan;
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

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getMobileOs() {
        return mobileOs;
    }

    public void setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
    }

    public String getMobileOsVer() {
        return mobileOsVer;
    }

    public void setMobileOsVer(String mobileOsVer) {
        this.mobileOsVer = mobileOsVer;
    }

    public String getMobileLan() {
        return mobileLan;
    }

    public void setMobileLan(String mobileLan) {
        this.mobileLan = mobileLan;
    }
}
