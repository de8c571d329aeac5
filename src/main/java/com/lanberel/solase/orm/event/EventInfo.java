/*
 * Event object with four payload kinds; each constructor fills one field and leaves the rest at
 * default values, so the receiver must know which one was set.
 */
package com.lanberel.solase.orm.event;

public class EventInfo {
    /**
     * 默认消息
     */
    public String msg;

    /**
     * boolean 消息
     */
    public boolean isMsg;

    /**
     * byte 消息
     */
    public byte data;

    public Object obj;

    public EventInfo(String msg) {
        this.msg = msg;
    }

    public EventInfo(boolean isMsg) {
        this.isMsg = isMsg;
    }

    /**
     * An int argument does not narrow to byte in a call, so new EventInfo(5) boxes the value and
     * reaches the Object constructor; cast to byte to land here.
     */
    public EventInfo(byte data) {
        this.data = data;
    }

    public EventInfo(Object obj) {
        this.obj = obj;
    }

}
