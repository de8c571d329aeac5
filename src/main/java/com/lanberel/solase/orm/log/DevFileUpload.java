/*
 * Log record of one fault-file upload, holding module MAC, host GUID, upload time and the file
 * key, all as strings with no checks.
 */
package com.lanberel.solase.orm.log;

/**
 * 设备故障文件上报表
 */
public class DevFileUpload {

    /**
     * 无线模组 mac网卡
     */
    private String mac;


    /**
     * 上位机guid
     */
    private String mobileGuid;


    /**
     * 上传时间
     */
    private String uploadTime;


    /**
     * 故障文件
     */
    private String fileKey;


    /**
     * The only constructor, so all four strings are required up front; because they share one
     * type, only the caller can keep the argument order right.
     */
    public DevFileUpload(String mac, String mobileGuid, String uploadTime, String fileKey) {
        this.mac = mac;
        this.mobileGuid = mobileGuid;
        this.uploadTime = uploadTime;
        this.fileKey = fileKey;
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

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
