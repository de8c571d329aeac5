// Replacement for FastBle's ConnectException: a connection attempt that ended without a link.
package com.clj.fastble.exception;

public class ConnectException extends BleException {

    private final int gattStatus;

    public ConnectException(int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    public int getGattStatus() {
        return gattStatus;
    }
}
