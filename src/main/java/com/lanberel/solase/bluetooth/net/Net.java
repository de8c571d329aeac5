/*
 * Lifecycle of one exchange: set request, send, filter incoming packets, deliver matches, then
 * unregister.
 */
package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.model.BluetoothInfo;

public interface Net {


    void setRequestData(BluetoothInfo info);

    void sendRequest();

    void responseFiltration(byte[] data);

    void response(byte[] data);

    void onDestroy();
}
