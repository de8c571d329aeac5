/*
 * Tells whether the device can report a location through GPS or the network, and opens the system
 * location settings for the user to switch it on, with the answer going to the activity's
 * onActivityResult.
 */
package com.lanberel.solase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

    /**
     * 定位服务是否打开 (GPS or network)
     */
    public static boolean isOpenLocService(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location enabled still counts
        // as on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the system location settings; the result comes back with requestCode.
     */
    public static void gotoLocServiceSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
