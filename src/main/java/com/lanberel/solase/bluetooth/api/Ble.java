package com.lanberel.solase.bluetooth.api;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * describe：蓝牙接口
 */

public interface Ble {

    //初始化
    void init(Context context);

    //是否支持
    boolean isSupportBluetooth();

    //是否打开
    boolean isOpen();

    //打开
    void open(Activity activity);

    //关闭
    void close();

    //开始查找
    void startScan(Activity activity);

    //停止查找
    void stopScan();

    //连接
    void connect(BluetoothDevice bluetoothDevice);

    //断开连接
    void disconnect();

    //发送消息
    void sendMessage(byte[] message);

    //清除
    void clear();

    //清除队列
    void clearMsgQueue();

    //销毁停止
    void destroy();


}
