/*
 * Receives a response packet after CRC and request matching in BlueNet or BlueListNet.
 */
package com.lanberel.solase.bluetooth.net;

public interface BlueCallback {
    void response(byte[] data);
}
