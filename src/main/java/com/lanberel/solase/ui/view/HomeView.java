/*
 * Runs the home screen: a ViewPager shows four fragments, and a bottom bar of four tabs reflects
 * and changes the current page. Tab taps and page swipes both call setBottomStatus, so the
 * highlight follows the page either way. The presenter can hide the bottom bar, which also returns
 * to the first page and passes the inverse flag to the adapter's openLaser, or jump straight to a
 * page.
 */
package com.lanberel.solase.ui.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.talvalia.commonlibrary.utils.KeyBoardUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.adapter.HomeAdapter;
import com.lanberel.solase.ui.contract.HomeContract;
import com.lanberel.solase.ui.fragment.OperationFragment;
import com.lanberel.solase.ui.fragment.PatientFragment;
import com.lanberel.solase.ui.fragment.SetFragment;
import com.lanberel.solase.ui.fragment.TrainingFragment;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class HomeView implements HomeContract.View {
    private HomeContract.Presenter mPresenter;
    /**
     * Held softly; initView and onPageSelected read it through get().
     */
    private SoftReference<HomeActivity> mActivity;
    private List<Fragment> fragments;
    private HomeAdapter homeAdapter;
    @BindViews({R.id.operationTv, R.id.patientsTv, R.id.trainingTv, R.id.settingsTv })
    public List<TextView> textViewList;
    @BindViews({R.id.operationIv, R.id.patientsIv, R.id.trainingIv, R.id.settingsIv })
    public List<ImageView> imageViewList;
    @BindView(R.id.homeBottomLl)
    public LinearLayout homeBottomLl;
    @BindView(R.id.line1)
    public View line;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private HomeView(HomeActivity activity) {
        this.mActivity = new SoftReference<>(activity);
        initView();
    }

    public static HomeView newInstance(HomeActivity activity) {
        return new HomeView(activity);
    }

    private void initView() {
        ButterKnife.bind(this, mActivity.get().mView);
        // Fragment order defines the page index, and it must match the tab order in both view
        // lists and in onClick.
        fragments = new ArrayList<>();
        //手术主界面
        fragments.add(new OperationFragment());
        //患者界面
        fragments.add(new PatientFragment());
        //训练主界面
        fragments.add(new TrainingFragment());
        //设置界面
        fragments.add(new SetFragment());

        // The adapter is given the activity's support fragment manager, so the fragments belong to
        // the activity.
        homeAdapter = new HomeAdapter(mActivity.get().getSupportFragmentManager(), fragments);
        viewPager.setAdapter(homeAdapter);
        // Starts with one neighbouring page kept alive; onPageSelected raises this to three on the
        // first page change.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        // Highlights the first tab explicitly so the bar matches the opening page.
        setBottomStatus(0);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void drawTitleBar() {
    }

    /**
     * INVISIBLE hides the bar and the line but keeps their layout space, so the pages do not
     * shift.
     */
    @Override
    public void setHomeBottomVisable(final boolean isVisable) {
        line.setVisibility(isVisable?View.VISIBLE:View.INVISIBLE);
        homeBottomLl.setVisibility(isVisable?View.VISIBLE:View.INVISIBLE);
        // Hiding the bar also moves back to the first page.
        if(!isVisable){
            viewPager.setCurrentItem(0);
        }
        // The adapter gets the inverse flag: hiding the bar calls openLaser(true), and showing it
        // calls openLaser(false).
        if(homeAdapter!= null){
            homeAdapter.openLaser(!isVisable);
        }
    }

    /**
     * Guarded against a null pager, so a jump requested before binding is ignored.
     */
    @Override
    public void pagerCurrentItem(int position) {
        if(viewPager!= null){
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Each tab sets both the page and the highlight; switching to a different page also fires
     * onPageSelected, which sets the highlight again.
     */
    @OnClick({ R.id.operation, R.id.patients, R.id.training, R.id.settings })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operation:
                viewPager.setCurrentItem(0);
                setBottomStatus(0);
                break;
            case R.id.patients:
                viewPager.setCurrentItem(1);
                setBottomStatus(1);
                break;
            case R.id.training:
                viewPager.setCurrentItem(2);
                setBottomStatus(2);
                break;
            case R.id.settings:
                viewPager.setCurrentItem(3);
                setBottomStatus(3);
                break;
        }
    }

    /**
     * pos must be between 0 and 3, because it indexes the four-entry view lists directly.
     */
    private void setBottomStatus(int pos) {
        // Every tab is reset to the unselected icon and colour before only pos gets the selected
        // ones.
        for (int i = 0; i < 4; i++) {
            imageViewList.get(i).setSelected(false);
            textViewList.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_979797));
        }
        imageViewList.get(pos).setSelected(true);
        textViewList.get(pos).setTextColor(ResourcesUtils.getColor(R.color.text_2f94ea));
    }

    /**
     * Runs on both swipes and programmatic page changes, keeping the bottom bar in step with the
     * pager.
     */
    @OnPageChange(callback = OnPageChange.Callback.PAGE_SELECTED,value = R.id.viewPager)
    public  void onPageSelected(int position){
        setBottomStatus(position);
        // From the first page change on, all three other pages stay alive, so revisiting a tab
        // keeps its fragment state.
        if(viewPager.getOffscreenPageLimit() != 3) {
            viewPager.setOffscreenPageLimit(3);
        }
        // Hides any open soft keyboard left by the previous page.
        KeyBoardUtils.hideSoftInput(mActivity.get());
    }
}
