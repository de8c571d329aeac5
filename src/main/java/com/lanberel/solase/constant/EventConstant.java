/*
 * String tags naming events about commands, dialogs, screen changes, hardware responses, logging,
 * Bluetooth and updates. SCREEN_PAGECHANGE, RESPONSE_DATA and START_BLUETOOTH end with a colon and
 * the rest do not, so any comparison must use the exact text.
 */
package com.lanberel.solase.constant;

public class EventConstant {

    //发送指令
    public static final String COMMAND_LASERFIRE = "laser_fire";//激光停止：3 激光开始： 1 激光备战2

    public static final String COMMAND_SHOW_DIALOG = "show_dialog";

    public static final String DISMISS_DIALOG = "dismiss_dialog";

    public static final String SCREEN_PAGECHANGE = "screen_pagechange:";//屏幕跳转启动激光

    public static final String RESPONSE_DATA = "response_data:";//返回数据硬件传过来的

    public static final String LOG_INFO = "log_info";//日志信息

    public static final String START_BLUETOOTH = "start_bluetooth:";//启动蓝牙连接 and reConnect蓝牙

    public static final String BLUETOOTH_DIS_CONNECT = "dis_connect";//蓝牙断开连接

    public static final String TEST = "test";

    public static final String UPDATE_PRESET = "update_preset";
    public static final String UPDATE_ELECTRICITY = "update_electricity";
    public static final String UPDATE_FREQUENCY = "update_frequency";
    public static final String UPDATE_MONITOR = "update_monitor";

    public static final String BLUETOOTH_DATA = "bluetooth_data";

}
