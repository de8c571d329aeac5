package com.lanberel.solase;

import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.bluetooth.BluetoothWork;
import com.lanberel.solase.bluetooth.fast.FastQueue;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The host's part under Robolectric: Fresco's SoLoader cannot load native code on the JVM, so it is
 * put in test mode before the real BaseApplication starts; Fresco is then started again to keep
 * the image bytes it loads in Java memory, not native memory, and to decode them with a plain
 * BitmapFactory call (Robolectric's does not decode into the bitmap Fresco offers for reuse).
 * A test's end is the process's: the app's own threads stop with it (Robolectric keeps them to the
 * next test, and a heartbeat sent once the app is gone crashes the JVM through Bugly's handler).
 * Named in robolectric.properties.
 */
public class HostApplication extends BaseApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(image.getInputStream()), SimpleBitmapReleaser.getInstance(), quality, 0))
                .build());
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        BluetoothWork.getInstance().stop();
        FastQueue.getInstance().stop();
    }
}
