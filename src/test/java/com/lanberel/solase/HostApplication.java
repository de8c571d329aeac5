package com.lanberel.solase;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;
import com.lanberel.solase.base.BaseApplication;

/**
 * The host's part under Robolectric: Fresco's SoLoader cannot load native code on the JVM, so it is
 * put in test mode before the real BaseApplication starts, and Fresco is then set up again to keep
 * images in Java memory instead of its native memory. Named in robolectric.properties.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
