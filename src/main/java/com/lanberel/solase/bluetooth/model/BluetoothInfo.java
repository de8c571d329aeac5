/*
 * Holds one outgoing payload with the service and write characteristic UUID strings from
 * BluetoothConstant; BlueNet sends getData() and later matches responses against those same bytes.
 */
package com.lanberel.solase.bluetooth.model;

import com.lanberel.solase.bluetooth.BluetoothConstant;

import java.nio.ByteBuffer;

public class BluetoothInfo {
    private String serverId;
    private String writeId;
    private ByteBuffer byteBuffer;

    private byte[] data;

    public BluetoothInfo(byte[] data) {
        this.serverId = BluetoothConstant.SERVER_UUID;
        this.writeId = BluetoothConstant.WRITE_UUID;
        this.byteBuffer = ByteBuffer.allocate(50);
        this.data = data;
    }

    public String getServerId() {
        return serverId;
    }

    public String getWriteId() {
        return writeId;
    }

    /**
     * Returns the stored array reference, so edits by the caller change the request bytes used for
     * matching.
     */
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
