/*
 * Base dialog that, on creation, first sets the subclass's layout and then lets the subclass wire
 * its views. Subclasses supply the layout id and an initView step. A layout id of 0 skips
 * setContentView, so initView must then build or find its content itself.
 */
package com.lanberel.solase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

public abstract class BaseNoActionBarDialog extends Dialog {
    protected BaseNoActionBarDialog(@NonNull Context context) {
        super(context);
    }

    public BaseNoActionBarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BaseNoActionBarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0){
            setContentView(getLayoutId());
        }
        initView();
    }

    protected abstract void initView();

    public abstract int getLayoutId();
}
