/*
 * Main menu screen tied to a Bluetooth device through BleManager and an RxBus. On start it keeps
 * the screen on, subscribes to the bus and sends a screen command for the menu page. The monitor
 * and calibration buttons only send screen commands; the move to those screens happens later in
 * changeScreen, when a "screen_pagechange:" event carries the matching page value. Registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.utils.RxBus;

import java.util.List;

/**
 * 描述：主菜单
 */

public class MainMenuActivity extends BaseActivity {

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mainmenu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Subscribed before the command below is sent, so changeScreen can already receive events
        // by then.
        RxBus.get().register(this);
        BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_MAINMENU));
        // Index 0 is leftIv, so the left title icon is hidden while still taking up its space.
        titleIvs.get(0).setVisibility(View.INVISIBLE);
        titleTvs.get(1).setText(R.string.menu_title);
    }

    @Override
    public void titleBar() {
    }

    @OnClick({R.id.menuTv, R.id.monitorTv, R.id.calibrationTv, R.id.infoTv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.menuTv:
                // Opens home and finishes this menu so it is not left in the back stack.
                IntentManager.toHomeActivity(this);
                finish();
                break;
            // These two cases send a command and stay on this screen; navigation waits for
            // changeScreen.
            case R.id.monitorTv:
                BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_MONITOR));
                break;
            case R.id.calibrationTv:
                BleManager.getInstance().sendMessage(BluetoothCmd.screenActivity(BluetoothConstant.SCREEN_CALIBRATION));
                break;

            case R.id.infoTv:
                IntentManager.toInfoActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Called on the main thread for bus events with this tag; the monitor and calibration values
     * open their screens, and any other value is ignored.
     */
    @Subscribe(
            tags = {@Tag("screen_pagechange:")},
            thread = EventThread.MAIN_THREAD)
    public void changeScreen(EventInfo info) {
        switch (info.data) {
            case BluetoothConstant.SCREEN_MONITOR:
                IntentManager.toMonitorActivity(this);
                break;
            case BluetoothConstant.SCREEN_CALIBRATION:
                IntentManager.toCalibrateActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling changeScreen on a destroyed activity.
        RxBus.get().unregister(this);
    }
}
