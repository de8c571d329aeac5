/*
 * Serialises outgoing Bluetooth writes through one background thread. start() creates a thread
 * with a Looper and posts MsgRun to it. The loop sleeps 50 ms, then takes at most one packet and
 * hands it to FastHandler.write. Writes are therefore spaced at least 50 ms apart: five packets
 * queued together take about 250 ms to drain. stop() flips the flag; the loop exits and quits its
 * looper.
 */
package com.lanberel.solase.bluetooth.fast;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * describe：蓝牙fast写队列
 */

public class FastQueue {

    private static final int TIME_INTERVAL = 50;

    private static FastQueue fastQueue;

    /**
     * ConcurrentLinkedQueue rejects null elements, hence the null check in setQueue. Packets go out
     * in the order they were added.
     */
    private Queue<byte[]> queue = new ConcurrentLinkedQueue<>();

    /**
     * Non-null while a writer thread is meant to run; start() creates a new thread only when this
     * is null.
     */
    private MsgRun msgRun;

    public static FastQueue getInstance() {
        if (fastQueue == null) {
            fastQueue = new FastQueue();
        }
        return fastQueue;
    }

    public void start() {

        if (msgRun == null) {
            final MsgRun worker = msgRun = new MsgRun();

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

        if (msgRun != null) {
            msgRun.setRun(false);
            // Nulling the field lets a later start() launch a fresh thread while the old one exits
            // after its current sleep.
            msgRun = null;
        }
    }

    public void setQueue(byte[] msg) {
        if (msg != null) {
            queue.add(msg);
        }
    }

    public void clearQueue() {
        // Packets not yet polled are discarded; a write already handed to FastHandler still goes
        // out.
        queue.clear();
    }

    private class MsgRun implements Runnable {

        public volatile boolean isRun = true;

        @Override
        public void run() {

            while (isRun) {
                try {
                    Thread.sleep(TIME_INTERVAL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // One packet per 50 ms cycle, so the maximum rate is about 20 writes per second.
                if (queue.size() > 0) {
                    byte[] values = queue.poll();
                    FastHandler.getInstance().write(values);
                }
            }
            // Ends Looper.loop() in start(), letting the thread terminate.
            Looper.myLooper().quit();
        }

        public void setRun(boolean run) {
            isRun = run;
        }
    }
}
