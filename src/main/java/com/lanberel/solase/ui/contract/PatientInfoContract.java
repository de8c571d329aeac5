/*
 * Pairs a view that can be refreshed and told of pause and destroy with a presenter that accepts
 * or refuses a group invite by client and group id.
 */
package com.lanberel.solase.ui.contract;

import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface PatientInfoContract {
    interface View extends BaseView<Presenter> {
        void updateView();

        void onPause();

        void onDestroy();
    }

    interface Presenter extends BasePresenter {
        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);
    }

}
