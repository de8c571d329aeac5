/*
 * Hosts the patient screen. initView creates a PatientView and connects it to a new
 * PatientPresenter, and onResume asks the view to refresh once it exists.
 */
package com.lanberel.solase.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseFragment;
import com.lanberel.solase.ui.presenter.PatientPresenter;
import com.lanberel.solase.ui.view.PatientView;

public class PatientFragment extends BaseFragment {
    private PatientView views;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        views = PatientView.newInstance(this);
        // The presenter is not kept in a field; only the view holds it.
        PatientPresenter presenter = new PatientPresenter(views);
        views.setPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patient;
    }

    @Override
    public void onResume() {
        super.onResume();
        // views is null before initView, so a resume before setup does nothing.
        if (views != null) {
            views.refreshUI();
        }
    }
}
