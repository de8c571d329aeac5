package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.HomeContract;

/**
 * Presenter for the home screen. It keeps the view it was constructed with.
 */
public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;

    public HomePresenter(HomeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void acceptInvite(String clientId, String groupId) {

    }

    @Override
    public void refuseInvite(String clientId, String groupId) {

    }
}
