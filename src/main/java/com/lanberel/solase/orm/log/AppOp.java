/*
 * Log record of one host operation, keyed by module MAC and host GUID, with an integer operation
 * code and a time string; nothing is parsed or checked.
 */
package com.lanberel.solase.orm.log;

/**
 * 上位机操作记录表
 */
public class AppOp {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 操作码
     */
    private int opCode;


    /**
     * 操作时间
     */
    private String opTime;


    /**
     * The only constructor, so every record is built with all four values; opTime is kept as text,
     * not converted to a date.
     */
    public AppOp(String mac, String mobileGuid, int opCode, String opTime) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.opCode = opCode;
        this.opTime = opTime;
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

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }
}
