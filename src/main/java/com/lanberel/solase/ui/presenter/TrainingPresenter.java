/*
 * Implements the training presenter contract by keeping the supplied view; both invite methods
 * have empty bodies, so accepting or refusing does nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.TrainingContract;

public class TrainingPresenter implements TrainingContract.Presenter {

    private TrainingContract.View mView;

    public TrainingPresenter(TrainingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void acceptInvite(String clientId, String groupId) {

    }

    @Override
    public void refuseInvite(String clientId, String groupId) {

    }
}
