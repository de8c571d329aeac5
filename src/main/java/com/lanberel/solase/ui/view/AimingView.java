/*
 * Drives the beam-aiming screen: it binds the layout, tells the device to show its aiming screen,
 * and asks for the current aim value to place the seek bar. When the user releases the seek bar,
 * sendAim sends the new value over Bluetooth through one reused BlueNet request. onDestroy tears
 * down both BlueNet requests and switches the device back to its settings screen, so the activity
 * must call it when it closes.
 */
package com.lanberel.solase.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.BlueNet;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.component.solase.SolaseConstant;
import com.lanberel.solase.ui.activity.AimingActivity;
import com.lanberel.solase.ui.contract.AimingContract;

import java.lang.ref.SoftReference;
import java.util.List;

public class AimingView implements AimingContract.View {
    private AimingContract.Presenter mPresenter;
    /**
     * Held softly so this view does not keep the activity alive; every use dereferences it with
     * get().
     */
    private SoftReference<AimingActivity> mActivity;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    /**
     * Last known bar position, set from the device reply and again at the start of each drag.
     */
    private int startProsition;
    /**
     * Request for the current aim value, built once in initView and torn down in onDestroy.
     */
    private BlueNet blueNetCMD;
    /**
     * Created lazily on the first sendAim and reused for every later drag.
     */
    private BlueNet blueNetSave;
    private boolean isStop = true;

    private AimingView(AimingActivity activity) {
        this.mActivity = new SoftReference<>(activity);
        initView();
    }

    public static AimingView newInstance(AimingActivity activity) {
        return new AimingView(activity);
    }

    private void initView() {
        // Binding must come first, because drawTitleBar and the seek bar setup below use the bound
        // fields.
        ButterKnife.bind(this, mActivity.get().mView);
        drawTitleBar();
        seekBar.setOnSeekBarChangeListener(new MySeekBar());
        seekBar.setMax(SolaseConstant.AIMING_MAX);

        // Tells the device to show its aiming screen; onDestroy sends the matching switch back to
        // the settings screen.
        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_AIMMING));
        blueNetCMD = NetRequest.requestCMD(BluetoothConstant.C_REQUEST_AIM, new BlueCallback() {
            @Override
            public void response(byte[] datas) {
                // The aim value sits at index 4 of the reply, so replies of five bytes or fewer
                // leave the bar unchanged.
                if (datas.length > 4) {

                    seekBar.setProgress(datas[4]);
                    startProsition = datas[4];
                }
            }
        });
    }

    @Override
    public void setPresenter(AimingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.aiming_beam);
    }

    @OnClick({R.id.left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                mActivity.get().finish();
                break;
        }
    }

    /**
     * Destroys both requests so their callbacks stop touching the seek bar once the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        isStop = false;
        if (blueNetCMD != null) {
            blueNetCMD.onDestroy();
        }

        if (blueNetSave != null) {
            blueNetSave.onDestroy();
        }

        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_SETTING));
    }


    /**
     * Only the release of a drag sends a command, so each drag sends one value rather than one per
     * progress step.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startProsition = seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            sendAim(seekBar.getProgress());
        }
    }

    /**
     * The value is cast to a byte, which keeps its low eight bits; a progress of 40, for example,
     * is sent as 40.
     */
    public void sendAim(int seekBarValue) {
        // Reusing one BlueNet keeps a single callback alive and leaves onDestroy only one save
        // request to tear down.
        if (blueNetSave == null) {
            blueNetSave = NetRequest.request(new BluetoothInfo(BluetoothCmd.setAimCmd((byte) seekBarValue)), new BlueCallback() {
                @Override
                public void response(byte[] datas) {
                    // Bytes 3 and 4 are read as a two-character status compared with "OK", so
                    // shorter replies are ignored.
                    if (datas.length < 5) return;
                    String sta = new String(new byte[]{datas[3], datas[4]});
                    if ("OK".equals(sta)) {

                    } else {

                    }

                }
            });
        } else {
            // Later drags swap the command payload on the existing request and send it again.
            blueNetSave.setRequestData(new BluetoothInfo(BluetoothCmd.setAimCmd((byte) seekBarValue)));
            blueNetSave.sendRequest();
        }
    }

}
