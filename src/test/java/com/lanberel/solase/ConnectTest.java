package com.lanberel.solase;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lanberel.solase.laser.Laser;
import com.lanberel.solase.ui.activity.BleListActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.ui.dialog.LoadingDialog;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The link to the laser, from the app's start: scanning, the device list, connecting, the heartbeat,
 * and a lost link.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void connectsToThePickedLaserAndMovesOnToThePinScreen() {
        Host host = new Host();
        Laser laser = Laser.attach();
        host.start();
        host.run(1000);
        // A later start checks Bluetooth (off: the user lets it be switched on), asks for the
        // location permission, scans from SelectAccountActivity and lists what it finds.
        BluetoothAdapter.getDefaultAdapter().disable();
        host.start();
        host.runUntil(BleListActivity.class, 5000);
        assertTrue(host.texts().contains(Laser.NAME));
        host.clickItem(R.id.listView, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        host.runUntil(InputPwdActivity.class, 5000);
        host.run(1500);
        assertTrue(laser.indicating);
        assertTrue(laser.heartbeats > 0);
        assertEquals(Laser.ADDRESS, SPUtils.get(RuntimeEnvironment.getApplication(), "device_laser_mac", ""));
    }

    @Test
    public void aFailedConnectionClosesTheWaitingDialogSoTheListCanBeUsedAgain() {
        Host host = new Host();
        Laser.attach();
        host.start();
        host.run(1000);
        host.start();
        host.runUntil(BleListActivity.class, 5000);
        // The laser is switched off as it is tapped: each attempt to connect fails.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Laser.ADDRESS);
        shadowOf(device).setGattConnectionInterceptor(gatt -> new Handler(Looper.getMainLooper())
                .post(() -> shadowOf(device).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED)));
        host.clickItem(R.id.listView, 0);
        host.run(1000);
        assertTrue(host.top() instanceof BleListActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withLocationOffTheLocationSettingsOpenAndTheScanFollowsOnReturn() {
        Host host = new Host();
        Laser.attach();
        host.start();
        host.run(1000);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        host.start();
        host.run(2000);
        Activity select = host.top();
        assertTrue(select instanceof SelectAccountActivity);
        ShadowActivity.IntentForResult settings = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The user switches location on there and comes back (the settings screen sets no result).
        shadowOf(location).setLocationEnabled(true);
        shadowOf(select).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        host.runUntil(BleListActivity.class, 5000);
        assertTrue(host.texts().contains(Laser.NAME));
    }

    @Test
    public void aLostLinkShowsTheDisconnectDialogAndTheNextStartConnectsByItself() {
        Host host = new Host();
        host.connect(InputPwdActivity.class);
        host.laser.drop();
        // Long enough for the scan the connection started to run its 3 s.
        host.run(3000);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(host.texts().contains(app.getString(R.string.dialog_device_dis_connect)));
        // The laser was picked with "connect automatically" on, so no list is shown this time.
        List<Activity> opened = new ArrayList<>();
        host.listener = opened::add;
        host.start();
        host.runUntil(InputPwdActivity.class, 5000);
        for (Activity activity : opened) assertFalse(activity instanceof BleListActivity);
    }
}
