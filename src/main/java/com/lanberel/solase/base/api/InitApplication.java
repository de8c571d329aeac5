/*
 * Application base whose onCreate, after the framework's own setup, calls the subclass hooks in
 * the order initAfter, initData, then initBefore.
 */
package com.lanberel.solase.base.api;

import android.app.Application;

public abstract class InitApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initAfter();

        initData();

        initBefore();
    }

    public abstract void initBefore();

    public abstract void initData();

    public abstract void performance();

    public abstract void clearAppMemory();

    public abstract void exitApp();


    public abstract void initAfter();
}
