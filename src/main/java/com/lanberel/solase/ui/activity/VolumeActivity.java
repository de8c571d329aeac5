/*
 * Runs the volume adjustment screen by wiring a VolumeView to a VolumePresenter. initView creates
 * the view, builds the presenter around it and passes the presenter back to the view. onDestroy
 * forwards teardown to the view.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.VolumePresenter;
import com.lanberel.solase.ui.view.VolumeView;

/**
 * 音量调节界面
 */
public class VolumeActivity extends BaseActivity {
    private VolumeView volumeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //------------------初始化view，presenter，并关联--------------------//
        volumeView = VolumeView.newInstance(this);
        // The presenter is not kept in a field; only the view holds it.
        VolumePresenter presenter = new VolumePresenter(volumeView);
        volumeView.setPresenter(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against teardown running when initView never created the view.
        if (volumeView != null) {
            volumeView.onDestroy();
        }
    }
}
