/*
 * Shows a confirmation dialog before the laser fires. setInfo fills in the power and tip texts
 * from a Preset and sends the preset's tip-initiation flag to the device over BleManager. In
 * onClick, confirm sends tip-initiation-off and then the laser-ready screen command, cancel
 * switches tip initiation off if it was selected and closes the dialog, and the toggle keeps the
 * image, the preset and the device in step. The dialog registers on RxBus in initView and
 * unregisters in dismiss. A "laser_fire" event with value 2 closes it 200 ms later through
 * mHandler.
 */
package com.lanberel.solase.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.utils.RxBus;

import java.util.List;

public class ReadyDialog extends BaseNoActionBarDialog {
    /**
     * Index 0 is the power text and index 1 the tip text, in the order the ids are listed.
     */
    @BindViews({R.id.powerTv, R.id.tipTv})
    public List<TextView> infoTvs;
    @BindView(R.id.headIv)
    public ImageView headIv;
    @BindView(R.id.tipInitationIv)
    public ImageView tipInitationIv;
    /**
     * Kept so that the toggle in onClick can write the new tip-initiation state back into it.
     */
    private Preset preset;

    public ReadyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置功率、探头参数
     * @param preset
     * @param tipName
     * @param powerValue
     */
    public void setInfo(Preset preset, String tipName, String powerValue) {
        this.preset = preset;
        // With a null preset nothing is shown or sent. An empty powerValue keeps the current power
        // text, but the tip-initiation command is still sent.
        if (preset != null) {
            if (!TextUtils.isEmpty(powerValue)) {
                infoTvs.get(0).setText(powerValue);
            }

            tipInitationIv.setSelected(preset.getTipInitiation());
            // The device gets the preset's current setting each time info is set, so its state
            // matches the selected image.
            sendTipInit(preset.getTipInitiation());
        }

        if (preset != null && !TextUtils.isEmpty(tipName)) {
            // The tip text is the name followed by the unit that SolaseUtils derives from the
            // preset's tip value.
            infoTvs.get(1).setText(tipName + SolaseUtils.getTipUnit(preset.getTip()));
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering here lets setLaserFireStatus receive "laser_fire" events; dismiss removes
        // the registration.
        RxBus.get().register(this);
    }

    @OnClick({R.id.cancelTv, R.id.sureTv, R.id.helpIv, R.id.tipInitationIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                // Tip initiation is switched off on cancel only when the toggle shows it on, so no
                // extra command is sent otherwise.
                if (tipInitationIv.isSelected()) {
                    sendTipInit(false);
                }

                dismiss();
                break;
            case R.id.sureTv:
                // Confirm turns tip initiation off first and then asks the device for the
                // laser-ready screen. The dialog stays open until a laser_fire event closes it.
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_TIPINITIATEOFF));
                BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_LASERREADY));
                break;
            case R.id.helpIv:
                HelpLaserDialog helpLaserDialog = new HelpLaserDialog(getContext(), R.style.noActionBarDialog);
                helpLaserDialog.show();
                break;
            case R.id.tipInitationIv:
                // The new state is the inverse of the image's selected state, and the same value
                // goes to the image, the preset and the device.
                boolean select = !tipInitationIv.isSelected();
                tipInitationIv.setSelected(select);
                preset.setTipInitiation(select);
                sendTipInit(select);
                break;
        }
    }

    /**
     * 发送探头初始化指令
     * @param select
     */
    private void sendTipInit(boolean select) {
        // Each call sends exactly one message, either the on command or the off command.
        if (select) {
            BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_TIPINITIATEON));
        } else {
            BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_TIPINITIATEOFF));
        }
    }

    /**
     * 激光发射状态
     * @param value
     */
    @Subscribe(tags = @Tag("laser_fire"), thread = EventThread.MAIN_THREAD)
    public void setLaserFireStatus(Integer value) {
        // Only status 2 acts, and it closes the dialog 200 ms later. Other values are ignored.
        switch (value) {
            case 2:
                mHandler.sendEmptyMessageDelayed(1, 200);
                break;
        }
    }

    /**
     * Any message this handler gets closes the dialog; the only message posted to it is 1, from
     * setLaserFireStatus.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Unregistering after the base dismiss stops further laser_fire events from reaching a
        // closed dialog, whether it closed through cancel or the delayed close.
        super.dismiss();
        RxBus.get().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ready;
    }
}
