/*
 * Static helpers that read strings, colors, drawables and resource URIs through the resources of
 * the shared application instance in BaseApplication.application, so each call depends on that
 * field being set before use.
 */
package com.lanberel.solase.utils.constant;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.lanberel.solase.base.BaseApplication;

public class ResourcesUtils {
    /**
     * 下面都是统一的获取字符串文件和常量的方法
     */

    public static String[] getStringArray(int id) {
        return BaseApplication.application.getResources().getStringArray(id);
    }

    /**
     * Looks up each id in order with getString, so the result has the same length and order as
     * ids, and an empty array gives an empty result.
     */
    public static String[] getStringArray(int[] ids) {
        String[] strings = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            strings[i] = BaseApplication.application.getResources().getString(ids[i]);
        }
        return strings;
    }

    public static String getString(int id) {
        return BaseApplication.application.getResources().getString(id);
    }

    public static int getColor(int id){
        return BaseApplication.application.getResources().getColor(id);
    }

    public static Drawable getDrawable(int id){
        return BaseApplication.application.getResources().getDrawable(id);
    }

    public static Uri getUriFromDrawableRes(int id) {
        Resources resources = BaseApplication.application.getResources();
        String path = RESOURCE + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    public static final String RESOURCE = "android.resource://";
    public static final String RES = "res://";
    public static final String ANDROID = "android";
    public static final String ASSET = "file:///android_asset/";

    public static String getRaw() {
        return RESOURCE + BaseApplication.application.getPackageName() + "/";
    }

    public static String getRes() {
        return RESOURCE + BaseApplication.application.getPackageName() + "/";
    }

}
