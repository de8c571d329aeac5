/*
 * Shows a title bar with the left icon hidden and a fixed title string, and routes clicks on
 * clearTv to Onclick.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;

import java.util.List;

/**
 * @desc: problem alarm
 */
public class FaultActivity extends BaseActivity {

    /**
     * Index 1 is the title TextView set in initView.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @Override
    public void titleBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fault;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE keeps the icon's space, so the title stays where the layout
        // places it.
        titleIvs.get(0).setVisibility(View.INVISIBLE);
        titleTvs.get(1).setText(R.string.patient_camera_video);
    }

    @OnClick(R.id.clearTv)
    public void Onclick(View v){
        switch (v.getId()){
            case R.id.clearTv:
                break;
        }
    }
}
