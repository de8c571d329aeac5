/*
 * Presenter for the general contract that only keeps its view. Both invite methods are empty, so
 * calling them changes nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.GeneralContract;

public class GeneralPresenter implements GeneralContract.Presenter {
    private GeneralContract.View mView;

    public GeneralPresenter(GeneralContract.View view) {
        mView = view;
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
