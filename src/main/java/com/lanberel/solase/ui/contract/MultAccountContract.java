/*
 * Pairs a view that redraws itself on request with a presenter that accepts or refuses an
 * invitation identified by client and group ids.
 */
package com.lanberel.solase.ui.contract;

import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface MultAccountContract {
    interface View extends BaseView<Presenter> {
        void refreshUI();
    }

    interface Presenter extends BasePresenter {
        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);
    }

}
