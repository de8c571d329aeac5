/*
 * Static helpers that create a net object, set its request, send it and attach the callback,
 * returning the object so the caller can later call onDestroy.
 */
package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;

public class NetRequest {

    public static BlueNet request(BluetoothInfo info, BlueCallback blueCallback){
        BlueNet blueNet = new BlueNet();
        blueNet.setRequestData(info);
        blueNet.sendRequest();
        // The callback is attached after sending, so a reply handled before this runs would be
        // dropped, because response ignores a null callback.
        blueNet.setBlueCallback(blueCallback);
        return blueNet;
    }

    public static BlueNet requestCMD(byte cmd,BlueCallback blueCallback){
        BlueNet blueNet = new BlueNet();
        blueNet.setRequestData(cmd);
        blueNet.sendRequest();
        blueNet.setBlueCallback(blueCallback);
        return blueNet;
    }

    public static Net requesListRequest(byte[] bytes,BlueCallback blueCallback){
        BlueListNet blueNet = new BlueListNet();
        blueNet.setRequestData(bytes);

        blueNet.sendRequest();
        blueNet.setBlueCallback(blueCallback);
        return blueNet;
    }

    public static Net requesListCmd(byte[] bytes,BlueCallback blueCallback){
        BlueListNet blueNet = new BlueListNet();
        blueNet.setRequestData(bytes);
        // Must come before sendRequest, which picks the builder from requestType;
        // requesListRequest keeps the default request type.
        blueNet.setRequestType(BluetoothConstant.NET_LIST_CMD);
        blueNet.sendRequest();
        blueNet.setBlueCallback(blueCallback);
        return blueNet;
    }


}
