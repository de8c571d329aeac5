// Replacement for FastBle's BleScanState: whether BleManager's scan is running.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
