/*
 * Presenter for the multi-account contract that only holds its view. Both invite methods have
 * empty bodies, so calling them does nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.MultAccountContract;

public class MultAccountPresenter implements MultAccountContract.Presenter {
    private MultAccountContract.View mView;

    public MultAccountPresenter(MultAccountContract.View view) {
        mView = view;
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
