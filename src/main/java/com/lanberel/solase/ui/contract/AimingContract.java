/*
 * Pairs a view that can be told to tear itself down with a presenter that accepts or refuses a
 * group invitation by client and group id.
 */
package com.lanberel.solase.ui.contract;

import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface AimingContract {
    interface View extends BaseView<Presenter> {
        void onDestroy();
    }

    interface Presenter extends BasePresenter {
       void acceptInvite(String clientId, String groupId);

       void refuseInvite(String clientId, String groupId);
    }

}
