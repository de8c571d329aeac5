/*
 * Presenter for the settings contract that only stores its view. Both invite methods are empty, so
 * calls to them do nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.SetContract;

public class SetPresenter implements SetContract.Presenter {
    private SetContract.View mView;

    public SetPresenter(SetContract.View view) {
        mView = view;
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
