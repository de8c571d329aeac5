/*
 * Sends a single framed request and delivers its matching reply. The constructor registers on
 * RxBus, after which every response_data: packet reaches responseFiltration on the main thread.
 * setRequestData must be called before sendRequest, and onDestroy must be called to stop
 * receiving.
 */
package com.lanberel.solase.bluetooth.net;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.utils.RxBus;
import com.orhanobut.logger.Logger;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BlueNet implements Net {
    private static final String TAG = "BlueNet";

    private BluetoothInfo info;
    private ByteBuffer byteBuffer;
    private BlueCallback blueCallback;
    private Filtration filtration;

    public BlueNet(){
        this.byteBuffer = ByteBuffer.allocate(30);

        RxBus.get().register(this);
    }

    /**
     * Builds a request frame for one code through BluetoothCmd.getRequest.
     */
    public void setRequestData(byte data){
        setRequestData(new BluetoothInfo(BluetoothCmd.getRequest(data)));
    }

    @Override
    public void setRequestData(BluetoothInfo info) {
        this.info = info;
        // The filtration is created once and kept across later requests, so its fragment buffer
        // survives a new setRequestData.
        if(this.filtration == null){
            this.filtration = new BlueFiltration();
        }
    }


    @Override
    public void sendRequest() {
        BleManager.getInstance().sendMessage(info.getData());
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("response_data:")
            }
    )
    @Override
    public void responseFiltration(byte[] datas) {
        // Drops packets until a request is set, or when the CRC fails. A packet that passes is
        // delivered only if dataFiltration matches it to the request bytes.
        if(info != null && info.getData() != null && filtration.crcFiltration(datas)){
            Logger.e("msg"+ Arrays.toString(datas));
            if(filtration.dataFiltration(info.getData(),datas)){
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
