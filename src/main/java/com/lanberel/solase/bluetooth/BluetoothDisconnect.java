package com.lanberel.solase.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.utils.RxBus;

/**
 * describe：断开超时管理
 */

public class BluetoothDisconnect {

    private static BluetoothDisconnect bluetoothDisconnect;

    private BluetoothDisconnect() {

    }

    public static BluetoothDisconnect getInstance() {
        if (bluetoothDisconnect == null)
            bluetoothDisconnect = new BluetoothDisconnect();
        return bluetoothDisconnect;
    }

    private boolean startTime = false;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Fires only if no successful write cancelled it within 3000 ms. It then marks the
            // device offline and posts the disconnect event.
            if (msg.what == 1) {
                DeviceStatus.setOffline(true);
                RxBus.get().post("dis_connect", new EventInfo("DeviceDisconnected"));
            }
        }
    };

    /**
     * Called with true after a failed write to arm a 3000 ms offline timer, and with false after a
     * successful write to cancel it. A timer already armed is not armed again. Once offline, any
     * pending timer is dropped and no new one is armed.
     */
    public void setDisconnetTime(boolean writeFailed) {
        if (DeviceStatus.isOffline()) {
            handler.removeMessages(1);
            return;
        }

        if (writeFailed) {
            if (!handler.hasMessages(1))
                handler.sendEmptyMessageDelayed(1, BluetoothConstant.BLE_DISCONNECT_TIME);
        } else {
            handler.removeMessages(1);
        }
    }
}
