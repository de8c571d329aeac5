package com.lanberel.solase.component.http;

import android.content.Context;

/**
 * 网络模块. The app makes no network requests yet; init only keeps the application context.
 */
public class HttpManager {

    private static HttpManager httpManager;

    private Context context;

    public static HttpManager getInstance() {
        if (null == httpManager)
            httpManager = new HttpManager();
        return httpManager;
    }

    private HttpManager() {}

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
