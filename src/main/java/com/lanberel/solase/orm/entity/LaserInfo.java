/*
 * Serializable holder for one laser work record: an optional id, a date-time string and a
 * duration, with no validation or derived values.
 */
package com.lanberel.solase.orm.entity;

import java.io.Serializable;

public class LaserInfo implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
     */
    static final long serialVersionUID = 46L; //序列化

    private Long id;

    /**
     * 工作日期时间
     */
    private String dateTime;


    /**
     * 时长
     */
    private Long timeLong;

    /**
     * Leaves id null; the caller sets it later through setId or uses the three-argument
     * constructor instead.
     */
    public LaserInfo(String dateTime, Long timeLong) {
        this.dateTime = dateTime;
        this.timeLong = timeLong;
    }

    public LaserInfo(Long id, String dateTime, Long timeLong) {
        this.id = id;
        this.dateTime = dateTime;
        this.timeLong = timeLong;
    }

    public LaserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Long getTimeLong() {
        return this.timeLong;
    }

    public void setTimeLong(Long timeLong) {
        this.timeLong = timeLong;
    }

}
