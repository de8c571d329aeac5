/*
 * Sends one framed message per code in requestData, built by BluetoothCmd.getRequest or
 * BluetoothCmd.cmd depending on requestType, and collects the replies. Construction registers the
 * object on RxBus, so each packet posted under the response_data: tag reaches responseFiltration
 * on the main thread until onDestroy unregisters it. setRequestData(byte[]) must run before
 * sendRequest, and matching replies go to the callback.
 */
package com.lanberel.solase.bluetooth.net;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.utils.RxBus;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class BlueListNet implements Net{
    private static final String TAG = "BlueNet";
    private BlueCallback blueCallback;
    private Filtration filtration;
    private byte[] requestData;
    private int requestType = BluetoothConstant.NET_LIST_REQUEST;

    public BlueListNet(){
        RxBus.get().register(this);
    }

    /**
     * Creates the filtration but leaves requestData unset, so responses are dropped until the byte
     * array setter runs.
     */
    @Override
    public void setRequestData(BluetoothInfo info) {

        filtration = new BlueListFiltration();
    }

    public void setRequestData(byte[] info) {
        this.requestData = info;
        filtration = new BlueListFiltration();
    }

    public void setRequestType(int requestType){
        this.requestType = requestType;
    }


    @Override
    public void sendRequest() {
        for(int i=0;i<requestData.length;i++){
            // A requestType other than the two list constants sends nothing.
            if(requestType == BluetoothConstant.NET_LIST_REQUEST){
                BleManager.getInstance().sendMessage(BluetoothCmd.getRequest(requestData[i]));
            }else if(requestType == BluetoothConstant.NET_LIST_CMD){
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(requestData[i]));
            }

        }

    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("response_data:")
            }
    )
    @Override
    public void responseFiltration(byte[] datas) {
        // The requestData check also guards filtration, since the byte array setter sets both
        // together.
        if(requestData != null && filtration.crcFiltration(datas)){
            Logger.e("msg"+Arrays.toString(datas));
            if(filtration.dataFiltration(requestData,datas)){
                response(datas);
            }
        }else{
            return;
        }
    }

    @Override
    public void response(byte[] datas) {
        if(blueCallback != null){
            blueCallback.response(datas);
        }
    }

    public void setBlueCallback(BlueCallback blueCallback) {
        this.blueCallback = blueCallback;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }
}
