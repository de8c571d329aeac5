/*
 * Opens the multi-account screen. initView builds a MultAccountView for this activity, links it to
 * a new MultAccountPresenter, and onResume asks the view to refresh each time the activity returns
 * to the front.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.MultAccountPresenter;
import com.lanberel.solase.ui.view.MultAccountView;

public class MultiAccountActivity extends BaseActivity {

    private MultAccountView view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        view = MultAccountView.newInstance(this);
        MultAccountPresenter presenter = new MultAccountPresenter(view);
        view.setPresenter(presenter);
    }

    //刷新界面
    @Override
    protected void onResume() {
        super.onResume();
        // The view is null until initView has run; the check skips the refresh until then.
        if (view != null) {
            view.refreshUI();
        }
    }
}
