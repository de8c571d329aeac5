/*
 * Shows a three-position slider for the device's PD value, plus two buttons that reset the app or
 * start a firmware update, all over Bluetooth. initView binds the views, sets up the slider and
 * then asks the device for its current PD through netPd; the reply moves the slider. When the user
 * lets go of the slider, setPd sends the chosen position through netSet. netSet is built on first
 * use and reused for later changes. Reset and update each open a confirm dialog whose sure button
 * sends a Bluetooth command, and onDestroy releases whichever requests exist.
 */
package com.lanberel.solase.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.Net;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.orm.AppInitData;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;

public class PDActivity extends BaseActivity {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    /**
     * netPd is the query started once in initView. netSet stays null until the first slider
     * release and is then reused for every later change, so at most one of each exists to release
     * in onDestroy.
     */
    private Net netPd, netSet;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ButterKnife.bind(this);

        titleTvs.get(1).setText(R.string.menu_more);

        // Max 2 gives three positions, 0 to 2, which setPd maps to device values 1 to 3 and
        // requestPd maps back.
        seekBar.setMax(2);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only a finger release sends a value, so dragging across several positions sends one
            // command, and a setProgress from the device reply never sends anything back.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setPd(seekBar.getProgress());
            }
        });

        // Called after the listener is attached; this is safe because the listener ignores
        // progress changes and acts only on touch release.
        requestPd();
    }

    @OnClick({R.id.left, R.id.resetSetTv, R.id.deviceUpdateTv})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.resetSetTv:
                resetSet();
                break;
            case R.id.deviceUpdateTv:
                deviceUpdate();
                break;
        }
    }

    /**
     * 设置恢复
     */
    private void resetSet() {
        // The dialog layout supplies textview3 and textview4, which are relabelled here as confirm
        // and cancel for this use.
        Dialog dialog = DialogManager.showYesInfo(this, R.string.dialog_attention, R.string.dialog_del_reset_2);

        TextView sureTv = dialog.findViewById(R.id.textview3);
        TextView cancelTv = dialog.findViewById(R.id.textview4);
        sureTv.setText(R.string.sure);
        cancelTv.setText(R.string.cancel);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps run in order: local app data is cleared, the device gets the
                // initialization command, and the password screen opens as a new task with the old
                // task cleared, so Back cannot return here.
                AppInitData.clearAppData();
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_INITIALIZATION));
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                IntentManager.toInputPwdActivity(PDActivity.this, intent);
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 固件更新
     */
    private void deviceUpdate() {
        Dialog dialog = DialogManager.showYesInfo(this, R.string.dialog_update_device, R.string.dialog_update_device_info);

        TextView sureTv = dialog.findViewById(R.id.textview3);
        TextView cancelTv = dialog.findViewById(R.id.textview4);
        sureTv.setText(R.string.sure);
        cancelTv.setText(R.string.cancel);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the update command; no reply is read here, and the dialog closes at
                // once.
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_UPDATE));
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pd;
    }

    @Override
    public void titleBar() {

    }

    /**
     * 请求pd
     */
    private void requestPd() {
        netPd = NetRequest.requestCMD((byte) -92, new BlueCallback() {
            @Override
            public void response(byte[] bytes) {
                Logger.e("PD：" + Arrays.toString(bytes));
                // Byte 4 of the reply holds the device value 1 to 3, and subtracting 1 gives the
                // slider position. For example, 3 becomes 2; a value outside 1 to 3 leaves the
                // slider unchanged.
                int pd = bytes[4] - 1;
                if (pd >= 0 && pd < 3) {
                    seekBar.setProgress(pd);
                }
            }
        });
    }

    /**
     * 设置pd
     *
     * @param pd 进度值
     */
    private void setPd(int pd) {
        // Slider position 0 to 2 becomes device value 1 to 3; for example, position 1 is sent as
        // byte 2 after command byte 78.
        pd += 1;
        // The first call builds and sends the request. Later calls swap new data into the same Net
        // and send it again, so only one netSet ever needs releasing.
        if (netSet == null) {
            netSet = NetRequest.request(new BluetoothInfo(BluetoothCmd.cmd((byte) 78, (byte) pd)), new BlueCallback() {
                @Override
                public void response(byte[] bytes) {
                    Logger.e("set PD：" + Arrays.toString(bytes));
                }
            });
        } else {
            netSet.setRequestData(new BluetoothInfo(BluetoothCmd.cmd((byte) 78, (byte) pd)));
            netSet.sendRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each Net is released only if it was created; netSet is still null when the slider was
        // never released.
        if (netPd != null) {
            netPd.onDestroy();
        }
        if (netSet != null) {
            netSet.onDestroy();
        }
    }
}
