/*
 * Log record for one host start: module MAC, host GUID, user names, last exit and start times,
 * network state, GPS, module IP, firmware and app versions, and two integer display modes for
 * power supply and fiber. Every value except the two modes is a string, so times, coordinates and
 * addresses are stored exactly as supplied, without parsing. Only the thirteen-argument
 * constructor exists, and each accessor just reads or writes one field.
 */
package com.lanberel.solase.orm.log;

/**
 * 上位机信息开启表
 */
public class AppStart {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 用户
     */
    private String username;


    /**
     * 最后一次上位机关闭时间
     */
    private String lastExitTime;


    /**
     * 开启时间
     */
    private String startTime;


    /**
     * 网络状态
     */
    private String netModel;


    /**
     * GPS
     */
    private String gps;


    /**
     * 无线模组 Ip
     */
    private String ip;


    /**
     * 主板固件版本号
     */
    private String firmwareVer;


    /**
     * 上位机App用户名
     */
    private String appUsername;


    /**
     * 上位机App软件当前版本号
     */
    private String appVer;


    /**
     * 电源显示模式
     */
    private int supplyModel;


    /**
     * 光纤显示模式
     */
    private int lineModel;


    /**
     * Eleven adjacent String parameters come before the two ints, so a misordered argument still
     * compiles; callers must follow this order exactly. username and appUsername are stored side
     * by side, and neither is derived from the other.
     */
    public AppStart(String mac, String mobileGuid, String username, String lastExitTime, String startTime, String netModel, String gps, String ip, String firmwareVer, String appUsername, String appVer, int supplyModel, int lineModel) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.username = username;
        this.lastExitTime = lastExitTime;
        this.startTime = startTime;
        this.netModel = netModel;
        this.gps = gps;
        this.ip = ip;
        this.firmwareVer = firmwareVer;
        this.appUsername = appUsername;
        this.appVer = appVer;
        this.supplyModel = supplyModel;
        this.lineModel = lineModel;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLastExitTime() {
        return lastExitTime;
    }

    /**
     * Nothing ties lastExitTime to startTime; the class does not check that one precedes the
     * other.
     */
    public void setLastExitTime(String lastExitTime) {
        this.lastExitTime = lastExitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNetModel() {
        return netModel;
    }

    public void setNetModel(String netModel) {
        this.netModel = netModel;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getIp() {
        return ip;
    }

    /**
     * A plain string; no address format is checked.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public String getAppUsername() {
        return appUsername;
    }

    public void setAppUsername(String appUsername) {
        this.appUsername = appUsername;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    /**
     * supplyModel and lineModel accept any int; no set of allowed modes is enforced here.
     */
    public int getSupplyModel() {
        return supplyModel;
    }

    public void setSupplyModel(int supplyModel) {
        this.supplyModel = supplyModel;
    }

    public int getLineModel() {
        return lineModel;
    }

    public void setLineModel(int lineModel) {
        this.lineModel = lineModel;
    }
}
