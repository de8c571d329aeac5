/*
 * Joins fragments and checks CRC as BlueFiltration does, but matches a response against a list of
 * request codes rather than one framed request, as BlueListNet sends one message per code. The
 * pending partial packet is kept in dataPackage across calls.
 */
package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class BlueListFiltration implements Filtration{

    private byte[] dataPackage;

    /**
     * Returns the input unchanged if it passes CRC or cannot be completed. A non-head fragment is
     * appended to the stored head fragment, and the joined bytes are returned once their CRC
     * holds.
     */
    @Override
    public byte[] combinationPackage(byte[] data) {
        if(crcFiltration(data))return data;
        if(data.length > 0){
            if(BleUtils.isHeadPackage(data[0])){
                this.dataPackage = data;
            }else{
                if(dataPackage != null && dataPackage.length > 0){
                    byte[] dataPackTem= new byte[dataPackage.length + data.length];

                    for(int i = 0;i < dataPackTem.length;i++){
                        if(i < dataPackage.length){
                            dataPackTem[i] = dataPackage[i];
                        }else{
                            dataPackTem[i] = data[i - dataPackage.length];
                        }
                    }

                    // The buffer is cleared only when the joined bytes pass the CRC. A failed join
                    // is kept for the next fragment.
                    if(crcFiltration(dataPackTem)){
                        this.dataPackage = null;
                        Logger.e("combinationPackage:"+Arrays.toString(dataPackTem));
                        return dataPackTem;
                    }else{
                        this.dataPackage = dataPackTem;
                        // look for a new packet head inside the received fragment
                        dataPackTem = null;
                        boolean isHead = false;
                        int start = 0;
                        // After a failed join the fragment is scanned for head bytes. The copy
                        // restarts at each one, so only the tail from the last head is tested,
                        // e.g. [x,H,y] gives [H,y].
                        for(int i = 0;i < data.length;i++){
                            if(BleUtils.isHeadPackage(data[i])){
                                isHead = true;
                                start = i;
                                dataPackTem= new byte[data.length - (start)];
                                dataPackTem[start-start] = data[i];
                            }

                            if(isHead){
                                dataPackTem[i - start] = data[i];
                            }
                        }

                        if(dataPackTem!=null &&crcFiltration(dataPackTem)){
                            this.dataPackage = null;
                            Logger.e("combinationPackage  isHead:"+Arrays.toString(dataPackTem));
                            return dataPackTem;
                        }
                    }
                }
            }

        }

        return data;
    }


    @Override
    public boolean crcFiltration(byte[] data) {
        return BleUtils.checkCRC(data);
    }

    /**
     * Accepts a command or request reply when its code at index 2 equals any byte of request:
     * codes {0x10,0x11} with response[2] 0x11 give true. The request's own type byte is not
     * checked, and any other reply type gives false.
     */
    @Override
    public boolean dataFiltration(byte[] request, byte[] response) {
        if (response[1] == BluetoothConstant.S_REQEUST) {
            for(int i=0;i<request.length;i++){
                if(request[i]==response[2]){
                    return true;
                }
            }
        } else if (response[1] == BluetoothConstant.S_COMMAND) {
            for(int i=0;i<request.length;i++){
                if(request[i]==response[2]){
                    return true;
                }
            }
        }
        return false;
    }
}
