/*
 * Reads and sets the device's volume over Bluetooth on the volume screen. The constructor binds
 * the activity's mView with ButterKnife, sets the title and sends a volume query; the level at
 * byte 4 of the reply positions the seek bar. When the user releases the seek bar, sendVolume
 * sends the new level. It creates one BlueNet on the first call and reuses it after that.
 * onDestroy releases both BlueNet requests.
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
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.BlueNet;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.component.solase.SolaseConstant;
import com.lanberel.solase.ui.activity.VolumeActivity;
import com.lanberel.solase.ui.contract.VolumeContract;

import java.lang.ref.SoftReference;
import java.util.List;

public class VolumeView implements VolumeContract.View {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    /**
     * Seek bar level, recorded when the device's reply arrives and again when a drag starts.
     */
    private int startProsition;
    private SoftReference<VolumeActivity> mActivity;
    private VolumeContract.Presenter mPresenter;
    /**
     * Request used for the volume query; it is released in onDestroy.
     */
    private BlueNet blueNetCMD;
    /**
     * Request used for volume writes. It stays null until the first sendVolume call.
     */
    private BlueNet blueNetSave;

    private VolumeView(VolumeActivity activity) {
        mActivity = new SoftReference<>(activity);
        initView();
    }

    public static VolumeView newInstance(VolumeActivity activity) {
        return new VolumeView(activity);
    }

    private void initView() {
        // bind has to run before anything touches seekBar or titleTvs, because those fields stay
        // null until ButterKnife fills them from mView.
        ButterKnife.bind(this, mActivity.get().mView);
        drawTitleBar();
        seekBar.setOnSeekBarChangeListener(new MySeekBar());
        // The seek bar range is 0 to VOLUME_MAX, and each step is sent as one byte level.
        seekBar.setMax(SolaseConstant.VOLUME_MAX);

        // Query the current volume level from the device
        blueNetCMD = NetRequest.requestCMD(BluetoothConstant.C_REQUEST_VOLUME, new BlueCallback() {
            @Override
            public void response(byte[] data) {
                // The level sits at index 4, so replies of 4 bytes or fewer leave the seek bar
                // where it is.
                if (data.length > 4) {
                    seekBar.setProgress(data[4]);
                    startProsition = data[4];
                }
            }
        });

    }

    @Override
    public void setPresenter(VolumeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void drawTitleBar() {
        // Index 1 is the centre title TextView, following the order of ids in @BindViews.
        titleTvs.get(1).setText(R.string.volume);
    }

    @OnClick({R.id.left})
    public void onClick(View view) {
        // Only the back control, R.id.left, is wired here; it closes the activity.
        switch (view.getId()) {
            case R.id.left:
                mActivity.get().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Either request may still be null, for example when no volume was ever sent.
        if (blueNetCMD != null)
            blueNetCMD.onDestroy();

        if (blueNetSave != null)
            blueNetSave.onDestroy();
    }

    /**
     * Sends only when the finger lifts, so one drag produces a single command instead of one per
     * step.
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
            sendVolume(seekBar.getProgress());
        }
    }

    /**
     * The level is narrowed to a byte. The first call builds the request and its callback; later
     * calls replace the payload on the same BlueNet and call sendRequest.
     */
    public void sendVolume(int progress) {
        if (blueNetSave == null) {
            blueNetSave = NetRequest.request(new BluetoothInfo(BluetoothCmd.setVolumeCmd((byte) progress)), new BlueCallback() {
                @Override
                public void response(byte[] data) {
                    // Shorter replies are ignored, as in the level read above.
                    if (data.length < 5) return;
                    // Bytes 3 and 4 of the reply, decoded with the platform charset, form the
                    // two-character status.
                    byte[] byteOK = {data[3], data[4]};
                    String result = new String(byteOK);
                    // The reply is checked for "OK" but the result is not used
                    "OK".equals(result);
                }

            });
        } else {
            blueNetSave.setRequestData(new BluetoothInfo(BluetoothCmd.setVolumeCmd((byte) progress)));
            blueNetSave.sendRequest();
        }
    }
}
