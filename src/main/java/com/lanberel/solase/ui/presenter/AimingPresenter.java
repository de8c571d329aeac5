/*
 * Presenter for the aiming contract that only stores its view. Both invite methods have empty
 * bodies, so calling them has no effect.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.AimingContract;

public class AimingPresenter implements AimingContract.Presenter {
    private AimingContract.View mView;

    public AimingPresenter(AimingContract.View view) {
        mView = view;
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
