package com.lanberel.solase;

import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.lanberel.solase.base.BaseApplication;

/**
 * The host's part under Robolectric: Fresco's SoLoader cannot load native code on the JVM, so it is
 * put in test mode before the real BaseApplication starts; Fresco is then started again to keep
 * the image bytes it loads in Java memory, not native memory, and to decode them with a plain
 * BitmapFactory call (Robolectric's does not decode into the bitmap Fresco offers for reuse).
 * Named in robolectric.properties.
 */
public class HostApplication extends BaseApplication {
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
}
