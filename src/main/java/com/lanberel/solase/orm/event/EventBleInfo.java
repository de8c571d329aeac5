/*
 * Event object carrying one text message, set at construction in a public field.
 */
package com.lanberel.solase.orm.event;

/**
 * BLE信息
 */
public class EventBleInfo {
    /**
     * 默认消息
     */
    public String msg;

    public EventBleInfo(String msg) {
        this.msg = msg;
    }
}
