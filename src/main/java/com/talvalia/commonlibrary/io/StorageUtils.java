package com.talvalia.commonlibrary.io;

import android.os.Environment;

public class StorageUtils {

    /**
     * The root of the shared external storage, e.g. /storage/emulated/0, without a trailing slash.
     */
    public static String getNormalSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
