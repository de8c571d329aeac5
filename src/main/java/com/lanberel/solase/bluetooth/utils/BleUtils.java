/*
 * Provides the byte-level helpers for the BLE protocol: building and checking the one-byte
 * checksum, recognising the head byte, and packing ints little-endian. checkCRC and getByte both
 * rely on deviceCRC, so packages built with getByte pass checkCRC on the other side unless they
 * contain the escape byte.
 */
package com.lanberel.solase.bluetooth.utils;

import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.orhanobut.logger.Logger;

import java.nio.ByteBuffer;

public class BleUtils {
    /**
     * 校验CRC
     *
     * @param crc 要校验的数据
     * @return 返回CRC校验结果
     */
    public static boolean checkCRC(byte[] crc) {
        // Null input and arrays shorter than 3 bytes are always treated as incomplete.
        if (crc == null || crc.length < 3) {
            return false;
        }
        boolean hasSpecialByte = false;

        for (int i = 0; i < crc.length; i++) {
            if (crc[i] == BluetoothConstant.PACKAGEH_ESCAPE) {
                hasSpecialByte = true;
                break;
            }
        }
        // Any occurrence of the escape byte makes the package count as valid without computing the
        // checksum.
        if (hasSpecialByte) return hasSpecialByte;


        byte[] crcResult = new byte[crc.length - 1];

        // The buffer copies all bytes, then reading crc.length - 1 of them leaves out the trailing
        // checksum byte.
        ByteBuffer crcBuffer = ByteBuffer.allocate(crc.length + 1);
        crcBuffer.put(crc);
        crcBuffer.flip();
        crcBuffer.get(crcResult);
        byte deviceCrc = deviceCRC(crcResult);
        if (crc[crc.length - 1] != deviceCrc) {
            Logger.e("CRC 校验失败");
            return false;
        }
        return true;
    }


    /**
     * 解析包头
     * @param head 0xB6
     * @return 是否为包头
     */
    public static boolean isHeadPackage(int head) {
        // A byte 0xB6 widens to the sign-extended int 0xffffffb6, so callers must pass the raw
        // byte; the int value 0xB6 (182) does not match.
        return head == 0xffffffb6;
    }


    /**
     * 校验crc[1字节和校验、取反]
     *
     * @param buffer 要校验的数据
     * @return 校验后的结果
     */
    public static byte deviceCRC(byte[] buffer) {
        // Sums signed bytes: for {-1} the sum is 0xffffffff, XOR 0xff gives 0xffffff00, cast to 0;
        // for {1,2} the sum 3 gives 0xfc.
        int result = 0;
        for (byte b : buffer) {
            result += b;
        }
        int crc = result ^ 0x000000ff;
        // The escape value is never emitted as a checksum; 0x7c is sent in its place.
        return (byte) (crc == BluetoothConstant.PACKAGEH_ESCAPE ? 0x7c : crc);
    }

    /**
     * Expects a buffer still in write mode and needs one spare byte of capacity for the appended
     * checksum.
     */
    public static byte[] getByte(ByteBuffer bytes) {
        bytes.flip();
        byte[] tmp = new byte[bytes.limit()];
        bytes.get(tmp);

        bytes.clear();
        bytes.put(tmp);
        bytes.put(deviceCRC(tmp));
        bytes.flip();
        tmp = new byte[bytes.limit()];
        bytes.get(tmp);
        return tmp;
    }

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];

        // Little-endian: 0x01020304 becomes {04,03,02,01}.
        bytes[3] = (byte) ((value >> 24) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[0] = (byte) (value & 0xFF);

        return bytes;
    }

    /**
     * Inverse of intToBytes, returned as float, so magnitudes beyond 2^24 can round; any length
     * other than 4 yields 0.
     */
    public static float getValueShift(byte[] bytes) {
        if (bytes.length != 4) return 0;
        return (bytes[0] & 0xFF)
                | ((bytes[1] & 0xFF) << 8)
                | ((bytes[2] & 0xFF) << 16)
                | ((bytes[3] & 0xFF) << 24);
    }

}
