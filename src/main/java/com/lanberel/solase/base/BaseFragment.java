/*
 * Base class for fragments. It gives the InitFragment hooks empty defaults and a layout id of 0,
 * exposes the host as a BaseActivity and shares the DBManager session. On Back it closes the host
 * activity, and on destroy it is handed to the leak watcher.
 */
package com.lanberel.solase.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanberel.solase.base.api.InitFragment;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.dao.DaoSession;

/**
 * 所有Fragment的基类，在这里做一些通用处理
 *
 */
public class BaseFragment extends InitFragment {

    /**
     * 获取当前activity基类
     */
    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host activity does not extend BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public Boolean onKeyDown(int keyCode, KeyEvent event) {
        // BaseActivity passes this result on as the key event's outcome, so Back closes the whole
        // activity, not just this fragment, and other keys report false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }



    @Override
    public void onBackPressed() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    // database
    public DaoSession getDaoSession() {
        return DBManager.getInstance().getDaoSession();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 监控内存泄漏
        BaseApplication.refWatcher.watch(this);
    }
}
