package com.lanberel.solase;

import com.facebook.soloader.SoLoader;
import com.lanberel.solase.base.BaseApplication;

/**
 * The host's part under Robolectric: Fresco's SoLoader cannot load native code on the JVM, so it is
 * put in test mode before the real BaseApplication starts. Named in robolectric.properties.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
