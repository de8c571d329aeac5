/*
 * Reads one frame of a video as a thumbnail through MediaMetadataRetriever, using the application
 * context to resolve the Uri.
 */
package com.lanberel.solase.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.lanberel.solase.base.BaseApplication;

import java.io.IOException;

public class VideoUtils {

    /**
     * 获取视频缩略图: the first frame of the video, or null when it cannot be read.
     */
    public static Bitmap getThumbnail(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A Uri that cannot be opened throws a RuntimeException here, caught below and turned
            // into null.
            retriever.setDataSource(BaseApplication.application, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Runs on the success and failure paths alike, so the retriever is let go either
                // way.
                retriever.release();
            } catch (IOException e) {
            }
        }
    }
}
