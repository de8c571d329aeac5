/*
 * Sets up the general screen on top of the base activity's setup by creating a GeneralView and a
 * GeneralPresenter and linking them both ways, so each can call the other.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.GeneralPresenter;
import com.lanberel.solase.ui.view.GeneralView;

public class GeneralaActivity extends BaseActivity{
    @Override
    public void initView(Bundle instance) {
        super.initView(instance);
        GeneralView generalView =GeneralView.newInstance(this);
        GeneralPresenter generalPresenter=new GeneralPresenter(generalView);
        generalView.setPresenter(generalPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }
}
