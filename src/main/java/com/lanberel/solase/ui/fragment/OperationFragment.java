/*
 * Hosts the operation screen. initView builds an OperationView, gives it a new OperationPresenter
 * and registers the view on RxBus. Lifecycle callbacks go to the view: results to
 * onActivityResult, resume to refreshUI, and pause or becoming hidden to onPause. onDestroy
 * unregisters the view, refreshes and destroys it, and then has the presenter release its
 * Bluetooth requests and timers.
 */
package com.lanberel.solase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseFragment;
import com.lanberel.solase.ui.presenter.OperationPresenter;
import com.lanberel.solase.ui.view.OperationView;
import com.lanberel.solase.utils.RxBus;

public class OperationFragment extends BaseFragment {
    /**
     * Null until initView runs, which is why each callback checks it.
     */
    private OperationView views;
    private OperationPresenter presenter;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        views = OperationView.newInstance(this);
        // The presenter starts its own Bluetooth polling as soon as it is constructed.
        presenter = new OperationPresenter(views);
        views.setPresenter(presenter);
        RxBus.get().register(views);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (views != null) {
            views.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (views != null) {
            views.refreshUI();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (views != null) {
            views.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (views != null) {
            // Unregistering first keeps bus events away from the view while it is torn down.
            RxBus.get().unregister(views);
            views.refreshUI();
            views.onDestroy();
        }

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (views != null) {
            // Only the hidden case is forwarded; becoming visible again is left to onResume.
            if (!isVisibleToUser) {
                views.onPause();
            }
        }
    }
}
