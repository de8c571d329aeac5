// Replacement for RxPermissions: asks for Android runtime permissions and gives the answers as RxJava 2
// Observables. Permissions not yet held are asked for through a headless Fragment that receives
// onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission for each name, in the given order, then completes. Below Android 6 only
     * the permissions already held are granted.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED)
                    granted.add(permission);
                else
                    missing.add(permission);
            }
            if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                emit(emitter, permissions, granted);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.granted = granted;
            fragment.emitter = emitter;
            activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    private static void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> granted) {
        for (String permission : permissions) {
            emitter.onNext(new Permission(permission, granted.contains(permission)));
        }
        emitter.onComplete();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        List<String> granted;
        ObservableEmitter<Permission> emitter;

        /**
         * A permission missing from the answer (a request cut short) counts as denied.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter == null)
                return;
            for (int i = 0; i < asked.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    granted.add(asked[i]);
            }
            emit(emitter, permissions, granted);
        }
    }
}
