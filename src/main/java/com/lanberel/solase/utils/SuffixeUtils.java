/*
 * Classifies a file path as a photo, music or video by the text after its last dot. Each check
 * returns false for a null or empty path.
 */
package com.lanberel.solase.utils;

import android.text.TextUtils;

public class SuffixeUtils {

    private static String[] photos = new String[]{"jpg"};

    private static String[] musics = new String[]{"mp3"};

    private static String[] videos = new String[]{"mp4", "3gp", "mpg", "avi", "wmv", "flv", "swf"};

    public static boolean isVideo(String path) {
        boolean isVideo = false;
        if (TextUtils.isEmpty(path)) {
            return isVideo;
        }
        // Without a dot, lastIndexOf gives -1 and the whole path becomes the suffix. The match
        // uses contains and is case-sensitive: "a.flv2" counts as video, but "clip.MP4" does not.
        String suffixe = path.substring(path.lastIndexOf(".") + 1, path.length());
        for (String string : videos) {
            if (suffixe.contains(string)) {
                isVideo = true;
                break;
            }
        }
        return isVideo;
    }


    public static boolean isMusic(String path) {
        boolean isAudio = false;
        if (TextUtils.isEmpty(path)) {
            return isAudio;
        }
        // Only mp3 is listed, so "song.wav" gives "wav" and returns false.
        String suffixe = path.substring(path.lastIndexOf(".") + 1, path.length());
        for (String string : musics) {
            if (suffixe.contains(string)) {
                isAudio = true;
                break;
            }
        }
        return isAudio;
    }

    public static boolean isPhoto(String path) {
        boolean isPhoto = false;
        if (TextUtils.isEmpty(path)) {
            return isPhoto;
        }
        // "a.jpeg" gives "jpeg", which does not contain "jpg", so it returns false.
        String suffixe = path.substring(path.lastIndexOf(".") + 1, path.length());
        for (String string : photos) {
            if (suffixe.contains(string)) {
                isPhoto = true;
                break;
            }
        }
        return isPhoto;
    }

}
