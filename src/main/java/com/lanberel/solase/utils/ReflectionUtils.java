/*
 * Reads, writes and calls members by name through reflection. On a null instance or an empty name
 * each method does nothing, and getField returns null. Missing members and access failures are
 * printed instead of thrown.
 */
package com.lanberel.solase.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static void setField(Object instance, String mFieldName, Object value) {
        if (instance == null || TextUtils.isEmpty(mFieldName)) {
            return;
        }
        try {
            // getDeclaredField looks only in the instance's own runtime class, so a field declared
            // in a superclass fails with NoSuchFieldException.
            Field mField = instance.getClass().getDeclaredField(mFieldName);
            mField.setAccessible(true);
            // Field.set unboxes value for primitive fields. A value of the wrong type throws
            // IllegalArgumentException, which is not caught here and reaches the caller.
            mField.set(instance, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field already made accessible, or null when the instance, the name or the field
     * is missing.
     */
    public static Field getField(Object instance, String mFieldName) {
        if (instance == null || TextUtils.isEmpty(mFieldName)) {
            return null;
        }
        Field mField = null;
        try {
            mField = instance.getClass().getDeclaredField(mFieldName);
            mField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return mField;
    }

    public static void invokeMethod(Object instance, String mMethodName, Object... objects) {
        if (instance == null || TextUtils.isEmpty(mMethodName)) {
            return;
        }
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // are exactly the arguments' own classes (Object for a null argument).
            Class<?>[] types = new Class<?>[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // Example: invokeMethod(obj, "setX", 5) searches for setX(Integer), so a method
                // declared as setX(int) is not found.
                types[i] = objects[i] != null ? objects[i].getClass() : Object.class;
            }
            Method mMethod = instance.getClass().getMethod(mMethodName, types);
            mMethod.setAccessible(true);
            // An exception thrown by the called method arrives wrapped in
            // InvocationTargetException and is printed, not passed on.
            mMethod.invoke(instance, objects);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
