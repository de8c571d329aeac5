package com.lanberel.solase.utils.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one preferences file shared by the whole app.
 */
public class SPUtils {

    // 保存在手机里面的文件名
    private static final String FILE_NAME = "share_data";

    /**
     * Integers and Booleans keep their type. A Byte (the device's version byte) is kept as its
     * decimal text, e.g. 2 as "2", which is how the version is read back. Anything else is a
     * String; null removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Byte) {
            editor.putString(key, object.toString());
        } else {
            editor.putString(key, (String) object);
        }
        editor.commit();
    }

    /**
     * The stored value read with the type of defaultObject (Integer, Boolean, else String), or
     * defaultObject when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        getSharedPreferences(context).edit().clear().commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
