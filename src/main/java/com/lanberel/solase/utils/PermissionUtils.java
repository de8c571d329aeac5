/*
 * Asks for groups of runtime permissions through RxPermissions and reports the outcome to a
 * PermissionListener. requestEach emits one result per permission, so the listener is called once
 * per permission, not once per group. For example, storage with read granted and write refused
 * calls succeed once and fail once. With a null listener the request still runs, but its results
 * are dropped.
 */
package com.lanberel.solase.utils;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtils {

    public static void checkPermissionStorage(Activity activity, final PermissionListener permissionListener) {

        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permissionListener == null) {
                    return;
                }
                // granted is false both for a plain refusal and for a refusal with "don't ask
                // again", and the listener cannot tell these apart.
                if (permission.granted) {
                    permissionListener.succeed();
                } else {
                    permissionListener.fail();
                }

            }
        });

    }

    /**
     * Asks only for the camera, so the listener gets exactly one call.
     */
    public static void checkPermissionCamera(Activity activity, final PermissionListener permissionListener) {

        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permissionListener == null) {
                    return;
                }
                if (permission.granted) {

                    permissionListener.succeed();
                } else {
                    permissionListener.fail();
                }

            }
        });

    }

    /**
     * Asks only for audio recording, so the listener gets exactly one call.
     */
    public static void checkPermissionRecordAudio(Activity activity, final PermissionListener permissionListener) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permissionListener == null) {
                    return;
                }
                if (permission.granted) {

                    permissionListener.succeed();
                } else {
                    permissionListener.fail();
                }

            }
        });

    }
    /**
     * Asks for five permissions, so the listener receives five calls in any mix of succeed and
     * fail.
     */
    public static void checkPermissionApp(Activity activity, final PermissionListener permissionListener) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permissionListener == null) {
                    return;
                }
                if (permission.granted) {

                    permissionListener.succeed();
                } else {
                    permissionListener.fail();
                }

            }
        });

    }

    /**
     * Callback invoked once for each permission result: succeed when it is granted, fail when it
     * is not.
     */
    public interface PermissionListener {
        void succeed();

        void fail();

    }


}
