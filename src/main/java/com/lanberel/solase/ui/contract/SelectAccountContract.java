package com.lanberel.solase.ui.contract;

import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

/**
 * The view exposes its activity and the login navigation steps, and the presenter logs in by
 * PIN.
 */
public interface SelectAccountContract {
    interface View extends BaseView<Presenter> {
        BaseActivity getActivity();

        void activityLogin();

        void login();

        void startMulAccounts();
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);

        void login(String pwd);
    }

}
