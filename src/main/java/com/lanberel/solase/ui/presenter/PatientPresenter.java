/*
 * Presenter for the patient contract that only stores its view. Both invite methods have empty
 * bodies, so calling them changes nothing.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.PatientContract;

public class PatientPresenter implements PatientContract.Presenter {
    private PatientContract.View mView;

    public PatientPresenter(PatientContract.View view) {
        mView = view;
    }


    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
