/*
 * Hosts the settings screen. initView creates a SetView, attaches a new SetPresenter and registers
 * the view on RxBus. onDestroy unregisters it again so that bus events stop once the fragment is
 * gone.
 */
package com.lanberel.solase.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseFragment;
import com.lanberel.solase.ui.presenter.SetPresenter;
import com.lanberel.solase.ui.view.SetView;
import com.lanberel.solase.utils.RxBus;

public class SetFragment extends BaseFragment {
    private SetView views;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        views = SetView.newInstance(this);
        SetPresenter presenter = new SetPresenter(views);
        views.setPresenter(presenter);
        RxBus.get().register(views);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (views != null) {
            // The null check covers a destroy that happens before initView has created the view.
            RxBus.get().unregister(views);
        }
    }
}
