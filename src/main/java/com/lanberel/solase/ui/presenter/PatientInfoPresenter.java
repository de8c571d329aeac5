/*
 * Presenter for the patient-info contract that only holds its view. Both invite methods are empty
 * bodies, so calling them has no effect.
 */
package com.lanberel.solase.ui.presenter;

import com.lanberel.solase.ui.contract.PatientInfoContract;

public class PatientInfoPresenter implements PatientInfoContract.Presenter {
    private PatientInfoContract.View mView;

    public PatientInfoPresenter(PatientInfoContract.View view) {
        mView = view;
    }

    @Override
    public void acceptInvite(String inviteId, String roomId) {

    }

    @Override
    public void refuseInvite(String inviteId, String roomId) {

    }
}
