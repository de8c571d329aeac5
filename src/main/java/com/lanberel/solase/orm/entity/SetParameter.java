/*
 * Serializable record of one treatment's parameters: patient id and name, application, mode, icon
 * resource, power, pulse width and interval, tip, time, note, a tip-start flag, image paths, and a
 * timestamp with its Date form. Unlike Preset, the pulse settings are held as strings, so no
 * numeric range applies. The short constructor derives dateTime from timestamp; after that the two
 * fields are independent, and no setter keeps them in step.
 */
package com.lanberel.solase.orm.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SetParameter implements Serializable {

    /**
     * Fixed serial version; changing it stops older serialized instances from loading.
     */
    static final long serialVersionUID = 43L; //序列化

    /**
     * Null until the full constructor or setId supplies it.
     */
    private Long id;

    /**
     * 图标
     */
    private int resId;

    /**
     * 患者id
     */
    private String patientId;

    /**
     * 模式
     */
    private int mode;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 应用
     */
    private String application;

    /**
     * 能量
     */
    private String power;

    /**
     * 脉宽
     */
    private String pulseDuration;

    /**
     * 脉冲间隔
     */
    private String pulseInterval;

    /**
     * 大头针/大孔径
     */
    private String tip;

    /**
     * 时间/次数
     */
    private String time;

    /**
     * 备注
     */
    private String note;

    /**
     * 探头启动
     */
    private boolean tipInitiation;

    /**
     * For serialization to succeed, the runtime list must itself be serializable, such as
     * ArrayList, because the field is declared only as List.
     */
    private List<String> imagePaths;


    /**
     * 时间戳
     */
    private Long timestamp;

    /**
     * 创建时间
     */
    private Date dateTime;

    /**
     * Stores the image list by reference rather than as a copy, so later changes to the caller's
     * list show through getImagePaths.
     */
    public SetParameter(int resId, String patientId, int mode, String patientName, String application, String power, String pulseDuration, String pulseInterval, String tip, String time, String note, boolean tipInitiation, List<String> imagePaths, Long timestamp) {
        this.resId = resId;
        this.patientId = patientId;
        this.mode = mode;
        this.patientName = patientName;
        this.application = application;
        this.power = power;
        this.pulseDuration = pulseDuration;
        this.pulseInterval = pulseInterval;
        this.tip = tip;
        this.time = time;
        this.note = note;
        this.tipInitiation = tipInitiation;
        this.imagePaths = imagePaths;
        this.timestamp = timestamp;
        // Unboxes timestamp, so a null timestamp throws NullPointerException here; a timestamp of
        // 1500 yields a Date 1.5 seconds after the epoch.
        this.dateTime = new Date(timestamp);
    }

    /**
     * Takes dateTime as given, without checking that it matches timestamp.
     */
    public SetParameter(Long id, int resId, String patientId, int mode, String patientName, String application, String power,
                        String pulseDuration, String pulseInterval, String tip, String time, String note, boolean tipInitiation, List<String> imagePaths, Long timestamp, Date dateTime) {
        this.id = id;
        this.resId = resId;
        this.patientId = patientId;
        this.mode = mode;
        this.patientName = patientName;
        this.application = application;
        this.power = power;
        this.pulseDuration = pulseDuration;
        this.pulseInterval = pulseInterval;
        this.tip = tip;
        this.time = time;
        this.note = note;
        this.tipInitiation = tipInitiation;
        this.imagePaths = imagePaths;
        this.timestamp = timestamp;
        this.dateTime = dateTime;
    }

    /**
     * All references, including id, timestamp, dateTime and imagePaths, start null; mode and resId
     * start at 0 and tipInitiation at false.
     */
    public SetParameter() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getApplication() {
        return this.application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPower() {
        return this.power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPulseDuration() {
        return this.pulseDuration;
    }

    public void setPulseDuration(String pulseDuration) {
        this.pulseDuration = pulseDuration;
    }

    public String getPulseInterval() {
        return this.pulseInterval;
    }

    public void setPulseInterval(String pulseInterval) {
        this.pulseInterval = pulseInterval;
    }

    public String getTip() {
        return this.tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getImagePaths() {
        return this.imagePaths;
    }

    /**
     * Replaces the reference only; the previous list is neither cleared nor copied.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Does not touch dateTime, which keeps the value derived from the earlier timestamp until
     * setDateTime is called.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean getTipInitiation() {
        return this.tipInitiation;
    }

    public void setTipInitiation(boolean tipInitiation) {
        this.tipInitiation = tipInitiation;
    }

    public Date getDateTime() {
        return this.dateTime;
    }

    /**
     * Likewise leaves timestamp unchanged.
     */
    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public int getResId() {
        return this.resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
