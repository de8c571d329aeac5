/*
 * Backs the settings tab of SetFragment. It binds the title bar and four entries (aiming, volume,
 * settings, about) and opens the matching activity when an entry is clicked. While the device is
 * offline it greys out and blocks the aiming and volume entries. The offline flag is read from
 * DeviceStatus once at start and again whenever a "dis_connect" event arrives on the main thread,
 * and onClick uses that cached flag.
 */
package com.lanberel.solase.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.contract.SetContract;
import com.lanberel.solase.ui.fragment.SetFragment;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class SetView implements SetContract.View {
    private SetContract.Presenter mPresenter;
    private SoftReference<SetFragment> mFragment;
    /**
     * Cached copy of DeviceStatus.isOffline(), refreshed only in bleConnectStatus.
     */
    private boolean isOffilneMode;

    private SetView(SetFragment fragment) {
        this.mFragment = new SoftReference<>(fragment);
        initView();
    }

    public static SetView newInstance(SetFragment fragment) {
        return new SetView(fragment);
    }

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    /**
     * Icons and labels share one order (aiming, volume, settings, about), so index i in this list
     * pairs with index i in textViewList.
     */
    @BindViews({R.id.aimedIv, R.id.voiceingIv, R.id.settingIv, R.id.aboutIv})
    public List<ImageView> imageViewList;

    @BindViews({R.id.aimedTv, R.id.voiceingTv, R.id.settingTv, R.id.aboutTv})
    public List<TextView> textViewList;

    /**
     * After binding and titling, runs the offline check once with a null event so the entries
     * start in the right state.
     */
    private void initView() {
        ButterKnife.bind(this, mFragment.get().mView);
        drawTitleBar();
        bleConnectStatus(null);
    }

    @Override
    public void setPresenter(SetContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.aimed, R.id.voiceing, R.id.setting, R.id.about})
    public void onClick(View view) {
        // Aiming and volume do nothing while offline; settings and about open in every case.
        switch (view.getId()) {
            case R.id.aimed:
                if (!isOffilneMode) {
                    IntentManager.toAimingActivity(mFragment.get().getActivity());
                }
                break;
            case R.id.voiceing:
                if (!isOffilneMode) {
                    IntentManager.toVolumeActivity(mFragment.get().getActivity());
                }
                break;
            case R.id.setting:
                IntentManager.toGeneralaActivity(mFragment.get().getActivity());
                break;
            case R.id.about:
                IntentManager.toAboutActivity(mFragment.get().getActivity());
                break;

        }
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.home_settings);
        titleIvs.get(0).setVisibility(View.GONE);
    }

    private void setBottomStatus(int position) {
        // First resets all four entries to unselected with the grey label colour, then highlights
        // the one at position; position must be 0 to 3.
        for (int i = 0; i < 4; i++) {
            imageViewList.get(i).setSelected(false);
            textViewList.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_979797));
        }
        imageViewList.get(position).setSelected(true);
        textViewList.get(position).setTextColor(ResourcesUtils.getColor(R.color.text_2f94ea));
    }

    /**
     * Called by the event bus for "dis_connect" and directly from initView with null; the event
     * itself is never read. Only the offline case changes icons and label colours.
     */
    @Subscribe(tags = {@Tag("dis_connect")}, thread = EventThread.MAIN_THREAD)
    public void bleConnectStatus(EventInfo eventInfo) {
        isOffilneMode = DeviceStatus.isOffline();
        if (isOffilneMode) {
            imageViewList.get(0).setImageResource(R.mipmap.aimed_no);
            imageViewList.get(1).setImageResource(R.mipmap.voiceing_no);
            textViewList.get(0).setTextColor(ResourcesUtils.getColor(R.color.text_888888));
            textViewList.get(1).setTextColor(ResourcesUtils.getColor(R.color.text_888888));
        }
    }
}
