/*
 * Base class for all activities, which keeps app-wide bookkeeping in step with the activity
 * lifecycle. Each instance adds itself to the application's activity list in onCreate and removes
 * itself in onDestroy. In onResume it makes itself the shared DialogManager's context. In onStop
 * it may shut the whole app down. Back presses, key events and activity results are passed on to
 * fragments. Helpers add or replace fragments, and the base context is wrapped by LanguageUtils
 * before anything else runs.
 */
package com.lanberel.solase.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.lanberel.solase.base.impl.InitActivityImpl;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.dao.DaoSession;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.LanguageUtils;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.LeakCanaryUtils;

import java.util.List;

/**
 * 所有Activity的基类，在这里做一些通用处理
 */
public class BaseActivity extends InitActivityImpl {

    // 每个Activity都能弹出的Dialog
    private DialogManager dialogManager;

    // 当App在后台时关闭
    public boolean isAppOnForegroundOff = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the shared DialogManager instance so onResume can repoint it without looking it up
        // again.
        dialogManager = DialogManager.getInstance();

        // 添加到全局的Activity统一管理中
        BaseApplication.application.getAllActivities().add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 将当前Activity设为Dialog的Context
        if (dialogManager != null) {
            // Each resume rebinds the single manager to this activity, so a dialog shown later
            // uses whichever activity is currently in front.
            dialogManager.setContext(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both conditions must hold, so a subclass that sets isAppOnForegroundOff to false keeps
        // the app alive in the background; exitApp finishes every registered activity.
        if (isAppOnForegroundOff && !Utils.isAppOnForeground()) {
            // 如果要在后台关闭App的话， 关闭APP
            BaseApplication.application.exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the global activity list that onCreate added it to.
        BaseApplication.application.getAllActivities().remove(this);
        // 监控内存泄漏
        BaseApplication.refWatcher.watch(this);
        // Runs before super.onDestroy, while the activity is still in its final teardown.
        LeakCanaryUtils.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs first, and only then is the current fragment told.
        super.onBackPressed();
        if (getCurrFragment() != null) {
            getCurrFragment().onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a current fragment exists, its return value alone decides the key event and the
        // activity's default handling is skipped; for example, BaseFragment finishes the activity
        // on Back and reports true.
        if (getCurrFragment() != null) {
            return getCurrFragment().onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Every fragment receives every result, whatever its requestCode, so each fragment must
        // ignore codes it did not start.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected void addFragment(int id, Fragment mFragment) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The tag and back-stack name are the class name, so two fragments of the same class share
        // one tag.
        mFragmentTransaction.add(id, mFragment, mFragment.getClass().getName());
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        mFragmentTransaction.addToBackStack(mFragment.getClass().getName());
        try {
            // Allowing state loss lets the commit go through after the state is saved; an
            // IllegalStateException is swallowed, and the fragment is then simply not shown.
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    protected void addFragment(int id, Fragment mFragment, Boolean isAddToBackStack) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(id, mFragment, mFragment.getClass().getName());
        if (isAddToBackStack) {
            mFragmentTransaction.addToBackStack(mFragment.getClass().getName());
        }
        try {
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Replace removes the fragments already in container id before adding this one, unlike the add
     * helpers, which stack on top.
     */
    protected void replaceFragment(int id, Fragment mFragment, Boolean isAddToBackStack) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(id, mFragment, mFragment.getClass().getName());
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (isAddToBackStack) {
            mFragmentTransaction.addToBackStack(mFragment.getClass().getName());
        }
        try {
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    // database
    public DaoSession getDaoSession() {
        // Uses the same DBManager singleton as the application and BaseFragment, so all of them
        // share one session.
        return DBManager.getInstance().getDaoSession();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before any resources are read, so the language chosen by LanguageUtils
        // applies from the activity's first inflation.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }
}
