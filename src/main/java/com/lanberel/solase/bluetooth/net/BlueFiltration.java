/*
 * Reassembles packets that arrive split across several Bluetooth notifications, and decides
 * whether a packet answers a given request. combinationPackage keeps the partial packet in
 * dataPackage between calls, so one instance must see a sender's fragments in order. crcFiltration
 * delegates to BleUtils.checkCRC, and dataFiltration compares the type and code bytes of a framed
 * request and its response.
 */
package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class BlueFiltration implements Filtration {
    /**
     * Bytes collected since the last head byte; null when no packet is pending.
     */
    private byte[] dataPackage;

    /**
     * Returns a complete packet when one passes CRC, and otherwise the input unchanged. A head
     * fragment is stored and returned as it is. A later fragment is appended: pending [H,a,b] plus
     * [c,d] gives [H,a,b,c,d], which is returned and cleared if its CRC holds.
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

                    // The buffer is cleared only on a CRC match. Otherwise the joined bytes are
                    // kept for the next fragment.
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
                        // If the join fails, the tail of the fragment from its last head byte is
                        // tried as a fresh packet, e.g. [x,H,y,z] yields [H,y,z]; each later head
                        // restarts the copy.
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
     * Command replies match on the code at index 2, and page changes also need response[5] equal
     * to request[3]. Request replies match on index 2 alone. A page-change response therefore
     * needs at least six bytes.
     */
    @Override
    public boolean dataFiltration(byte[] request, byte[] response) {
        if (response[1] == BluetoothConstant.S_COMMAND) {
            if (request[1] == BluetoothConstant.C_COMMAND) {
                if (response[2] == BluetoothConstant.S_COMMAND_PAGECHANGE) {
                    if(response[2] == request[2] &&response[5] == request[3]) {
                        return true;
                    }
                } else if (response[2] == request[2]) {

                    return true;
                }
            }
        } else if (response[1] == BluetoothConstant.S_REQEUST) {
            if (request[1] == BluetoothConstant.C_REQUEST) {
                if (response[2] == request[2]) {
                    return true;
                }
            }
        }

        return false;
    }
}
