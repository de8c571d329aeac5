package com.lanberel.solase;

import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.net.BlueFiltration;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.laser.Laser;
import com.lanberel.solase.ui.activity.InputPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The frame rules the link rests on: the checksum, frames cut or joined across indications, and
 * which reply answers which request.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void theChecksumIsTheInvertedByteSum() {
        // 0xB6 + 0xC3 + 0xA1 = 0x21A, inverted low byte 0xE5.
        byte[] request = BluetoothCmd.getRequest((byte) 0xA1);
        assertArrayEquals(new byte[]{(byte) 0xB6, (byte) 0xC3, (byte) 0xA1, (byte) 0xE5}, request);
        assertTrue(BleUtils.checkCRC(request));
        request[2] = (byte) 0xA3;
        assertFalse(BleUtils.checkCRC(request));
    }

    @Test
    public void framesCutOrJoinedAcrossIndicationsReachTheAppWhole() {
        Host host = new Host();
        host.connect(InputPwdActivity.class);
        Laser laser = host.laser;
        byte[] base = Laser.frame(0xC6, 0xAA, 5, 0x57, 0x04, 0, 0, 0);  // base battery 11.11 V
        laser.indicate(Arrays.copyOf(base, 4));
        laser.indicate(Arrays.copyOfRange(base, 4, base.length));
        host.run(100);
        assertEquals(1111, DeviceStatus.getDevInfo().getBasebattery());
        // The rest of one frame and a whole second one in one indication: the screen change
        // answered (the heartbeat then carries page 0xE3) and the footswitch battery, 6.50 V.
        byte[] page = Laser.frame(0xC5, 0xD0, 'O', 'K', 0xE3, 0xFF);
        byte[] foot = Laser.frame(0xC6, 0xAC, 4, 0x8A, 0x02, 0, 0);
        byte[] joined = Arrays.copyOfRange(page, 4, page.length + foot.length);
        System.arraycopy(foot, 0, joined, page.length - 4, foot.length);
        laser.indicate(Arrays.copyOf(page, 4));
        laser.indicate(joined);
        host.run(1500);
        assertEquals(650, DeviceStatus.getDevInfo().getFsbattery());
        assertArrayEquals(BluetoothCmd.setheart((byte) 0xE3), laser.received.get(laser.received.size() - 1));
        // A frame cut in three, its last piece starting the next frame: base 12.00 V, footswitch 7.00 V.
        byte[] base12 = Laser.frame(0xC6, 0xAA, 5, 0xB0, 0x04, 0, 0, 0);
        byte[] foot7 = Laser.frame(0xC6, 0xAC, 4, 0xBC, 0x02, 0, 0);
        byte[] tail = Arrays.copyOfRange(base12, 6, base12.length + 3);
        System.arraycopy(foot7, 0, tail, base12.length - 6, 3);
        laser.indicate(Arrays.copyOf(base12, 3));
        laser.indicate(Arrays.copyOfRange(base12, 3, 6));
        laser.indicate(tail);
        laser.indicate(Arrays.copyOfRange(foot7, 3, foot7.length));
        host.run(100);
        assertEquals(1200, DeviceStatus.getDevInfo().getBasebattery());
        assertEquals(700, DeviceStatus.getDevInfo().getFsbattery());
    }

    @Test
    public void aReplyAnswersTheRequestOfItsKindAndCode() {
        BlueFiltration filtration = new BlueFiltration();
        byte[] calibrate = BluetoothCmd.setCalibratePower((byte) 2);
        assertTrue(filtration.dataFiltration(calibrate, new byte[]{-74, -59, 0x3C, 'O', 'K', -1, 2}));
        assertFalse(filtration.dataFiltration(calibrate, new byte[]{-74, -59, 0x38, 'O', 'K', -1, 2}));
        byte[] power = BluetoothCmd.getRequest((byte) 0xA1);
        assertTrue(filtration.dataFiltration(power, new byte[]{-74, -58, (byte) 0xA1, 4, 0, 0, 0, 0}));
        assertFalse(filtration.dataFiltration(power, new byte[]{-74, -58, (byte) 0xA3, 4, 0, 0, 0, 0}));
        assertFalse(filtration.dataFiltration(power, new byte[]{-74, -59, (byte) 0xA1, 'O', 'K', -1, -1}));
    }
}
