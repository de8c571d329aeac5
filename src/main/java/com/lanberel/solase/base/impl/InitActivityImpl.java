package com.lanberel.solase.base.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.lanberel.solase.base.api.InitFragment;

public class InitActivityImpl extends FragmentActivity {

    /**
     * The content inflated from getLayoutId(); the screens' views bind to it.
     */
    public View mView;

    public LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hooks run in this order: initAfter, content, titleBar, initView, initData.
        initAfter();

        mInflater = LayoutInflater.from(this);
        // A layout id of 0 leaves the content to the subclass.
        if (getLayoutId() != 0) {
            mView = mInflater.inflate(getLayoutId(), null);
            setContentView(mView);
        }

        titleBar();

        initView(savedInstanceState);

        initData();
    }

    public void initAfter() {
    }

    public int getLayoutId() {
        return 0;
    }

    public void titleBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The fragment on top of the back stack (BaseActivity adds fragments with their class name as
     * tag and back-stack name), or null when the back stack is empty.
     */
    public InitFragment getCurrFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 1).getName());
        return fragment instanceof InitFragment ? (InitFragment) fragment : null;
    }
}
