/*
 * Dialog fragment base that runs the subclass's initView and then initData once the host activity
 * exists, then routes every key event on its dialog to onKeyDown.
 */
package com.lanberel.solase.base.api;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

public abstract class InitDalogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
        initData();

        getDialog().setOnKeyListener(this);
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract Boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event);

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // onKeyDown must not return null, since its Boolean is unboxed here; true consumes the
        // key.
        return onKeyDown(dialog, keyCode, event);
    }

}
