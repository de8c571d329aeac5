/*
 * Log record linking a host user name to a module MAC and host GUID; three strings, with no
 * validation.
 */
package com.lanberel.solase.orm.log;

/**
 * 上位机用户操作关联表
 */
public class AppUser {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 上位机用户名
     */
    private String username;


    /**
     * All three values are required at construction because there is no other constructor; all are
     * Strings, so the compiler cannot catch a swapped order.
     */
    public AppUser(String mac, String mobileGuid, String username) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.username = username;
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

}
