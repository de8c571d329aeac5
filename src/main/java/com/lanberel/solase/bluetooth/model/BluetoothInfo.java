package com.lanberel.solase.bluetooth.model;

import java.nio.ByteBuffer;

public class BluetoothInfo {
    private String serverId;
    private String writeId;
    private ByteBuffer byteBuffer;

    private byte[] data;

    /**
     * Every instance carries the same fixed service and write UUID strings. Only the data payload
     * differs between requests.
     */
    public BluetoothInfo(byte[] data) {
        this.serverId = "f31e48a8-0586-4dd5-b456-96d2c01a36c0";
        this.writeId = "8bfac74a-9f7e-4d06-a7ba-c68d2c25e313";
        this.byteBuffer = ByteBuffer.allocate(50);
        this.data = data;
    }

    public String getServerId() {
        return serverId;
    }

    public String getWriteId() {
        return writeId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] setHead() {

        return new byte[]{};
    }
}
