/*
 * Runs the laser operation screen. It keeps one working Preset and lets the plus and minus buttons
 * step whichever parameter the four-way dial selects: courrPosition 0 is duration, 1 is power, 2
 * is interval or frequency, and 3 is tip. setDataAdd keeps the values consistent using index
 * positions into the duration, interval and frequency tables, and refreshUI redraws every field
 * from the preset. Laser states come in through laserOpen, which switches the ready button's text.
 * That text is then read back as the state when the button is pressed, to start an operation
 * through the presenter, send a stop, or send a screen command over Bluetooth. RxBus handlers load
 * presets, toggle frequency mode and react to a disconnect.
 */
package com.lanberel.solase.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.DeviceStatus;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.contract.OperationContract;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.ui.dialog.HelpDialog;
import com.lanberel.solase.ui.dialog.ReadyDialog;
import com.lanberel.solase.ui.fragment.OperationFragment;
import com.lanberel.solase.utils.AudioUtils;
import com.lanberel.solase.utils.constant.KeyBoardUtils;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.lanberel.solase.utils.constant.SPUtils;
import com.lanberel.solase.widget.ClickImageView;
import com.lanberel.solase.widget.LongMoreClickView;
import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Also acts as the long-press repeat listener for the plus and minus buttons, so a held button
 * calls moreClick over and over.
 */
public class OperationView implements OperationContract.View, LongMoreClickView.OnLongMoreClickListener {

    /**
     * Assigned through setPresenter after construction. showTime and setReadyButtonStatus check it
     * for null; the ready-button click calls it directly.
     */
    private OperationContract.Presenter mPresenter;

    /**
     * The fragment is read through get() on each use, so every access depends on the fragment
     * still being reachable.
     */
    private SoftReference<OperationFragment> mFragment;

    /**
     * Index of the selected dial segment, which matches the order of yuanCivs. It starts at 1, so
     * power is selected when the screen opens.
     */
    private int courrPosition = 1;
    /**
     * initView points duration and interval at the same SolaseUtils.durationInterval array, so
     * positionDuration and positionInterval index one shared table.
     */
    private int[] duration = null;
    private int[] interval = null;
    private int[] frequency = null;
    /**
     * tipInfos, tipPds, tipPows and tipImage are parallel, all indexed by positionTip (0–5).
     * tipImage is built in initView with six entries in the same order.
     */
    private String[] tipInfos = null;
    private String[] tipPds = null;
    private String[] tipPows = null;
    private int[] tipImage = null;

    /**
     * Last value accepted by laserOpen (1 to 4). afterTextChanged ignores time edits while it is 2
     * or 3.
     */
    private int laserStatus;
    /**
     * Recomputed on each bleConnectStatus call. While it is true, tapping the ready button does
     * nothing.
     */
    private boolean isOffilneMode;

    private int positionDuration;   //该持续时间的pos
    private int positionInterval;   //该间隔时间的pos
    private int positionFrequency;  //该频率的pos
    /**
     * Ranges over 0–5. It is set by refreshUI from the preset's tip code and by the tip branch of
     * setDataAdd.
     */
    private int positionTip;    //该tip的pos

    @BindView(R.id.saveIv)
    public ImageView saveIv;
    @BindView(R.id.questionIv)
    public ImageView questionIv;
    @BindView(R.id.presetTv)
    public TextView presetTv;
    @BindView(R.id.presetRl)
    public RelativeLayout presetRl;

    /**
     * Index 0 is the label, which can be selected or enabled; index 1 shows the value and index 2
     * the unit. intervalTvs and tipTvs use the same layout in refreshUI.
     */
    @BindViews({R.id.durationTv1, R.id.durationTv2, R.id.durationTv3})
    public List<TextView> durationTvs;
    @BindViews({R.id.intervalTv1, R.id.intervalTv2, R.id.intervalTv3})
    public List<TextView> intervalTvs;
    /**
     * Four views. Index 1 shows the power value and index 3 is the peak view. The colour loops
     * cover the first three and treat index 3 on its own.
     */
    @BindViews({R.id.powerTv1, R.id.powerTv2, R.id.powerTv3, R.id.peakTv})
    public List<TextView> powerTvs;
    @BindView(R.id.avgTv)
    public TextView avgTv;
    @BindViews({R.id.tipTv1, R.id.tipTv2, R.id.tipTv3})
    public List<TextView> tipTvs;
    @BindView(R.id.tipIv)
    public ImageView tipIv;
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.timeEt)
    public EditText timeEt;
    @BindView(R.id.timeIv)
    public ImageView timeIv;

    /**
     * Ordered left, up, right, down, which matches courrPosition 0–3 in setYuanStatus and the
     * click listener.
     */
    @BindViews({R.id.yuanLeft, R.id.yuanUp, R.id.yuanRight, R.id.yuanDown})
    public List<ClickImageView> yuanCivs;
    @BindView(R.id.yuanMinIv)
    public ClickImageView yuanMinIv;
    /**
     * Index 0 is minus and index 1 is plus. They are hidden in the standby and stop states.
     */
    @BindViews({R.id.subtractionIv, R.id.addIv})
    public List<LongMoreClickView> yuanAddIvs;

    /**
     * Index 0 is the footswitch and index 1 is the battery, in both this list and imageStatusTvs.
     */
    @BindViews({R.id.footsWitchIv, R.id.powerIv})
    public List<ImageView> imageStatusIvs;

    @BindViews({R.id.footsWitchTv, R.id.powerTv})
    public List<TextView> imageStatusTvs;
    @BindView(R.id.readyTv)
    public TextView readyTv;
    @BindView(R.id.yuanMinTv)
    public TextView yuanMinTv;
    @BindView(R.id.yuan_up_left)
    public ClickImageView yuanUpLeft;

    //true为能量显示，false为时间显示；true为频率模式
    private boolean isEnergy = false;
    /**
     * When true, the interval row shows frequency[positionFrequency], and the preset's interval is
     * derived from that frequency and the duration.
     */
    private boolean isFrequency = false;
    /**
     * Holds the most recent excess-power dialog. Power steps are ignored while it is showing.
     */
    private Dialog dialogExcessPower;

    /**
     * Binds views at once through initView, so the fragment's mView must already be inflated when
     * newInstance is called.
     */
    private OperationView(OperationFragment fragment) {
        this.mFragment = new SoftReference<>(fragment);
        initView();
    }

    public static OperationView newInstance(OperationFragment fragment) {
        return new OperationView(fragment);
    }

    private void initView() {
        // Must run before any bound field is used; everything below touches views.
        ButterKnife.bind(this, mFragment.get().mView);
        drawTitleBar();

        // Loads the first preset flagged PRESET_ONLYONCE as the starting working preset. At least
        // one such row must exist, because get(0) on an empty list throws.
        preset = mFragment.get().getDaoSession().getPresetDao().queryBuilder().where(PresetDao.Properties.IsPreset.eq(OrmConstant.PRESET_ONLYONCE)).list().get(0);

        // The dial segments use the widget's own setOnClick, not the ButterKnife @OnClick below,
        // and all go to onClickListener.
        yuanCivs.get(0).setOnClick(onClickListener);
        yuanCivs.get(1).setOnClick(onClickListener);
        yuanCivs.get(2).setOnClick(onClickListener);
        yuanCivs.get(3).setOnClick(onClickListener);
        yuanMinIv.setOnClick(onClickListener);

        yuanAddIvs.get(0).setOnLongMoreClickListener(this);
        yuanAddIvs.get(1).setOnLongMoreClickListener(this);
        // Runs the offline check once at start-up. The handler never reads its argument, so null
        // is fine.
        bleConnectStatus(null);
        AudioUtils.soundinit(mFragment.get().getActivity());
        // The tables must be assigned before setDataUpdate, because its frequency branch indexes
        // frequency.
        duration = SolaseUtils.durationInterval;
        interval = SolaseUtils.durationInterval;
        frequency = SolaseUtils.frequency;

        tipInfos = ResourcesUtils.getStringArray(R.array.tip_info);
        tipPds = ResourcesUtils.getStringArray(R.array.tip_pd);
        tipPows = ResourcesUtils.getStringArray(R.array.tip_pow);
        tipImage = new int[]{R.mipmap.tip_200, R.mipmap.tip_300, R.mipmap.tip_400, R.mipmap.tip_white,
                R.mipmap.tip_max, R.mipmap.tip_min};
        timeEt.clearFocus();
        // With frequency mode off, setDataUpdate skips its frequency branch for the initial
        // preset.
        isFrequency = false;
        setDataUpdate(preset);
        // Overwrites the name that setDataUpdate just displayed, so the screen opens showing the
        // init label.
        presetTv.setText(R.string.operation_init);
    }

    @Override
    public void setPresenter(OperationContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Bus handler for the "dis_connect" tag, delivered on the main thread. It is also called
     * directly from initView.
     */
    @Subscribe(
            tags = {
                    @Tag("dis_connect")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void bleConnectStatus(EventInfo eventInfo) {
        // Only the offline case changes anything. When online, the footswitch and battery views
        // keep whatever updateFsBattery and updateBattery last set.
        isOffilneMode = DeviceStatus.isOffline();
        if (isOffilneMode) {
            imageStatusTvs.get(0).setText(R.string.operation_offline); //脚踏 离线
            imageStatusIvs.get(0).setImageResource(R.mipmap.footswitch_offline);
            imageStatusIvs.get(1).setVisibility(View.INVISIBLE);
            imageStatusTvs.get(1).setVisibility(View.INVISIBLE);
            readyTv.setEnabled(true);
            // Puts the button back into the ready state. That resets the presenter timer and
            // enables the controls, but skips refreshUI because the device is offline.
            laserOpen(1);
        }
    }

    @Override
    public void onPause() {
        // The button text stands in for the laser state: if it shows anything other than ready
        // (standby or stop), a stop command is sent as the screen pauses.
        if (!ResourcesUtils.getString(R.string.operation_ready).equals(readyTv.getText().toString())) {
            BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_LASERSTOP));
        }
    }

    @Override
    public void updateTime(int currTime) {
        // A preset time of 0 means no limit. Otherwise a stop is sent once the elapsed count
        // reaches the limit, and the display is still updated after that.
        if (preset.getTime() != 0 && preset.getTime() <= currTime) {
            BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_LASERSTOP));
        }
        showTime(currTime);
    }

    @Override
    public void laserOpen(int status) {
        // Returns quietly when the fragment has been released or detached, so late status events
        // are dropped.
        if (mFragment.get() == null || mFragment.get().getActivity() == null) {
            return;
        }
        // The host activity must be a HomeActivity, or the cast throws.
        HomeActivity homeActivity = (HomeActivity) mFragment.get().getActivity();
        // 4 is treated like 1. Other values are ignored and leave laserStatus unchanged.
        switch (status) {
            case 1:
            case 4:
                // Only 1–4 update laserStatus. Ready and standby show the home bottom bar; stop
                // (3) hides it.
                laserStatus = status;
                homeActivity.setHomeBottomVisable(true);
                setReadyButtonStatus(UIConstant.LASER_READY);
                break;
            case 2:
                laserStatus = status;
                homeActivity.setHomeBottomVisable(true);
                setReadyButtonStatus(UIConstant.LASER_STANDBY);
                break;
            case 3:
                laserStatus = status;
                homeActivity.setHomeBottomVisable(false);
                setReadyButtonStatus(UIConstant.LASER_STOP);
                break;
        }
    }

    //电池电量更新
    @Override
    public void updateBattery(int data, boolean isCharge) {
        // Levels run from 1 to 5 and 0 is ignored. Anything above 5 would index past both
        // five-entry arrays.
        if (data == 0) return;
        // Converts to a 0-based index. For example, data 5 gives index 4, which is battery_4 in
        // both arrays.
        int dataI = data - 1;
        int[] drawables = {R.mipmap.battery_low, R.mipmap.battery_1, R.mipmap.battery_2, R.mipmap.battery_3, R.mipmap.battery_4};
        int[] drawablesAdd = {R.mipmap.battery_add_1, R.mipmap.battery_add_2, R.mipmap.battery_add_3, R.mipmap.battery_add_4,
                R.mipmap.battery_4};
        if (isCharge) { //充电
            imageStatusIvs.get(1).setImageResource(drawablesAdd[dataI]);
            // The full text appears only when data equals BATTERY_SIZE_FULL; every other charging
            // level shows the charging text.
            if (UIConstant.BATTERY_SIZE_FULL == data) {
                imageStatusTvs.get(1).setText(R.string.operation_battery_full);
            } else {
                imageStatusTvs.get(1).setText(R.string.operation_battery_add);
            }
        } else {
            imageStatusIvs.get(1).setImageResource(drawables[dataI]);
            // Index 0 (data 1) is the only level labelled low.
            if (0 == dataI) {
                imageStatusTvs.get(1).setText(R.string.operation_low);
            } else {
                imageStatusTvs.get(1).setText(R.string.operation_battery);
            }
        }
    }

    //脚踏 非离线电量更新
    @Override
    public void updateFsBattery(boolean hasPower) {
        if (hasPower) {// 有电
            imageStatusIvs.get(0).setImageResource(R.mipmap.footswitch_online);
            imageStatusTvs.get(0).setText(R.string.operation_connected); //脚踏已连接
        } else {//无电
            imageStatusIvs.get(0).setImageResource(R.mipmap.footswitch_off);
            imageStatusTvs.get(0).setText(R.string.operation_low); //脚踏电量低
        }
    }

    /**
     * The working preset, edited in place by the steppers and the time field. The same object goes
     * to the presenter, ReadyDialog, Gson and outgoing intents.
     */
    private Preset preset;

    /**
     * Replaces the working preset; null is ignored. It does not call refreshUI, so the new values
     * appear on the next redraw.
     */
    private void setDataUpdate(Preset entity) {
        if (entity == null) return;
        preset = entity;

        // Built-in presets (PRESET or PRESET_ONLYONCE) take a localised name from resId, which is
        // also written into the preset. User presets show the name they stored.
        if (OrmConstant.PRESET == this.preset.getIsPreset() || OrmConstant.PRESET_ONLYONCE == entity.getIsPreset()) {
            presetTv.setText(AppLanguage.getPerset(this.preset.getResId()));
            this.preset.setName(AppLanguage.getPerset(this.preset.getResId()));
        } else {
            presetTv.setText(this.preset.getName());
        }
        if (isFrequency) {//true要低于最大频率，要高于最小频率
            // Searches up from index 0 for a frequency that forRangePosition accepts for the
            // preset's duration, then rewrites the stored interval to match it.
            positionFrequency = SolaseUtils.forRangePosition(frequency, 0, this.preset.getLeng(), UIConstant.RANGE_FREQUENCY, true);
            this.preset.setInterval((int) (SolaseUtils.getConversionInterval(frequency[positionFrequency], this.preset.getLeng())));
        }
    }

    @Override
    public void refreshUI() {
        if (preset == null) return;
        // Read from SharedPreferences key "energy" (default false) on every refresh, so a change
        // made elsewhere shows on the next redraw.
        isEnergy = (boolean) SPUtils.get(mFragment.get().getActivity(), "energy", false);
        durationTvs.get(1).setText(SolaseUtils.getUnitConversion(preset.getLeng()));
        durationTvs.get(2).setText(SolaseUtils.getMsUnit(preset.getLeng()));

        // Recomputed from the preset's length each time, so the duration index stays in step after
        // presets load or values change.
        positionDuration = SolaseUtils.getCurrPositionInt(duration, preset.getLeng());
        if (isFrequency)//直接将之前存入的频率给转换一下
        {
            // Frequency mode shows the value at positionFrequency, not the stored interval, and
            // leaves positionInterval untouched.
            int conversionFreq = frequency[positionFrequency];
            // Removes the interval icon. The interval branch puts it back with
            // setCompoundDrawablesWithIntrinsicBounds.
            intervalTvs.get(0).setCompoundDrawables(null, null, null, null);
            intervalTvs.get(0).setText(R.string.operation_frequency);
            intervalTvs.get(1).setText(SolaseUtils.getUnitConversion(conversionFreq));
            intervalTvs.get(2).setText(SolaseUtils.getHzUnit(conversionFreq));
        } else//间隔时间
        {
            intervalTvs.get(0).setCompoundDrawablesWithIntrinsicBounds(null, ResourcesUtils.getDrawable(R.drawable.yuan_interval),
                    null, null);
            intervalTvs.get(0).setText(R.string.operation_interval);
            intervalTvs.get(1).setText(SolaseUtils.getUnitConversion(preset.getInterval()));
            intervalTvs.get(2).setText(SolaseUtils.getMsUnit(preset.getInterval()));

            positionInterval = SolaseUtils.getCurrPositionInt(interval, preset.getInterval());
        }
        powerTvs.get(1).setText(String.valueOf(SolaseUtils.getPower(preset.getPower())));
        avgTv.setText(getAvg());

        // For the three micron tips, positionTip is found by matching tip*100 as a string in
        // tipInfos, so that string must be present. Only this group gets the μm suffix.
        if (OrmConstant.PRESET_TIP_200 == preset.getTip() || OrmConstant.PRESET_TIP_300 == preset.getTip() || OrmConstant.PRESET_TIP_400 == preset.getTip()) {
            positionTip = SolaseUtils.getCurrPositionStr(tipInfos, String.valueOf(preset.getTip() * 100));
            tipTvs.get(0).setText(tipInfos[positionTip] + "μm");
            tipIv.setImageResource(tipImage[positionTip]);
        } else if (OrmConstant.PRESET_TIP_WHITE == preset.getTip() || OrmConstant.PRESET_TIP_MAX == preset.getTip() || OrmConstant.PRESET_TIP_MIN == preset.getTip()) {
            // The other three tips map straight to positions 3–5, reversing setDataAdd's
            // position+3. For example, position 4 sets tip 7, and 7-3 gives 4.
            positionTip = preset.getTip() - 3;
            tipTvs.get(0).setText(tipInfos[positionTip]);
            tipIv.setImageResource(tipImage[positionTip]);
        }
        // The time field shows either energy in J, rounded from the average power and the preset
        // time, or the converted time in s.
        float presetTime = SolaseUtils.getTime(preset.getTime());
        float avg = getFloatAvg();
        if (isEnergy) {
            timeEt.setText(String.valueOf(Math.round(SolaseUtils.getEnergy(avg, preset.getTime()))));
            timeTv.setText("J");
            timeIv.setImageResource(R.mipmap.yuan_energy);
        } else {
            timeEt.setText(String.valueOf(presetTime));
            timeTv.setText("s");
            timeIv.setImageResource(R.mipmap.yuan_time);
        }

        // Runs after the values are set, so selection colours and mode greying are applied on top
        // of the fresh text.
        setYuanMode();
        // CW mode overrides the pulse fields with fixed text after setYuanMode: duration "1 s" and
        // interval "0 s". In frequency mode the value is "1" and the Hz unit from above stays.
        if (OrmConstant.OPERATION_MODE_CW == preset.getMode()) {
            durationTvs.get(1).setText("1");
            durationTvs.get(2).setText("s");
            intervalTvs.get(1).setText("0");
            if (isFrequency) {
                intervalTvs.get(1).setText("1");
            } else {
                intervalTvs.get(2).setText("s");
            }
        }
    }

    /**
     * Chooses the same way as getFloatAvg: the raw power in CW, the frequency-based average in
     * frequency mode, and otherwise the average from duration and interval, with "w" appended. The
     * two must stay in step, since one is displayed and the other drives the energy figures.
     */
    private String getAvg() {
        return OrmConstant.OPERATION_MODE_CW == preset.getMode() ?
                String.valueOf(SolaseUtils.getPower(preset.getPower())) + "w" : isFrequency ?
                String.valueOf(SolaseUtils.getAvgFrequency(preset.getPower(), preset.getLeng(), frequency[positionFrequency])) + "w" :
                String.valueOf(SolaseUtils.getAvg(preset.getPower(), preset.getLeng(), preset.getInterval())) + "w";
    }

    private Float getFloatAvg() {
        return OrmConstant.OPERATION_MODE_CW == preset.getMode() ?
                SolaseUtils.getPower(preset.getPower()) : isFrequency ?
                SolaseUtils.getAvgFrequency(preset.getPower(), preset.getLeng(), frequency[positionFrequency]) :
                SolaseUtils.getAvg(preset.getPower(), preset.getLeng(), preset.getInterval());
    }

    // 预设模式跳转到操作界面的事件
    @Subscribe(
            tags = {
                    @Tag("update_preset")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updatePresetEvent(EventInfo info) {
        // Ignores events whose payload is not a Preset. Otherwise it switches the home pager to
        // page 0 before loading the preset.
        if (info.obj == null || !(info.obj instanceof Preset)) return;
        ((HomeActivity) mFragment.get().getActivity()).pagerCurrentItem(0);
        setDataUpdate((Preset) info.obj);
    }

    /**
     * 频率按钮点击事件
     *
     * @param info
     */
    @Subscribe(
            tags = {
                    @Tag("update_frequency")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateFrequencyEvent(EventInfo info) {
        // isMsg carries the new mode. updateFrequency then resets duration and interval to that
        // mode's defaults, so toggling discards the current values before the redraw.
        isFrequency = info.isMsg;
        updateFrequency(isFrequency);
        refreshUI();
    }

    public void updateFrequency(boolean flag) {
        if (flag)//频率
        {
            // Frequency defaults: a fixed duration, an interval converted from FREQUENCY_VALUE at
            // that duration, and index positions found for both in their tables.
            preset.setLeng(SolaseUtils.DURATION_FREQUENCY_VALUE);
            positionDuration = SolaseUtils.getCurrPositionInt(duration, SolaseUtils.DURATION_FREQUENCY_VALUE);
            preset.setInterval((int) SolaseUtils.getConversionInterval(SolaseUtils.FREQUENCY_VALUE, SolaseUtils.DURATION_FREQUENCY_VALUE));
            positionFrequency = SolaseUtils.getCurrPositionInt(frequency, SolaseUtils.FREQUENCY_VALUE);
        } else//持续时间
        {
            preset.setLeng(SolaseUtils.DURATION_VALUE);
            positionDuration = SolaseUtils.getCurrPositionInt(duration, SolaseUtils.DURATION_VALUE);
            preset.setInterval(SolaseUtils.INTERVAL_VALUE);
            positionFrequency = SolaseUtils.getCurrPositionInt(interval, SolaseUtils.INTERVAL_VALUE);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return mFragment.get().getBaseActivity();
    }

    @Override
    public void drawTitleBar() {

    }

    private void showTime(int currTime) {
        // num is the count from the presenter, or 0 before one is set.
        int num = mPresenter == null ? 0 : mPresenter.getNumTime();
        // With no limit the elapsed count is shown; otherwise the remaining amount, floored at 0.
        // For example, a limit of 300 with num 120 shows 180, and with num 350 shows 0.
        float showTime = preset.getTime() == 0 ? num :
                preset.getTime() - num > 0 ? preset.getTime() - num : preset.getTime() <= num ? 0 : preset.getTime() - num;
        float avg = getFloatAvg();
        if (isEnergy) {
            // Here the energy is truncated with an int cast, while refreshUI rounds it.
            timeEt.setText(String.valueOf((int) SolaseUtils.getEnergy(avg, showTime)));
            timeTv.setText("J");
            timeIv.setImageResource(R.mipmap.yuan_energy);
        } else {
            timeEt.setText(String.valueOf(SolaseUtils.getTime(showTime)));
            timeTv.setText("s");
            timeIv.setImageResource(R.mipmap.yuan_time);
        }
    }

    /**
     * Drops a leading zero from two-character input ("05" becomes "5") and cuts input to five
     * characters. Each setText fires this callback again, and the second pass sees the corrected
     * text.
     */
    @OnTextChanged(value = R.id.timeEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String timeStr = s.toString();
        if (timeStr.length() == 2 && timeStr.startsWith("0")) {
            timeStr = timeStr.substring(1, timeStr.length());
            timeEt.setText(timeStr);
            timeEt.setSelection(timeStr.length());
        }
        if (timeStr.length() > 5) {    //不能大于五个字符
            timeEt.setText(timeStr.substring(0, 5));
            timeEt.setSelection(5);
        }
    }

    /**
     * Writes the typed value back into the preset. Empty text and a missing preset are skipped,
     * and so is any edit during standby or stop.
     */
    @OnTextChanged(value = R.id.timeEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        if (preset == null || TextUtils.isEmpty(editable.toString())) return;
        if (laserStatus == 2 || laserStatus == 3) {
            //激光待机或出光时不修改时间
            return;
        }
        // The typed number is scaled by 10 before storing. For example, "12.5" becomes 125.
        float time = Float.valueOf(editable.toString()) * 10;

        if (isEnergy) {//true为能量
            float avg = getFloatAvg();
            // In energy mode the scaled value is divided by the average power to give a time. For
            // example, "10" with an average of 5 stores 20.
            preset.setTime((int) (time / avg));
        } else
            preset.setTime((int) time);
        Logger.e("after setTime:" + preset.getTime());
    }

    @OnClick({R.id.saveIv, R.id.presetTv, R.id.readyTv, R.id.timeEt, R.id.yuan_up_left,
            R.id.subtractionIv, R.id.addIv, R.id.questionIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveIv:
                saveInfo();
                break;
            case R.id.presetTv:
                IntentManager.toPresetActivity(mFragment.get().getActivity());
                break;
            case R.id.addIv://加
                // A manual step means the values no longer match a named preset, so the label goes
                // back to init. Long-press repeats through moreClick keep the label.
                presetTv.setText(R.string.operation_init);
                setDataAdd(true);
                AudioUtils.soundPlay();
                break;
            case R.id.subtractionIv://减
                presetTv.setText(R.string.operation_init);
                setDataAdd(false);
                AudioUtils.soundPlay();
                break;
            case R.id.readyTv:
                // Offline mode disables the button completely.
                if (isOffilneMode) return;
                // Ready text starts an operation. Stop text sends a laser stop. Anything else
                // (standby) sends the operate-screen command.
                if (ResourcesUtils.getString(R.string.operation_ready).equals(readyTv.getText().toString())) {
                    // The tip power and tip code strings at positionTip are parsed with
                    // Integer.valueOf, so those resource entries must be whole numbers.
                    mPresenter.setOperation(preset, Integer.valueOf(tipPows[positionTip]), Integer.valueOf(tipPds[positionTip]));
                    // The preset is saved as JSON under "operation_data" before the dialog opens.
                    SPUtils.put(mFragment.get().getActivity(), "operation_data", new Gson().toJson(preset));//preset存sp
                    ReadyDialog dialog = new ReadyDialog(mFragment.get().getContext(), R.style.noActionBarDialog);
                    dialog.show();
                    // The dialog's info is filled after show().
                    dialog.setInfo(preset, tipInfos[positionTip], getAvg());
                } else if (ResourcesUtils.getString(R.string.operation_stop).equals(readyTv.getText().toString())) {
                    BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_LASERSTOP));
                } else {
                    BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_OPERATE));
                }
                break;
            case R.id.timeEt:
            // Tapping the time field or the upper-left segment resets the text to "0" and opens
            // the keyboard. That reset fires afterTextChanged, which stores a time of 0 unless the
            // laser is in standby or stop.
            case R.id.yuan_up_left:
                timeEt.setCursorVisible(true);
                timeEt.setText("0");
                timeEt.setSelection(1);//设置光标在最后
                timeEt.setFocusable(true);
                timeEt.setFocusableInTouchMode(true);
                timeEt.requestFocus();
                KeyBoardUtils.openKeybord(timeEt, mFragment.get().getContext());
                break;
            case R.id.questionIv:
                showHelp();
                break;
        }
    }

    private void showHelp() {
        HelpDialog dialog = new HelpDialog(mFragment.get().getContext(), R.style.noActionBarDialog);
        dialog.show();
    }

    private void setReadyButtonStatus(int status) {//1 准备 2 待机 3 终止
        switch (status) {
            case UIConstant.LASER_READY:
                // Entering ready always resets the presenter timer and, when online, redraws.
                // There is no early return here, unlike the other two states.
                if (mPresenter != null)
                    mPresenter.clearTime();
                if (!DeviceStatus.isOffline()) {
                    refreshUI();
                }
                readyTv.setText(R.string.operation_ready);
                saveIv.setEnabled(true);
                presetTv.setEnabled(true);
                readyTv.setBackgroundResource(R.mipmap.bg_zhunbei);
                yuanAddIvs.get(0).setVisibility(View.VISIBLE);
                yuanAddIvs.get(1).setVisibility(View.VISIBLE);
                setYuanLaserStatus(1);
                break;
            case UIConstant.LASER_STANDBY:
                // Standby and stop return early if the button already shows their text, so
                // repeated status events do not redo the UI work.
                if (ResourcesUtils.getString(R.string.operation_standby).equals(readyTv.getText().toString()))
                    return;
                readyTv.setText(R.string.operation_standby);
                saveIv.setEnabled(true);
                presetTv.setEnabled(false);
                readyTv.setBackgroundResource(R.mipmap.bg_ready);
                yuanAddIvs.get(0).setVisibility(View.INVISIBLE);
                yuanAddIvs.get(1).setVisibility(View.INVISIBLE);
                // setYuanLaserStatus treats every value except 1 as greyed, so 2 and 4 both lock
                // the controls.
                setYuanLaserStatus(2);
                break;
            case UIConstant.LASER_STOP:
                if (ResourcesUtils.getString(R.string.operation_stop).equals(readyTv.getText().toString()))
                    return;
                readyTv.setText(R.string.operation_stop);
                saveIv.setEnabled(false);
                presetTv.setEnabled(false);
                readyTv.setBackgroundResource(R.mipmap.bg_ready);
                yuanAddIvs.get(0).setVisibility(View.INVISIBLE);
                yuanAddIvs.get(1).setVisibility(View.INVISIBLE);
                setYuanLaserStatus(4);
                break;
        }
    }

    //flag:true加 false减
    private void setDataAdd(boolean flag) {
        // +1 or -1 steps the selected parameter's index, or the power value itself.
        int cur = flag ? 1 : -1;
        switch (courrPosition) {
            case 0://持续时间加减
                // The new duration index is clamped to the table, so stepping past either end
                // keeps the last valid entry.
                int curPosition = checkPosition(positionDuration + cur, duration.length - 1);
                boolean isRange = true;

                if (!isFrequency) {
                    // The new duration is checked against the current interval. In frequency mode
                    // the check uses the interval converted from the current frequency at the new
                    // duration.
                    isRange = SolaseUtils.isRange(duration[curPosition], preset.getInterval());
                } else {//true频率界面
                    float conversionFreq = SolaseUtils.getConversionInterval(frequency[positionFrequency], duration[curPosition]);
                    isRange = SolaseUtils.isRange(duration[curPosition], conversionFreq);
                }
                if (isRange) {
                    positionDuration = curPosition;
                    preset.setLeng(duration[curPosition]);
                } else if (!isFrequency) {
                    positionInterval = SolaseUtils.forRangePosition(interval, positionInterval, duration[curPosition], UIConstant.RANGE_INTERVAL, flag);
                    positionDuration = curPosition;
                    preset.setInterval(interval[positionInterval]);
                    preset.setLeng(duration[curPosition]);
                } else {
                    positionFrequency = SolaseUtils.forRangePosition(frequency, positionFrequency, duration[curPosition], UIConstant.RANGE_FREQUENCY, flag);
                    positionDuration = curPosition;
                    preset.setInterval((int) SolaseUtils.getConversionInterval(frequency[positionFrequency], duration[curPosition]));
                    preset.setLeng(duration[curPosition]);
                }

                // After a duration change, power above the limit may be lowered silently if the
                // pulse is now longer than its interval.
                checkExcessPower();
                refreshUI();
                break;
            case 1://功率加减
                // Power steps are blocked while the excess-power dialog is open, so repeat clicks
                // cannot pass the warning.
                if (dialogExcessPower != null && dialogExcessPower.isShowing())
                    return;
                int temp = preset.getPower() + cur;
                // Power is clamped to 1..POWER_MAX_CURR before the mode checks.
                temp = temp < 1 ? 1 : temp;
                temp = checkPosition(temp, SolaseUtils.POWER_MAX_CURR);
                // Going over the limit in CW switches to pulse with fixed timing (length 10,
                // interval 10000 in frequency mode; length 1000, interval 4000 otherwise), shows
                // the warning and holds power at the limit.
                if (preset.getMode() == OrmConstant.OPERATION_MODE_CW) {//cw
                    if (temp > SolaseUtils.POWER_LIMIT_CURR) {
                        preset.setMode(OrmConstant.OPERATION_MODE_PULSE);
                        if (isFrequency) {
                            showExcessPower();
                            preset.setInterval(10000);
                            preset.setLeng(10);
                        } else {
                            showExcessPower();
                            preset.setInterval(4000);
                            preset.setLeng(1000);
                        }
                        temp = SolaseUtils.POWER_LIMIT_CURR;
                    }
                } else {    //pulse 超过限制
                    // In pulse mode at or above the limit, a pulse longer than its interval is cut
                    // to fit, the warning is shown and power is held at the limit. For example,
                    // length 5000 with interval 4000 becomes 4000.
                    if (temp >= SolaseUtils.POWER_LIMIT_CURR) {
                        if (isFrequency) {
                            if (preset.getLeng() > SolaseUtils.getConversionInterval(frequency[positionFrequency], preset.getLeng())) {
                                preset.setLeng(SolaseUtils.getDuration(frequency[positionFrequency]));
                                showExcessPower();
                                temp = SolaseUtils.POWER_LIMIT_CURR;
                            }
                        } else {
                            if (preset.getLeng() > preset.getInterval()) {
                                preset.setLeng(preset.getInterval());
                                showExcessPower();
                                temp = SolaseUtils.POWER_LIMIT_CURR;
                            }
                        }
                    }
                }
                preset.setPower(temp);
                refreshUI();
                break;
            case 2://间隔时间加减
                if (!isFrequency) {
                    // Interval mode: the new interval index is clamped. If the current length does
                    // not fit it, the duration index is moved by forRangePosition and both values
                    // are written.
                    curPosition = checkPosition(positionInterval + cur, interval.length - 1);
                    isRange = SolaseUtils.isRange(preset.getLeng(), interval[curPosition]);
                    if (isRange) {
                        positionInterval = curPosition;
                        preset.setInterval(interval[curPosition]);
                    } else {
                        positionDuration = SolaseUtils.forRangePosition(duration, positionDuration, interval[curPosition], UIConstant.RANGE_DURATION, flag);
                        preset.setInterval(interval[curPosition]);
                        preset.setLeng(duration[positionDuration]);
                    }
                } else {//一个频率只有一个间隔时间
                    // Frequency mode: the frequency index is clamped and the interval is converted
                    // from it. If the length does not fit, a matching duration is searched for and
                    // the interval is converted again at that duration.
                    curPosition = checkPosition(positionFrequency + cur, frequency.length - 1);
                    float conversionFreq = SolaseUtils.getConversionInterval(frequency[curPosition], preset.getLeng());
                    isRange = SolaseUtils.isRange(preset.getLeng(), conversionFreq);
                    if (isRange) {//频率有效直接赋值
                        positionFrequency = curPosition;
                        preset.setInterval((int) conversionFreq);
                    } else {//找到与该频率匹配的持续时间
                        positionFrequency = curPosition;
                        positionDuration = SolaseUtils.forRangePosition(duration, positionDuration, frequency[curPosition], UIConstant.RANGE_DURATION_FRE, flag);
                        conversionFreq = (int) SolaseUtils.getConversionInterval(frequency[curPosition], duration[positionDuration]);
                        preset.setInterval((int) conversionFreq);
                        preset.setLeng(duration[positionDuration]);
                    }
                }

                checkExcessPower();
                refreshUI();
                break;
            case 3://tip加减
                // Tip positions wrap instead of clamping: 5+1 becomes 0 and 0-1 becomes 5.
                curPosition = checkPositionCycle(positionTip + cur, 5);
                positionTip = curPosition;
                // Positions 0–2 store tip codes 2–4 and positions 3–5 store 6–8, which refreshUI
                // maps back.
                if (curPosition == 0 || curPosition == 1 || curPosition == 2)
                    preset.setTip(curPosition + 2);
                if (curPosition == 3 || curPosition == 4 || curPosition == 5)
                    preset.setTip(curPosition + 3);
                refreshUI();
                break;
        }
    }

    //功率超过限制且持续时间大于间隔时间时，将功率降到限制值
    private void checkExcessPower() {
        // Unlike the power branch of setDataAdd, this lowers the power silently and shows no
        // dialog.
        if (preset.getPower() > SolaseUtils.POWER_LIMIT_CURR) {
            if (isFrequency) {
                if (preset.getLeng() > SolaseUtils.getConversionInterval(frequency[positionFrequency], preset.getLeng())) {
                    preset.setPower(SolaseUtils.POWER_LIMIT_CURR);
                }
            } else {
                if (preset.getLeng() > preset.getInterval()) {
                    preset.setPower(SolaseUtils.POWER_LIMIT_CURR);
                }
            }
        }
    }

    private void showExcessPower() {
        // Skipped while SolaseUtils.isExcessPower() is true. The second button sets that flag, so
        // it turns off later warnings.
        if (SolaseUtils.isExcessPower())
            return;
        dialogExcessPower = DialogManager.showYesVerticalInfo(mFragment.get().getActivity(), R.string.dialog_prompt, R.string.dialog_excess_power);
        TextView yes = dialogExcessPower.findViewById(R.id.textview3);
        TextView no = dialogExcessPower.findViewById(R.id.textview5);
        yes.setText(R.string.dialog_know);
        no.setText(R.string.dialog_know_no);
        // An empty listener that makes the dialog body consume taps.
        dialogExcessPower.findViewById(R.id.dialogRl).setOnClickListener(v -> {
        });
        // The second button sets the flag as well as dismissing; the first button only dismisses.
        no.setOnClickListener(v -> {
            SolaseUtils.setExcessPower(true);
            dialogExcessPower.dismiss();
        });
        yes.setOnClickListener(v -> {
            dialogExcessPower.dismiss();
        });
    }

    /**
     * Offers three ways to save, and each sends the working preset as the "data" extra. The two
     * patient options switch the home pager to page 1 first.
     */
    private void saveInfo() {
        Dialog dialog = DialogManager.savePreset(mFragment.get().getActivity());
        dialog.findViewById(R.id.textview1).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("data", preset);
            IntentManager.toAddParameterActivity(mFragment.get().getActivity(), intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.textview2).setOnClickListener(v -> {
            //存入会员列表
            ((HomeActivity) mFragment.get().getActivity()).pagerCurrentItem(1);
            Intent intent = new Intent();
            intent.putExtra("data", preset);
            IntentManager.toPatientListActivity(mFragment.get().getActivity(), intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.textview3).setOnClickListener(v -> {
            ((HomeActivity) mFragment.get().getActivity()).pagerCurrentItem(1);
            Intent intent = new Intent();
            intent.putExtra("data", preset);
            IntentManager.toAddPatientActivity(mFragment.get().getActivity(), intent);
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with the first request and result codes replace the preset. The "data"
        // extra must hold a Preset, and the screen redraws later, not here.
        if (requestCode == UIConstant.ACTIVITY_REQUEST_CODE1 && resultCode == UIConstant.ACTIVITY_RESULT_CODE1) {
            setDataUpdate((Preset) data.getSerializableExtra("data"));
        }
    }

    @Override
    public void onDestroy() {
        KeyBoardUtils.closeKeybord(mFragment.get().getActivity());
    }

    //设置激光状态下的Yuan状态   1 正常状态  不1为置灰状态
    private void setYuanLaserStatus(int status) {
        // Only status 1 enables the controls; every other value greys them.
        boolean isClick = false;
        switch (status) {
            case 1:
                isClick = true;
                break;
        }
        timeEt.setEnabled(isClick);
        yuanMinIv.setEnabled(isClick);
        yuanUpLeft.setEnabled(isClick);
        // In CW only the up and down segments (power, tip) are changed, because setYuanMode
        // already keeps left and right disabled.
        if (OrmConstant.OPERATION_MODE_CW == preset.getMode()) {
            yuanCivs.get(1).setEnabled(isClick);
            yuanCivs.get(3).setEnabled(isClick);
        } else {
            yuanCivs.get(0).setEnabled(isClick);
            yuanCivs.get(1).setEnabled(isClick);
            yuanCivs.get(2).setEnabled(isClick);
            yuanCivs.get(3).setEnabled(isClick);
        }
        // Greying sets every field to grey and disables the labels. Re-enabling calls setYuanMode,
        // which restores the selection colours through setYuanStatus.
        if (!isClick) {
            int size = 3;
            for (int i = 0; i < size; i++) {
                durationTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_808080));
                powerTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_808080));
                intervalTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_808080));
                tipTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_808080));
            }
            powerTvs.get(3).setTextColor(ResourcesUtils.getColor(R.color.text_808080));
            avgTv.setTextColor(ResourcesUtils.getColor(R.color.text_808080));
            durationTvs.get(0).setEnabled(false);
            intervalTvs.get(0).setEnabled(false);
            yuanMinTv.setTextColor(ResourcesUtils.getColor(R.color.text_808080));
        } else {
            setYuanMode();
            yuanMinTv.setTextColor(ResourcesUtils.getColor(R.color.text_0059ab));
        }

    }

    private void setYuanMode() {
        boolean isPulse = OrmConstant.OPERATION_MODE_PULSE == preset.getMode();
        // Runs first because setYuanStatus turns all text white; the CW greying below must come
        // after it to stick.
        setYuanStatus(courrPosition);
        if (isPulse) {
            yuanMinTv.setText(R.string.operation_pulse);
        } else {
            yuanMinTv.setText(R.string.operation_cw);
        }

        if (!isPulse) {
            setColor(durationTvs, 3, R.color.text_808080);
            setColor(intervalTvs, 3, R.color.text_808080);
            durationTvs.get(0).setSelected(false);
            intervalTvs.get(0).setSelected(false);
        }
        // Left and right (duration, interval) are usable only in pulse mode.
        yuanCivs.get(0).setEnabled(isPulse);
        yuanCivs.get(2).setEnabled(isPulse);
        int size = 3;
        for (int i = 0; i < size; i++) {
            durationTvs.get(i).setEnabled(isPulse);
            intervalTvs.get(i).setEnabled(isPulse);
        }
    }

    /**
     * Stores the new selection, marks only the matching segment as selected, resets every field to
     * white and enabled, then highlights the chosen group.
     */
    private void setYuanStatus(int status) {
        courrPosition = status;
        for (int i = 0; i < 4; i++) {
            if (courrPosition == i)
                yuanCivs.get(i).setSelected(true);
            else
                yuanCivs.get(i).setSelected(false);
        }
        int size = 3;
        for (int i = 0; i < size; i++) {
            durationTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
            powerTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
            intervalTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
            tipTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
        }
        powerTvs.get(3).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
        avgTv.setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
        durationTvs.get(0).setEnabled(true);
        intervalTvs.get(0).setEnabled(true);
        durationTvs.get(0).setSelected(false);
        intervalTvs.get(0).setSelected(false);

        switch (courrPosition) {
            case 0:
                setColor(durationTvs, size, R.color.text_0059ab);
                durationTvs.get(0).setSelected(true);
                break;
            case 1:
                // Uses size+1 so the peak view at index 3 is highlighted along with the power row.
                setColor(powerTvs, size + 1, R.color.text_0059ab);
                avgTv.setTextColor(ResourcesUtils.getColor(R.color.text_0059ab));
                break;
            case 2:
                setColor(intervalTvs, size, R.color.text_0059ab);
                intervalTvs.get(0).setSelected(true);
                break;
            case 3:
                setColor(tipTvs, size, R.color.text_0059ab);
                break;
        }
    }

    /**
     * Colours only the first count entries of the list.
     */
    private void setColor(List<TextView> texts, int count, int color) {
        for (int i = 0; i < count; i++) {
            texts.get(i).setTextColor(ResourcesUtils.getColor(color));
        }
    }

    @Override
    public void moreClick(View view) {
        switch (view.getId()) {
            case R.id.addIv:
                setDataAdd(true);
                AudioUtils.soundPlay();
                break;
            case R.id.subtractionIv:
                setDataAdd(false);
                AudioUtils.soundPlay();
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.yuanLeft:
                    // Tapping the segment that is already selected does nothing, so the colours
                    // are not reapplied.
                    if (!yuanCivs.get(0).isSelected()) {
                        setYuanStatus(0);
                    }
                    break;
                case R.id.yuanUp:
                    if (!yuanCivs.get(1).isSelected()) {
                        setYuanStatus(1);
                    }
                    break;
                case R.id.yuanRight:
                    if (!yuanCivs.get(2).isSelected()) {
                        setYuanStatus(2);
                    }
                    break;
                case R.id.yuanDown:
                    if (!yuanCivs.get(3).isSelected()) {
                        setYuanStatus(3);
                    }
                    break;
                case R.id.yuanMinIv:
                    presetTv.setText(R.string.operation_init);
                    // Whether the left segment is enabled serves as the mode flag: disabled means
                    // CW, so the tap switches to pulse. Leaving CW moves a duration or interval
                    // selection to power.
                    if (!yuanCivs.get(0).isEnabled()) {//cw
                        if (courrPosition == 0 || courrPosition == 2) {
                            courrPosition = 1;
                        }
                        preset.setMode(OrmConstant.OPERATION_MODE_PULSE);
                    } else {//pulse
                        preset.setMode(OrmConstant.OPERATION_MODE_CW);
                    }
                    // Either toggle caps power at the limit before redrawing.
                    if (preset.getPower() > SolaseUtils.POWER_LIMIT_CURR)
                        preset.setPower(SolaseUtils.POWER_LIMIT_CURR);
                    refreshUI();
                    break;
            }
        }
    };

    /**
     * Clamps to [0, max]. For example, with max 5, 6 becomes 5 and -1 becomes 0.
     */
    private int checkPosition(int position, int max) {
        if (position > max) {
            position = max;
        }
        if (position < 0) {
            position = 0;
        }
        return position;
    }

    /**
     * Wraps instead of clamping. For example, with max 5, 6 becomes 0 and -1 becomes 5.
     */
    private int checkPositionCycle(int position, int max) {
        if (position > max) {
            position = 0;
        }
        if (position < 0) {
            position = max;
        }
        return position;
    }

}
