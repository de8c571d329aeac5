/*
 * Application class that starts the app's libraries and keeps app-wide state. InitApplication
 * drives the hooks: initBefore sets up Bugly crash reporting, initData starts MultiDex, the common
 * library, languages, Fresco, the database, Bluetooth, HTTP and a logger whose output is turned
 * off, and initAfter publishes the instance in a static field. Activities register in mActivities.
 * exitApp saves the close time, finishes them all, releases Bluetooth and then calls ExitApp.
 */
package com.lanberel.solase.base;

import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.talvalia.commonlibrary.app.AppUtils;
import com.talvalia.commonlibrary.utils.DateUtils;
import com.talvalia.commonlibrary.utils.LogUtils;
import com.lanberel.solase.base.api.InitApplication;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.component.http.HttpManager;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.dao.DaoSession;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.ExitApp;
import com.lanberel.solase.utils.constant.LeakCanaryUtils;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 基础项目的依赖模块放在这个Application中!
 * 
 */
public class BaseApplication extends InitApplication {

    public static RefWatcher refWatcher;
    public static BaseApplication application;
    /**
     * Returns the instance stored by initAfter; if that has not run yet, it creates a plain new
     * object not set up by the system.
     */
    public static BaseApplication getApplication() {
        if (application == null)
            application = new BaseApplication();
        return application;
    }
    @Override
    public void initBefore() {
        // 判断LeakCanary工具是否正确引入..
        LeakCanaryUtils.checkLeakCanary();
        // Bugly 异常处理
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Uploads only from the main process: true when the package name is null or equals the
        // current process name, so a second process of the app does not upload.
        strategy.setUploadProcess(application.getPackageName() == null || application.getPackageName().equals(Utils.getProcessName(android.os.Process.myPid())));
        Bugly.init(application, "BUGLY_APP_ID", false, strategy);
        LogUtils.setDebug(false);
    }
    @Override
    public void initData() {
        // 针对Android 5.0 以下 使用 MultiDex
        MultiDex.install(this);

        // 初始化BaseLibrary
        performance();
        AppUtils.init(this);

        //初始化多国语言
        AppLanguage.init(this);

        //初始化图片加载器
        Fresco.initialize(this);

        // orm
        DBManager.getInstance().init(this);

        // 初始化蓝牙
        BleManager.getInstance().init(this);
        // 初始化网络模块
        HttpManager.getInstance().init(this);

        // 初识话log日志打印框架
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("solase")
                .build();
        // isLoggable returns false for every priority and tag, so this adapter drops all Logger
        // output.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // 日志输出已关闭
                return false;
            }
        });
    }

    @Override
    public void initAfter() {
        // BaseActivity reaches the activity list and exitApp through this static field, so it has
        // to be set.
        application = this;
    }

    @Override
    public void clearAppMemory() {

    }

    @Override
    public void performance() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void exitApp() {
        // 记录上次关闭时的时间
        SPUtils.put(this, "close_last_app", DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd/HH/mm/ss"));

        // 终止活动
        finishAllActivities();

        // 清理蓝牙
        BleManager.getInstance().clear();
        // destroy follows clear, so the manager is emptied before it is torn down.
        BleManager.getInstance().destroy();
        // Called last, after the activities are finished and Bluetooth is released.
        ExitApp.exitApp();
    }

    // database
    public DaoSession getDaoSession() {
        return DBManager.getInstance().getDaoSession();
    }

    /**
     * Activities add themselves in BaseActivity.onCreate and leave in onDestroy.
     */
    private List<BaseActivity> mActivities = new LinkedList<>();

    /**
     * Returns the live list, not a copy; BaseActivity adds and removes entries on it directly.
     */
    public List<BaseActivity> getAllActivities() {
        return mActivities;
    }

    public void finishAllActivities() {
        List<BaseActivity> activityCopy;
        // Copies under the lock and finishes outside it, so activities leaving the list in
        // onDestroy cannot disturb the loop.
        synchronized (mActivities) {
            activityCopy = new ArrayList<>(mActivities);
        }
        for (BaseActivity activity : activityCopy) {
            activity.finish();
        }
    }
}
