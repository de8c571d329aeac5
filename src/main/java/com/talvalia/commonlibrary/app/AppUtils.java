package com.talvalia.commonlibrary.app;

import android.app.Application;

/**
 * Holds the application for the library's utilities that need a context.
 */
public class AppUtils {

    private static Application application;

    /**
     * Must run before any utility that reads the application, e.g. in Application.onCreate.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
