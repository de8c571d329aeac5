/*
 * Robolectric tests of the preference store and of formatting helpers the screens use. SPUtils
 * should give back a stored String, boolean, int and byte, and SolaseUtils should report the
 * stored version byte as text. Utils should format a millisecond duration as hours, minutes and
 * seconds, and round a device temperature to two decimals.
 */
package com.lanberel.solase.utils;

import android.content.Context;

import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void preferencesReturnEachStoredTypeAsTheCallersReadIt() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "userId", "u1");
        SPUtils.put(context, "once_come", true);
        SPUtils.put(context, "db_version", 2);
        // SelectAccountPresenter stores the device's version byte; CalibrateActivity compares it with "2".
        SPUtils.put(context, "serverVersion", (byte) 2);
        assertEquals("u1", SPUtils.get(context, "userId", ""));
        assertEquals(true, SPUtils.get(context, "once_come", false));
        assertEquals(2, SPUtils.get(context, "db_version", 0));
        // The byte 2 stored under serverVersion is expected back from getDeviceVersion as the
        // String "2".
        assertEquals("2", SolaseUtils.getDeviceVersion());
    }

    /**
     * 3725000 ms is 3725 s, which is 1 h 2 min 5 s, giving "01:02:05". A reading of 12503 is
     * 125.03 minus the 100 offset, about 25.03 in float, and getFloatDecimal is expected to give
     * 25.03.
     */
    @Test
    public void timesAndReadingsAsTheScreensShowThem() {
        // InfoActivity: the summed laser time in milliseconds.
        assertEquals("01:02:05", Utils.getTime(3725000));
        // BleDeviceStatus: a temperature in hundredths with a +100 offset.
        assertEquals("25.03", String.valueOf(Utils.getFloatDecimal(12503 / 100f - 100)));
    }
}
