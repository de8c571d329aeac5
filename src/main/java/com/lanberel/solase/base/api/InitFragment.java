/*
 * Base fragment whose onCreateView inflates the subclass's layout into mView. onViewCreated then
 * calls initView and initData in that order, so both can use the inflated views.
 */
package com.lanberel.solase.base.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InitFragment extends Fragment {

    /**
     * The view inflated from getLayoutId(); the fragments' views bind to it.
     */
    public View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();

    public abstract Boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onBackPressed();
}
