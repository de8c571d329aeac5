/*
 * Hosts the training screen by creating a TrainingView in initView and attaching a new
 * TrainingPresenter to it. Neither is kept in a field, and no lifecycle callbacks are forwarded to
 * them.
 */
package com.lanberel.solase.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseFragment;
import com.lanberel.solase.ui.presenter.TrainingPresenter;
import com.lanberel.solase.ui.view.TrainingView;

public class TrainingFragment extends BaseFragment {

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        TrainingView views = TrainingView.newInstance(this);
        TrainingPresenter presenter = new TrainingPresenter(views);
        views.setPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training;
    }
}
