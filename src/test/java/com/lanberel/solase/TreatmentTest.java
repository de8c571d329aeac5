package com.lanberel.solase;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.activity.AddParameterActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.PatientListActivity;
import com.lanberel.solase.ui.activity.PresetActivity;
import com.lanberel.solase.ui.dialog.HelpDialog;
import com.lanberel.solase.ui.dialog.HelpLaserDialog;
import com.lanberel.solase.utils.AudioUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treatment screen from the app's start: its settings through the laser stand-in, ready, firing
 * and stopped, the stepping and power rules, presets and the save sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the ring where a user would: left duration, top power, right interval, bottom tip. */
    private void ring(int x, int y) {
        ViewGroup ring = (ViewGroup) host.top().findViewById(R.id.yuanLeft).getParent();
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        host.run(100);
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private void shows(String... texts) {
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of(texts)));
    }

    private Preset sent() {
        return new Gson().fromJson((String) SPUtils.get(app, "operation_data", ""), Preset.class);
    }

    /** The user leaves the app: its screens close, and with them their bus subscriptions. */
    @After
    public void close() {
        while (host.top() != null) {
            host.top().finish();
            host.run(50);
        }
    }

    @Test
    public void theSettingsOnTheScreenFireTheLaserForTheSetTime() {
        HomeActivity home = host.home();
        ring(110, 205);
        host.click(R.id.addIv);
        ring(15, 110);
        host.click(R.id.addIv);
        ring(110, 15);
        host.click(R.id.addIv);
        host.click(R.id.addIv);
        host.click(R.id.timeEt);
        ((EditText) home.findViewById(R.id.timeEt)).append("1");
        // The base and the footswitch are read every 5 s.
        host.laser.values.put(0xAC, 600);
        host.laser.values.put(0xAA, 1200);
        host.laser.charging = true;
        host.run(5000);
        shows("Low battery", "Charging", "Whitening", "2", "5.2");

        host.click(R.id.readyTv);
        // Mode, power (W x 10), the tip's power and size values, duration and interval (us).
        int[] sent = {50, 52, 100, 600, 2000, 4000};
        for (int i = 0; i < sent.length; i++) assertEquals(sent[i], host.laser.setting(i));
        assertEquals(10, sent().getTime());
        Dialog ready = ShadowDialog.getLatestDialog();
        shows("Average power", "1.7w", "Whitening");
        host.click(ready.findViewById(R.id.tipInitationIv));
        host.run(300);
        assertTrue(host.laser.tipInitiation);
        host.click(ready.findViewById(R.id.helpIv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpLaserDialog);
        ShadowDialog.getLatestDialog().dismiss();
        host.click(ready.findViewById(R.id.sureTv));
        // The laser takes the page OK asked for (told in the next heartbeat), then reports ready.
        host.run(1500);
        host.laser.ready();
        host.run(500);
        assertFalse(ready.isShowing());
        assertEquals("Standby", text(R.id.readyTv));
        host.click(R.id.patients);
        host.laser.firing();
        host.run(500);
        // Firing: the tab bar hides, page 0 is forced and the set time counts down.
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.homeBottomLl).getVisibility());
        assertEquals("Stop", text(R.id.readyTv));
        float left = Float.parseFloat(text(R.id.timeEt));
        assertTrue(left > 0 && left < 1);
        // At the set time the app sends stop (0x32), the laser stops and the usage is written.
        host.run(1000);
        assertEquals(4, host.laser.laser);
        assertEquals("Ready", text(R.id.readyTv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeBottomLl).getVisibility());
        List<LaserInfo> rows = DBManager.getInstance().getDaoSession().getLaserInfoDao().loadAll();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getTimeLong() >= 1000 && rows.get(0).getTimeLong() < 2000);

        // Stop ends a firing at once.
        host.click(R.id.readyTv);
        host.laser.ready();
        host.laser.firing();
        host.run(300);
        host.click(R.id.readyTv);
        host.run(300);
        assertEquals(4, host.laser.laser);
        assertEquals(2, DBManager.getInstance().getDaoSession().getLaserInfoDao().loadAll().size());
    }

    @Test
    public void stepsStopAtTheirLimitsAndPowerAboveTheLimitIsHeldBack() {
        HomeActivity home = host.home();
        host.click(R.id.questionIv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // A page change hides the keyboard the time field opened.
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Application.INPUT_METHOD_SERVICE);
        host.click(R.id.timeEt);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        host.click(R.id.training);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        host.click(R.id.operation);

        // Holding + repeats the step with the click sound, up to the laser's maximum (12 W here).
        shadowOf(AudioUtils.soundPool).clearPlayed();
        View add = home.findViewById(R.id.addIv);
        add.performLongClick();
        host.run(4000);
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("12.0", text(R.id.powerTv2));
        assertTrue(shadowOf(AudioUtils.soundPool).wasResourcePlayed(R.raw.music2));
        // Holding − stops too when a scroll takes the touch over (a cancel, not an up).
        View subtract = home.findViewById(R.id.subtractionIv);
        subtract.performLongClick();
        host.run(200);
        subtract.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        String power = text(R.id.powerTv2);
        host.run(500);
        assertEquals(power, text(R.id.powerTv2));
        // The tip wraps round from the first to the last.
        ring(110, 205);
        for (int i = 0; i < 3; i++) host.click(R.id.subtractionIv);
        assertEquals("Min", text(R.id.tipTv1));

        // Above the limit (7 W) CW is capped, and in pulse the duration may not exceed the interval.
        ring(110, 110);
        shows("CW", "7.0");
        ring(110, 110);
        ring(15, 110);
        for (int i = 0; i < 5; i++) host.click(R.id.addIv);
        assertEquals("6", text(R.id.durationTv2));
        ring(110, 15);
        host.click(R.id.addIv);
        shows("4", "7.0", "Don't show again");
        assertEquals("4", text(R.id.durationTv2));
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview5));
        assertEquals(true, SPUtils.get(app, "excess_power", false));

        // With the energy setting the time is typed in joules and stays so: 5 J at 3.5 W is 1.4 s.
        SPUtils.put(app, "energy", true);
        ring(110, 205);
        host.click(R.id.addIv);
        assertEquals("J", text(R.id.timeTv));
        host.click(R.id.timeEt);
        ((EditText) home.findViewById(R.id.timeEt)).append("5");
        host.click(R.id.addIv);
        assertEquals("5", text(R.id.timeEt));
        host.click(R.id.readyTv);
        assertEquals(14, sent().getTime());
    }

    /** Leaving the treatment screen ends its 5 s battery reads from the laser. */
    @Test
    public void leavingTheHomeScreenEndsItsBatteryReads() {
        HomeActivity home = host.home();
        // The screen's first requests have gone out before the user leaves.
        host.run(1000);
        home.onBackPressed();
        host.run(100);
        int before = host.laser.received.size();
        host.run(6000);
        for (byte[] frame : host.laser.received.subList(before, host.laser.received.size())) {
            assertFalse(frame[1] == (byte) 0xC3 && frame[2] == (byte) 0xAA);
        }
    }

    @Test
    public void presetsFillTheScreenAndSavedSettingsAreListed() {
        host.home();
        host.click(R.id.presetTv);
        host.runUntil(PresetActivity.class, 1000);
        // Surgery's third preset, hemostasis: CW at 1.5 W.
        host.clickItem(R.id.listView1, 3);
        host.runUntil(HomeActivity.class, 1000);
        shows("Hemostasis", "CW", "1.5");

        host.click(R.id.saveIv);
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview1));
        ((EditText) host.runUntil(AddParameterActivity.class, 1000).findViewById(R.id.nameEt)).setText("Mine");
        host.click(R.id.right);
        host.runUntil(HomeActivity.class, 1000);
        host.click(R.id.presetTv);
        host.click(R.id.customTv);
        shows("Mine");
        host.click(((ViewGroup) host.top().findViewById(R.id.recyclerView)).getChildAt(0));
        host.runUntil(HomeActivity.class, 1000);
        shows("Mine", "CW", "1.5");

        // The patient entries of the save sheet open the patients' screens with the settings.
        host.click(R.id.saveIv);
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview2));
        assertTrue(host.runUntil(PatientListActivity.class, 1000).getIntent().getSerializableExtra("data") instanceof Preset);
    }

    @Test
    public void pulseMathsStepsAndPowerLimits() {
        // 1 ms pulses 4 ms apart are 200 Hz, and back.
        assertEquals(200, SolaseUtils.getFrequency(1000, 4000));
        assertEquals(4000f, SolaseUtils.getConversionInterval(200, 1000), 0);
        // Average power in W from power in W x 10, by duty cycle or by frequency; energy in J.
        assertEquals(1.7f, SolaseUtils.getAvg(52, 2000, 4000), 0);
        assertEquals(1.0f, SolaseUtils.getAvgFrequency(100, 100, 1000), 0);
        assertEquals(7f, SolaseUtils.getEnergy(3.5f, 20), 0.001);
        // A pulse and its interval fit when neither is over ten times the other, within 1 s.
        assertTrue(SolaseUtils.isRange(100, 1000));
        assertFalse(SolaseUtils.isRange(100, 1001));
        assertFalse(SolaseUtils.isRange(1001, 100));
        assertFalse(SolaseUtils.isRange(900000, 200000));
        // A duration step that breaks the fit moves the interval the same way until it fits.
        int[] steps = SolaseUtils.durationInterval;
        int at4ms = SolaseUtils.getCurrPositionInt(steps, 4000);
        assertEquals(5000, steps[SolaseUtils.forRangePosition(steps, at4ms, 50000, UIConstant.RANGE_INTERVAL, true)]);
        assertEquals(100, steps[SolaseUtils.forRangePosition(steps, at4ms, 10, UIConstant.RANGE_INTERVAL, false)]);
        // The laser's version sets the maximum and the limit: 16 W and 10 W, or 12 W and 7 W for "2".
        SolaseUtils.setDeviceVersion("1.0");
        assertEquals(160, SolaseUtils.POWER_MAX_CURR);
        assertEquals(100, SolaseUtils.POWER_LIMIT_CURR);
        SolaseUtils.setDeviceVersion("2");
        assertEquals(120, SolaseUtils.POWER_MAX_CURR);
        assertEquals(70, SolaseUtils.POWER_LIMIT_CURR);
    }
}
