/*
 * Base service whose onBind returns null, so bindService callers receive no binder from
 * subclasses.
 */
package com.lanberel.solase.base.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InitService extends Service {

    /**
     * Services are started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
