/*
 * Reassembles BLE notifications that may arrive split across fragments into whole packages that
 * start with the head byte and end with a checksum byte, both checked through BleUtils.
 * combination is called once per received fragment. A fragment that starts with the head byte but
 * fails the checksum is kept in acceptData, and later fragments are appended to it until the
 * joined bytes pass. Both fields are static, so all callers share one pending buffer and one
 * result list.
 */
package com.lanberel.solase.bluetooth.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理只有第一段数据又需要一段数据组合合并的问题
 * 包头：0xB6
 */
public class BlePackage {

    /**
     * Reused as the return value of every call and cleared at the start of the next one, so
     * callers must read it before calling combination again.
     */
    private static List<byte[]> packages = new ArrayList<>();

    private static byte[] acceptData;  //接收一段不完整的数据

    public static List<byte[]> combination(byte[] bytes) {
        packages.clear();

        // A fragment that already passes the checksum is returned whole; an empty fragment fails
        // checkCRC, since it has fewer than 3 bytes, and is returned as a single empty entry.
        if (BleUtils.checkCRC(bytes) || bytes.length <= 0) {
            packages.add(bytes);
            return packages;
        }
        // A head-led fragment that failed the checksum starts a new pending package and replaces
        // any earlier pending bytes; nothing is returned yet.
        if (BleUtils.isHeadPackage(bytes[0])) {
            acceptData = bytes;
            return packages;
        }

        // Without pending bytes, a fragment that is neither complete nor head-led is dropped and
        // the list comes back empty.
        if (acceptData != null && acceptData.length > 0) {
            //需要取出之前不完整包中的数据和此包合并
            byte[] newPackage = new byte[acceptData.length + bytes.length];
            for (int i = 0; i < newPackage.length; i++) {
                if (i < acceptData.length) {
                    newPackage[i] = acceptData[i];
                } else {
                    newPackage[i] = bytes[i - acceptData.length];
                }
            }
            if (BleUtils.checkCRC(newPackage)) {
                acceptData = null;
                packages.add(newPackage);
                return packages;
            } else {
                if (isPackageHaveHead(bytes)) {
                    //接着检测此包中是否含有另外的包
                    byte[] nextPackage = null;
                    int nextPackageHeadIndex = 0;
                    int copyStart = 0;
                    // Each head byte found restarts the copy, so the split is at the last head
                    // byte; index 0 never holds one because head-led fragments returned earlier.
                    for (int i = 0; i < bytes.length; i++) {
                        if (BleUtils.isHeadPackage(bytes[i])) {
                            nextPackage = new byte[bytes.length - i];
                            nextPackageHeadIndex = i;
                            copyStart = i;
                        }
                        if (copyStart != 0) {
                            nextPackage[i - copyStart] = bytes[i];
                        }
                    }
                    if (BleUtils.checkCRC(nextPackage)) {
                        packages.add(nextPackage);
                    }

                    //处理列表中合并数据
                    byte[] last = new byte[acceptData.length + nextPackageHeadIndex];
                    for (int i = 0; i < last.length; i++) {
                        if (i < acceptData.length) {
                            last[i] = acceptData[i];
                        } else {
                            last[i] = bytes[i - acceptData.length];
                        }
                    }
                    // If the next package is complete it is added before this joined package; if
                    // it is incomplete it becomes the new pending buffer.
                    if (BleUtils.checkCRC(last)) {
                        packages.add(last);
                        newPackage = BleUtils.checkCRC(nextPackage) ? null : nextPackage;
                    }
                }
                // Keeps what is still incomplete for the next fragment: the joined bytes, or the
                // start of the next package once the pending one is complete.
                acceptData = newPackage;
            }
        }

        return packages;
    }


    private static boolean isPackageHaveHead(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if (BleUtils.isHeadPackage(data[i])) {
                return true;
            }
        }
        return false;
    }

}
