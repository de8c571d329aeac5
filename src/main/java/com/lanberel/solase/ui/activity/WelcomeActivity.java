/*
 * Shows a four-page image guide in a ViewPager in one of two modes, chosen by the " name" extra
 * read in initAfter. With a non-empty name, the title bar shows that name, and tapping a page
 * image toggles the title bar and full-screen mode. Without a name, the title bar is hidden, taps
 * do nothing, and the last page's start button is made visible. That start button opens account
 * selection and finishes this screen.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.adapter.WelcmoeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    private WelcmoeAdapter welcmoeAdapter;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.titleShow)
    public RelativeLayout titleShow;

    /**
     * Holds the " name" extra. Null or empty selects the mode with the start button and no title
     * bar.
     */
    private String titleName;

    @Override
    public void initAfter() {
        super.initAfter();
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(" name"))) {
                titleName = getIntent().getStringExtra(" name");
                // The no-action-bar theme is applied only in the named mode.
                setTheme(R.style.Theme_NoActionBar);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);

        // The default title is replaced by titleName when one is present.
        titleTvs.get(1).setText(R.string.training_guide);
        // Top padding of the status bar height keeps the title content below the status bar.
        titleShow.setPadding(0, getStatusBarHeight(), 0, 0);

        if (!TextUtils.isEmpty(titleName)) {
            titleTvs.get(1).setText(titleName);
        } else {
            titleShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        View view1 = LayoutInflater.from(this).inflate(R.layout.item_welcome, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_welcome, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.item_welcome, null);
        View view4 = LayoutInflater.from(this).inflate(R.layout.item_welcome, null);
        // The click listener is attached in both modes, but the button is made visible only when
        // there is no title name.
        View button = view4.findViewById(R.id.start);
        button.setOnClickListener(this);
        if (TextUtils.isEmpty(titleName)) {
            view4.findViewById(R.id.start).setVisibility(View.VISIBLE);
        }


        // Page one keeps the layout's default image; pages two to four are set explicitly.
        ImageView imageView1 = view1.findViewById(R.id.imageView);
        ImageView imageView2 = view2.findViewById(R.id.imageView);
        ImageView imageView3 = view3.findViewById(R.id.imageView);
        ImageView imageView4 = view4.findViewById(R.id.imageView);
        imageView2.setImageResource(R.mipmap.welcome2);
        imageView3.setImageResource(R.mipmap.welcome3);
        imageView4.setImageResource(R.mipmap.welcome4);

        imageView1.setOnClickListener(myOnClick);
        imageView2.setOnClickListener(myOnClick);
        imageView3.setOnClickListener(myOnClick);
        imageView4.setOnClickListener(myOnClick);
        List<View> viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        // Pages appear in list order, so the start button is on the fourth and last page.
        welcmoeAdapter = new WelcmoeAdapter(WelcomeActivity.this, viewList);
        viewPager.setAdapter(welcmoeAdapter);
    }

    /**
     * Does nothing without a title name. Otherwise, hiding the title bar also sets full-screen on
     * the pager, and showing it clears that flag first.
     */
    private View.OnClickListener myOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(titleName)) {
                return;
            }
            if (titleShow.getVisibility() == View.VISIBLE) {
                titleShow.setVisibility(View.GONE);
                viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                titleShow.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Only the start button uses this listener, so every call leads to account selection.
     */
    @Override
    public void onClick(View v) {
        IntentManager.toSelectAccountActivity(this);
        this.finish();
    }

    /**
     * Closes the guide from the title bar's left area.
     */
    @OnClick({R.id.left})
    public void titleClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }
}
