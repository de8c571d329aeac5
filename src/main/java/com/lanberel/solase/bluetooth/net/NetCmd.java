package com.lanberel.solase.bluetooth.net;

import com.lanberel.solase.bluetooth.BluetoothWork;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.utils.RxBus;

public class NetCmd {


    /**
     * Dispatches a CRC-valid frame by its type byte at index 1. -58 frames are accepted but cause
     * no action.
     */
    public static void responseData(byte[] datas) {
        if(!BleUtils.checkCRC(datas)) return;
        if (datas[1] == -59) {
            responseCommand(datas);
        } else if (datas[1] == -58) {

        } else if (datas[1] == -60) {
            responseScreenPage(datas);
        } else if (datas[1] == -57) {
            responseFault(datas);
        }
    }


    /**
     * Screen pages -42, -29 and -28 report laser status 2, and every other page reports 1. The
     * page byte is always posted.
     */
    public static void responseScreenPage(byte[] datas) {
        switch (datas[2]){
            case -42:
                laserStatus(2);
                break;
            case -29:
                laserStatus(2);
                break;
            case -28:
                laserStatus(2);
                break;
            default:laserStatus(1);
                break;
        }

        RxBus.get().post("screen_pagechange:", new EventInfo(datas[2]));
    }

    public static void responseCommand(byte[] datas) {
        switch (datas[2]){
            case -48:
                // Bytes 3 and 4 are decoded with the platform charset as a two-character reply.
                // After "OK", byte 5 is passed to setCmdHeart when present.
                String res = new String(new byte[]{datas[3], datas[4]});
                RxBus.get().post("screen_pagechange:",new EventInfo(res));
                if("OK".equals(res)){
                    if(datas.length > 5){
                            BluetoothWork.getInstance().setCmdHeart(datas[5]);
                    }
                }
                break;
            case 47:
                laserStatus(2);
                break;
            case 51:
                laserStatus(3);
                break;
            case 52:
                laserStatus(4);
                break;
            case 53:
                laserStatus(4);
                break;
            default:break;
        }
    }


    /**
     * Posts laser_fire only when the status changes, so repeated equal statuses give one event.
     */
    public static void laserStatus(int status){
        if(BleManager.currLaser != status){
            BleManager.currLaser = status;
            RxBus.get().post("laser_fire",status);
        }
    }


    public static void responseFault(byte[] datas) {
        // Bytes 2 to 5 form the fault code, so the frame needs at least 6 bytes.
        int error = (int) BleUtils.getValueShift(new byte[]{datas[2], datas[3], datas[4], datas[5]});
        addError(error);

        // Posts whenever the list is non-empty, even when this frame's code was zero.
        if(BleManager.getInstance().errorList.size() > 0 ){
            RxBus.get().post(new EventInfo("kele"));
        }
    }

    public static void addError(int error) {
        // A zero code means no fault and is not recorded.
        if(error == 0 ){
            return;
        }else{
            BleManager.getInstance().errorList.add(error);
        }
    }



}
