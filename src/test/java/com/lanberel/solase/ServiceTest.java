/*
 * Drives the app end to end under Robolectric through a shared Host. Each test calls menu() to
 * enter the service PIN and wait for the main menu, then opens one service screen. It checks what
 * the screen shows and what the laser side records: its values map, the frames it received, and
 * its calibration and fault counters. Every click is followed by host.run or host.runUntil before
 * its effect is asserted. text() and yes() read the top activity or the latest dialog, so they
 * must be called only after that screen or dialog has opened.
 */
package com.lanberel.solase;

import android.app.Application;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.orm.dao.LaserInfoDao;
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.ui.activity.CalibrateActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InfoActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.MainMenuActivity;
import com.lanberel.solase.ui.activity.MonitorActivity;
import com.lanberel.solase.ui.activity.PDActivity;
import com.lanberel.solase.ui.dialog.FaultDialog;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service menu (PIN 1903) and the laser's faults, through the laser stand-in: the monitor,
 * calibration, usage information and PD settings, and the fault dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Application context, used for string resources and for the SPUtils preferences the tests
     * check.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created fresh by menu(), so each test must call menu() before using it.
     */
    private Host host;

    /**
     * Connects on the PIN screen, enters the service PIN and allows up to 5 s for the main menu to
     * open.
     */
    private void menu() {
        host = new Host();
        host.connect(InputPwdActivity.class);
        host.pin("1903");
        host.runUntil(MainMenuActivity.class, 5000);
    }

    /**
     * Reads a view of the current top activity; the cast fails if the id is not a TextView on that
     * screen.
     */
    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /**
     * Clicks the given button in the most recent dialog, then allows 1 s for the resulting
     * exchange with the laser.
     */
    private void yes(int id) {
        host.click(ShadowDialog.getLatestDialog().findViewById(id));
        host.run(1000);
    }

    @Test
    public void monitorShowsTheLaserReadingsPollsThemWhileFiringAndStepsAimPowerAndVolume() {
        menu();
        host.click(R.id.monitorTv);
        host.runUntil(MonitorActivity.class, 3000);
        // These are the laser's initial readings as the monitor renders them, so a change in their
        // decimal places breaks this check.
        assertTrue(host.texts().containsAll(asList("2048", "12.34", "25.5", "30.0", "12.4", "1500", "2.5", "22.0", "8.0")));
        host.laser.firing();
        // While firing, the monitor keeps re-reading 0xA9, so a new value set on the laser side
        // shows in monitorPdTv within the 2 s run.
        host.laser.values.put(0xA9, 1999);
        host.run(2000);
        assertEquals("1999", text(R.id.monitorPdTv));
        host.laser.stopped();
        host.run(300);
        // The arrows choose which reading + and − step: left for aim, up for power, right for
        // volume. One + step from the aim reading gives 4, which is written to 0xA3 and shown.
        host.click(R.id.monitorLeftIv);
        host.click(R.id.addIv);
        host.run(1000);
        assertEquals(4, (int) host.laser.values.get(0xA3));
        assertEquals("4", text(R.id.aimingTv));
        // A version-2 base is limited to 7 W: a higher reading shows the limit.
        host.laser.values.put(0xA1, 900);
        host.click(R.id.monitorUpIv);
        host.click(R.id.subtractionIv);
        host.run(1000);
        assertEquals("7.0", text(R.id.powerTv));
        host.click(R.id.monitorRightIv);
        host.click(R.id.subtractionIv);
        host.run(1000);
        // One − step from the volume reading leaves 1 at 0xA5 and on screen.
        assertEquals(1, (int) host.laser.values.get(0xA5));
        assertEquals("1", text(R.id.volumeTv));
        // Back tells the laser (D3); its page report closes the screen.
        host.click(R.id.left);
        host.runUntil(MainMenuActivity.class, 3000);
    }

    @Test
    public void theMonitorLeftWithBackWhileTheLaserFiresPollsNoMore() {
        menu();
        host.click(R.id.monitorTv);
        host.runUntil(MonitorActivity.class, 3000);
        host.laser.firing();
        host.run(500);
        // Back is pressed while the laser is still firing, the case in which polling must end with
        // the screen.
        host.top().onBackPressed();
        host.runUntil(MainMenuActivity.class, 3000);
        // After the main menu returns, 1.5 s lets requests already under way go out before the
        // baseline count is taken, so only frames sent later are checked.
        host.run(1500);
        int sent = host.laser.received.size();
        host.run(3000);
        // A frame with 0xC3 and 0xA9 in its second and third bytes is the request the monitor
        // repeats while firing; none may appear after the baseline.
        assertFalse(host.laser.received.subList(sent, host.laser.received.size()).stream()
                .anyMatch(f -> f[1] == (byte) 0xC3 && f[2] == (byte) 0xA9));
        host.laser.stopped();
    }

    @Test
    public void calibrationSendsEachLevelOfAVersion2BaseAndSavesItThenTheMenuGoesHome() {
        menu();
        host.click(R.id.calibrationTv);
        host.runUntil(CalibrateActivity.class, 3000);
        // Opening calibration moves the laser to its first level without any click.
        host.runUntil(() -> host.laser.calibration == 1, 3000);
        assertEquals("1", text(R.id.numberTv));
        host.click(R.id.nextTv);
        // Next asks for confirmation; textview4 confirms, after which level 1 is stored on the
        // laser as 100 and the laser moves to level 2.
        yes(R.id.textview4);
        host.runUntil(() -> host.laser.calibration == 2, 3000);
        assertEquals(100, (int) host.laser.calibrated.get(1));
        // Saving a level also stores a non-empty calibrate_time preference.
        assertNotEquals("", SPUtils.get(app, "calibrate_time", ""));
        // The shown number and the laser's level differ here: 3 is on screen while the laser stays
        // at level 2.
        assertEquals("3", text(R.id.numberTv));
        assertEquals(2, host.laser.calibration);
        host.top().onBackPressed();
        host.run(1500);
        host.click(R.id.menuTv);
        host.runUntil(HomeActivity.class, 2000);
    }

    @Test
    public void aFaultFrameOpensTheFaultDialogWithItsTextAndClearReachesTheLaser() {
        menu();
        // This fault code is the one the app shows as the laser-cold fault together with its
        // explanation.
        host.laser.fault(0x80000);
        host.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FaultDialog && dialog.isShowing());
        assertTrue(host.texts().containsAll(asList(app.getString(R.string.fault_laser_cold),
                app.getString(R.string.fault_laser_cold_context))));
        // Clear reaches the laser, which drops its fault count to 0. It also closes the dialog and
        // empties BleManager's shared errorList.
        host.click(dialog.findViewById(R.id.clearTv));
        host.run(500);
        assertEquals(0, host.laser.faults);
        assertFalse(dialog.isShowing());
        assertTrue(BleManager.getInstance().errorList.isEmpty());
    }

    @Test
    public void infoListsTheUsageRowsWithTheirTotalAndPdSetsTheLevelAndResets() {
        menu();
        // Rows as the treatment screen writes them when a firing ends (date, milliseconds).
        LaserInfoDao dao = ((BaseActivity) host.top()).getDaoSession().getLaserInfoDao();
        dao.insert(new LaserInfo("2024/05/01", 2500L));
        dao.insert(new LaserInfo("2024/05/02", 61000L));
        host.click(R.id.infoTv);
        host.runUntil(InfoActivity.class, 1000);
        // The total is 2500 + 61000 = 63500 ms, shown as 00:01:03. Each row is cut to whole
        // seconds, so 2500 ms shows 00:00:02 and 61000 ms shows 00:01:01.
        assertEquals("00:01:03", text(R.id.totalTimeLaserTv));
        assertTrue(host.texts().containsAll(asList("2024/05/01", "00:00:02", "2024/05/02", "00:01:01")));
        // The right button of the info screen opens the PD settings.
        host.click(R.id.right);
        host.runUntil(PDActivity.class, 1000);
        SeekBar bar = host.top().findViewById(R.id.seekBar);
        // The bar reaches 1 once the laser's level has been read in, so the change below starts
        // from a known position.
        host.runUntil(() -> bar.getProgress() == 1, 3000);
        bar.setProgress(2);
        // Progress 2, applied on release, reaches the laser as 3: the bar sits one below the
        // laser's level.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        host.runUntil(() -> host.laser.values.get(0xA4) == 3, 3000);
        host.click(R.id.resetSetTv);
        // textview3 confirms the reset. A frame with 0xC2 and 0x4C in its second and third bytes
        // goes to the laser, and the app returns to the PIN screen.
        yes(R.id.textview3);
        assertTrue(host.laser.received.stream().anyMatch(f -> f[1] == (byte) 0xC2 && f[2] == 0x4C));
        host.runUntil(InputPwdActivity.class, 1000);
    }
}
