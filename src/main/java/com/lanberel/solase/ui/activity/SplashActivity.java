/*
 * Shows the splash layout for 500 ms and then routes on the "once_come" preference. On first
 * launch, initData runs AppInitData.init, and startActivity sets the flag and opens the welcome
 * screen. On later launches it runs AppInitData.check and then opens account selection. The splash
 * activity finishes in both cases.
 */
package com.lanberel.solase.ui.activity;

import android.os.Handler;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.orm.AppInitData;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.utils.constant.SPUtils;

/**
 * 登屏界面
 */
public class SplashActivity extends BaseActivity {

    private final int SPLASH_DISPLAY_LENGHT = 500;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initData() {
        super.initData();
        // postDelayed only queues the runnable, so the check below reads "once_come" before
        // startActivity writes it. On first launch, init therefore runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity();
            }
        }, SPLASH_DISPLAY_LENGHT);
        if (!(boolean) SPUtils.get(this, "once_come", false)) {
            new AppInitData().init();
        } else {
            new AppInitData().check();
        }
    }

    /**
     * 根据是否首次启动跳转页面
     */
    private void startActivity() {
        // Defaults to false when unset, which sends a fresh install to the welcome screen.
        if ((boolean) SPUtils.get(this, "once_come", false)) {
            IntentManager.toSelectAccountActivity(this);
            this.finish();
        } else {
            SPUtils.put(this, "once_come", true);
            IntentManager.toWelcomeActivity(this);
            this.finish();
        }
    }

}
