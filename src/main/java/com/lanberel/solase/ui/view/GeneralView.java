/*
 * Runs the general settings screen. initView binds the layout and restores the laser and energy
 * toggles and the device name from shared preferences. onClick opens the language, password and
 * account screens, flips and saves the toggles, and confirms a full reset. Each toggle is saved
 * under the same preference key that initView reads, which is why the choices survive leaving and
 * reopening the screen.
 */
package com.lanberel.solase.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.orm.AppInitData;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.GeneralaActivity;
import com.lanberel.solase.ui.contract.GeneralContract;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.SPUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class GeneralView implements GeneralContract.View {
    private GeneralContract.Presenter mPresenter;
    /**
     * Held softly and dereferenced with get() at each use, so the activity must still be alive
     * whenever a click arrives.
     */
    private SoftReference<GeneralaActivity> mActivity;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * Indices follow the id order here: 0 is laser, 1 is backup and 2 is energy.
     */
    @BindViews({R.id.laser, R.id.backup, R.id.energy})
    public List<ImageView> statusIvs;
    @BindView(R.id.laserName)
    public TextView laserName;
    /**
     * Read once at startup from DeviceStatus and not refreshed later.
     */
    private boolean isOffilneMode;

    private GeneralView(GeneralaActivity activity) {
        this.mActivity = new SoftReference<>(activity);
        initView();
    }

    public static GeneralView newInstance(GeneralaActivity activity) {
        return new GeneralView(activity);
    }

    private void initView() {
        ButterKnife.bind(this, mActivity.get().mView);
        drawTitleBar();

        isOffilneMode = DeviceStatus.isOffline();
        // Both flags default to false when never saved, so a fresh install shows the toggles off.
        boolean laserSelected = (boolean) SPUtils.get(mActivity.get(), "device_laser", false);
        boolean energySelected = (boolean) SPUtils.get(mActivity.get(), "energy", false);
        // Only the laser and energy icons are restored; the backup icon at index 1 keeps its
        // layout state.
        statusIvs.get(0).setSelected(laserSelected);
        statusIvs.get(2).setSelected(energySelected);

        // An empty string is shown when no device name has been stored.
        laserName.setText((String) SPUtils.get(mActivity.get(), "deviceName", ""));
    }

    @Override
    public void setPresenter(GeneralContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.set);
    }

    @OnClick({R.id.left, R.id.language, R.id.changepwd, R.id.multiAccount, R.id.laserRl, R.id.backupRl, R.id.energyRl, R.id.reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                mActivity.get().finish();
                break;
            //language
            case R.id.language:
                IntentManager.toLanguageActivity(mActivity.get());
                break;
            //change password
            case R.id.changepwd:
                IntentManager.toChangePasswordActivity(mActivity.get());
                break;
            //multi account
            case R.id.multiAccount:
                IntentManager.toMultiAccountActivity(mActivity.get());
                break;
            //laser switch
            case R.id.laserRl:
                // The icon's selected state is the single source of truth: it is inverted, shown,
                // then written under "device_laser" for initView to read later.
                boolean laserSelected = !statusIvs.get(0).isSelected();
                statusIvs.get(0).setSelected(laserSelected);
                SPUtils.put(mActivity.get(), "device_laser", laserSelected);
                break;
            //energy laser
            case R.id.energyRl:
                // Works like the laser toggle but saves under the "energy" key, paired with index
                // 2.
                boolean selected = !statusIvs.get(2).isSelected();
                statusIvs.get(2).setSelected(selected);
                SPUtils.put(mActivity.get(), "energy", selected);
                break;
            //reset
            case R.id.reset:
                // The dialog's two buttons are looked up by id; textview4 confirms the reset and
                // textview3 cancels it.
                final Dialog dialog = DialogManager.showYesInfo(mActivity.get(), R.string.dialog_attention, R.string.dialog_del_reset);
                dialog.findViewById(R.id.textview4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // App data is cleared and every activity finished before the password
                        // screen launches, so nothing can reopen on the old state.
                        AppInitData.clearAppData();
                        BaseApplication.application.finishAllActivities();

                        //返回到密码输入页面
                        Intent intent = new Intent();
                        // CLEAR_TASK with NEW_TASK starts the password screen as the only activity
                        // in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentManager.toInputPwdActivity(mActivity.get(), intent);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling just closes the dialog and leaves all data in place.
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
