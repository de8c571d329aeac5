/*
 * Pairs a view that can switch its pager to a given page and show or hide its bottom area with a
 * presenter that accepts or refuses group invites.
 */
package com.lanberel.solase.ui.contract;

import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface HomeContract {
    interface View extends BaseView<Presenter> {
        void pagerCurrentItem(int currentItem);

        void setHomeBottomVisable(boolean visable);
    }

    interface Presenter extends BasePresenter {
        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);
    }

}
