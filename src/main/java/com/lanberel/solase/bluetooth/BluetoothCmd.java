/*
 * Builds outgoing BLE packets. Each builder fills a fresh 20-byte ByteBuffer with PACKAGEH_HEADER,
 * a packet-type byte from BluetoothConstant, and then a command code and its payload, and returns
 * what BleUtils.getByte makes of the filled buffer. Fixed-size commands pad their parameters to
 * four bytes with PACKAGEH_NULL, so most C_COMMAND packets carry seven written bytes. Heartbeat
 * and request packets carry three, while login and operation packets vary in length. The methods
 * are static and share no state, so call order does not matter.
 */
package com.lanberel.solase.bluetooth;

import com.lanberel.solase.bluetooth.utils.BleUtils;

import java.nio.ByteBuffer;

public class BluetoothCmd {

    /**
     * Three bytes are written: header, C_HANDSHAKING and the value, with no padding after them.
     */
    public static byte[] setheart(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_HANDSHAKING);
        buffer.put(value);
        return BleUtils.getByte(buffer);
    }

    /**
     * Writes header, C_REQUEST and one item code such as C_REQUEST_POWER, with no padding.
     */
    public static byte[] getRequest(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_REQUEST);
        buffer.put(value);
        return BleUtils.getByte(buffer);
    }

    /**
     * value is a SCREEN_ id; the packet is header, C_COMMAND, C_COMMAND_CHANGESCREEN, value and
     * three fillers, seven bytes in all.
     */
    public static byte[] screenActivity(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_CHANGESCREEN);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * For command codes that take no parameter, all four parameter slots hold PACKAGEH_NULL. A
     * call with one byte argument binds here rather than to the varargs overload, because Java
     * tries non-varargs methods first.
     */
    public static byte[] cmd(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * With args {5}, paramIndex is 4 - 1 = 3, so three fillers follow and the packet is seven
     * bytes. With more than four args, paramIndex is negative, so all args are written and no
     * padding is added. More than seventeen args exceed the 20 bytes left after the three header
     * bytes and throw BufferOverflowException.
     */
    public static byte[] cmd(byte command, byte... args)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(command);
        // 参数不足4个字节时用填充字符补齐
        int paramIndex = 4 - args.length;
        if(args.length >0) {
            for (int i = 0; i < args.length; i++) {
                buffer.put(args[i]);
            }
        }
        if(paramIndex >0)
        {
            for (int i = 0; i < paramIndex; i++) {
                buffer.put(BluetoothConstant.PACKAGEH_NULL);
            }
        }
        return BleUtils.getByte(buffer);
    }
    //登陆
    public static byte[] getLogin(String value)
    {
        // Each char is narrowed to its low 8 bits, so the digit string "1234" becomes 0x31 0x32
        // 0x33 0x34. No padding is added, a string longer than 17 chars overflows the buffer, and
        // a null value throws NullPointerException.
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_LOGIN);
        for (int i = 0; i < value.length(); i++) {
            buffer.put((byte)value.charAt(i));
        }
        return BleUtils.getByte(buffer);
    }
    //设置操作参数，多字节数值按低位在前写入
    public static byte[] setOperation(int Mode, int Timer, int Interval,
                                      int TipSize, int PowerSetting, int LastTemp)
    {
        // The parameter block after the length byte is Mode 1 + Timer 1 + Interval 2 + TipSize 2 +
        // PowerSetting 4 + LastTemp 4 = 14 bytes, so the whole packet is 18 bytes. Changing a
        // field width means changing the length byte too.
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND_EX);
        buffer.put(BluetoothConstant.C_COMMAND_READYOPERATE);

        buffer.put((byte)14);   //数据长度

        // Mode and Timer keep only their low 8 bits, so 300 would be sent as 0x2C.
        buffer.put((byte)Mode);
        buffer.put((byte)Timer);
        // Multi-byte values go low byte first: Interval 300 (0x012C) is written as 0x2C and then
        // 0x01.
        buffer.put((byte)Interval);
        buffer.put((byte)(Interval >>8));
        buffer.put((byte)TipSize);
        buffer.put((byte)(TipSize>>8));
        buffer.put((byte)PowerSetting);
        buffer.put((byte)(PowerSetting>>8));
        // >> is an arithmetic shift, so a negative value writes its two's-complement bytes, with
        // 0xFF in the upper positions.
        buffer.put((byte)(PowerSetting>>16));
        buffer.put((byte)(PowerSetting>>24));

        buffer.put((byte)LastTemp);
        buffer.put((byte)(LastTemp>>8));
        buffer.put((byte)(LastTemp>>16));
        buffer.put((byte)(LastTemp>>24));

        return BleUtils.getByte(buffer);
    }

    /**
     * Same seven-byte layout as screenActivity, with C_COMMAND_VOLUMESAVE as the code and value in
     * the first parameter slot.
     */
    public static byte[] setVolumeCmd(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_VOLUMESAVE);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * Same layout as setVolumeCmd, with the code C_COMMAND_AIMBEAMSAVE.
     */
    public static byte[] setAimCmd(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_AIMBEAMSAVE);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * value takes the command-code slot rather than a parameter slot, so the bytes equal those of
     * cmd(value).
     */
    public static byte[] setPower(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * Header, C_COMMAND, C_COMMAND_CALIBRATIONPOWER, value and three fillers.
     */
    public static byte[] setCalibratePower(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_CALIBRATIONPOWER);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

    /**
     * Header, C_COMMAND, C_COMMAND_CALIBRATIONSAVE, value and three fillers.
     */
    public static byte[] setCalibrateSave(byte value)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put(BluetoothConstant.PACKAGEH_HEADER);
        buffer.put(BluetoothConstant.C_COMMAND);
        buffer.put(BluetoothConstant.C_COMMAND_CALIBRATIONSAVE);
        buffer.put(value);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        buffer.put(BluetoothConstant.PACKAGEH_NULL);
        return BleUtils.getByte(buffer);
    }

}
