/*
 * Keeps one SoundPool shared across the app. soundinit creates it and loads the raw sound once.
 * soundPlay expects soundinit to have run already, and plays sound ID 1 once at full volume and
 * normal rate.
 */
package com.lanberel.solase.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lanberel.solase.R;

public class AudioUtils {

    public static SoundPool soundPool;

    public static void soundinit(Context context) {

        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM,5);
            soundPool.load(context, R.raw.music2, 1);
        }

    }

    public static void soundPlay() {
        soundPool.play(1,1,1,0, 0,1);
    }

    public static void clickAudio() {
    }
}
