/*
 * Hosts the aiming screen. initView creates an AimingView for this activity and links it with a
 * new AimingPresenter, and onDestroy passes teardown on to that view.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.AimingPresenter;
import com.lanberel.solase.ui.view.AimingView;

public class AimingActivity extends BaseActivity {
    private AimingView view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aiming;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        view = AimingView.newInstance(this);
        AimingPresenter presenter = new AimingPresenter(view);
        view.setPresenter(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers onDestroy running without initView having created the view.
        if (view != null) {
            view.onDestroy();
        }
    }
}
