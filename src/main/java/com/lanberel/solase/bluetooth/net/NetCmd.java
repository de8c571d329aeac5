/*
 * Handles packets not tied to a request, dispatching each CRC-valid packet on its type byte at
 * index 1 to the command, screen page or fault handler; request replies are ignored here. Shared
 * state is kept in BleManager.currLaser and BleManager's errorList, and changes are reported
 * through RxBus events.
 */
package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.BluetoothWork;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.utils.RxBus;

public class NetCmd {


    public static void responseData(byte[] datas) {
        if(!BleUtils.checkCRC(datas)) return;
        if (datas[1] == BluetoothConstant.S_COMMAND) {
            responseCommand(datas);
        } else if (datas[1] == BluetoothConstant.S_REQEUST) {

        } else if (datas[1] == BluetoothConstant.S_HANDSHAKING) {
            responseScreenPage(datas);
        } else if (datas[1] == BluetoothConstant.S_FAULT) {
            responseFault(datas);
        }
    }


    /**
     * The laser fire, monitor and calibration screens count as ready and any other page as normal.
     * The page code is posted even when the status is unchanged.
     */
    public static void responseScreenPage(byte[] datas) {
        switch (datas[2]){
            case BluetoothConstant.SCREEN_LASERFIRE:
                laserStatus(BluetoothConstant.BLE_LASER_READY);
                break;
            case BluetoothConstant.SCREEN_MONITOR:
                laserStatus(BluetoothConstant.BLE_LASER_READY);
                break;
            case BluetoothConstant.SCREEN_CALIBRATION:
                laserStatus(BluetoothConstant.BLE_LASER_READY);
                break;
            default:laserStatus(BluetoothConstant.BLE_LASER_NORMAL);
                break;
        }

        RxBus.get().post("screen_pagechange:", new EventInfo(datas[2]));
    }

    public static void responseCommand(byte[] datas) {
        switch (datas[2]){
            case BluetoothConstant.S_COMMAND_PAGECHANGE:
                // Bytes 3 and 4 are decoded as text with the platform charset. Only an exact OK
                // passes byte 5, when present, to setCmdHeart.
                String res = new String(new byte[]{datas[3], datas[4]});
                RxBus.get().post("screen_pagechange:",new EventInfo(res));
                if("OK".equals(res)){
                    if(datas.length > 5){
                            BluetoothWork.getInstance().setCmdHeart(datas[5]);
                    }
                }
                break;
            case BluetoothConstant.S_COMMAND_LASERREADY:
                laserStatus(BluetoothConstant.BLE_LASER_READY);
                break;
            case BluetoothConstant.S_COMMAND_LASERFIRE:
                laserStatus(BluetoothConstant.BLE_LASER_OPEN);
                break;
            case BluetoothConstant.S_COMMAND_MONITOR:
                laserStatus(BluetoothConstant.BLE_LASER_STOP);
                break;
            case BluetoothConstant.S_COMMAND_CALIBRATION:
                laserStatus(BluetoothConstant.BLE_LASER_STOP);
                break;
            default:break;
        }
    }


    /**
     * Posts laser_fire only on a change: with currLaser at READY, another READY does nothing,
     * while OPEN stores and posts OPEN.
     */
    public static void laserStatus(int status){
        if(BleManager.currLaser != status){
            BleManager.currLaser = status;
            RxBus.get().post("laser_fire",status);
        }
    }


    public static void responseFault(byte[] datas) {
        // Bytes 2 to 5 form the fault code, so a fault packet needs at least six bytes.
        int error = (int) BleUtils.getValueShift(new byte[]{datas[2], datas[3], datas[4], datas[5]});
        addError(error);

        // The list also holds earlier faults, so the event is posted even when this packet's code
        // is zero.
        if(BleManager.getInstance().errorList.size() > 0 ){
            RxBus.get().post(new EventInfo("kele"));
        }
    }

    /**
     * Zero means no fault and is skipped; repeated codes are added again.
     */
    public static void addError(int error) {
        if(error == 0 ){
            return;
        }else{
            BleManager.getInstance().errorList.add(error);
        }
    }



}
