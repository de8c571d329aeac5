/*
 * Base class for all DialogFragments, giving the InitDalogFragment hooks empty defaults; its key
 * handler returns null instead of a Boolean value.
 */
package com.lanberel.solase.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lanberel.solase.base.api.InitDalogFragment;

/**
 * 所有DialogFragment的基类，在这里做一些通用处理
 *
 */
public class BaseDialogFragment extends InitDalogFragment {

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @Override
    public Boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        return null;
    }
}
