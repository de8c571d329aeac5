/*
 * Sends a heartbeat once a second from a dedicated thread. start() creates a WorkRun, then starts
 * a thread that prepares a Looper, posts the runnable to it and loops. The runnable then blocks
 * that looper in its own while loop, sending BluetoothCmd.setheart(cmdHeart) through BleManager
 * whenever cmdHeart is nonzero. stop() ends the loop and zeroes cmdHeart. The command can be
 * changed while the thread runs, as FastHandler does before calling start().
 */
package com.lanberel.solase.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.lanberel.solase.bluetooth.api.BleManager;

/**
 * describe：系统心跳
 */

public class BluetoothWork {

    private static BluetoothWork bluetoothWork;
    private WorkRun workRun;
    /**
     * Starts as SCREEN_LOGIN, but after stop() it stays 0 and no heartbeat is sent until
     * setCmdHeart is called again.
     */
    private byte cmdHeart = BluetoothConstant.SCREEN_LOGIN;

    public static BluetoothWork getInstance() {
        if (bluetoothWork == null) {
            bluetoothWork = new BluetoothWork();
        }
        return bluetoothWork;
    }

    public void start() {
        if (workRun == null) {
            // The thread keeps its own reference, so stop() can null workRun without touching the
            // running loop.
            final WorkRun worker = workRun = new WorkRun();

            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    new Handler().post(worker);
                    Looper.loop();
                }
            }.start();
        }
    }

    public void stop() {
        if (workRun != null) {
            workRun.setRun(false);
            workRun = null;
            // Zero is the value the loop treats as "send nothing".
            cmdHeart = 0;
        }
    }

    public void setCmdHeart(byte cmdHeart) {
        this.cmdHeart = cmdHeart;
    }

    private class WorkRun implements Runnable {

        public volatile boolean isRun = true;

        @Override
        public void run() {
            while (isRun) {
                if (cmdHeart != 0) {
                    BleManager.getInstance().sendMessage(BluetoothCmd.setheart(cmdHeart));
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Quitting ends Looper.loop() in start(), so the thread finishes once isRun is false.
            Looper.myLooper().quit();
        }

        public void setRun(boolean isRun) {
            this.isRun = isRun;
        }
    }


}
