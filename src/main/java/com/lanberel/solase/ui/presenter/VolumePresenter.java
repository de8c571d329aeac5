/*
 * Implements the volume presenter contract by keeping the supplied view; both invite handlers have
 * empty bodies, so accepting or refusing does nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.VolumeContract;

public class VolumePresenter implements VolumeContract.Presenter {

    private VolumeContract.View mView;

    public VolumePresenter(VolumeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void acceptInvite(String clientId, String groupId) {

    }

    @Override
    public void refuseInvite(String clientId, String groupId) {

    }
}
