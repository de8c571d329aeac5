/*
 * Declares a view with nothing beyond its base type, and a presenter that answers a group
 * invitation by accepting or refusing it.
 */
package com.lanberel.solase.ui.contract;

import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface GeneralContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);
    }

}
