package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.TrainingContract;

/**
 * Presenter for the training screen. It keeps the view it was constructed with.
 */
public class TrainingPresenter implements TrainingContract.Presenter {

    private TrainingContract.View mView;

    public TrainingPresenter(TrainingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void acceptInvite(String name, String mTv) {

    }

    @Override
    public void refuseInvite(String name, String mTv) {

    }
}
