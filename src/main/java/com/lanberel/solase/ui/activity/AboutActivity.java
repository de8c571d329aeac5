/*
 * Shows one of three panels from a single layout: about, about us and contact us. switchTitle sets
 * which panel is visible and what the title says. On start, a version request goes out over
 * Bluetooth through NetRequest, and its callback writes the decoded device version into the first
 * version text view. The app version comes from PackageUtils. Both the system back key and the
 * on-screen back button read the current title text: from a sub panel they return to the about
 * panel, otherwise they leave the screen. The request handle is kept so that onDestroy can release
 * it.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvalia.commonlibrary.utils.PackageUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.model.BluetoothInfo;
import com.lanberel.solase.bluetooth.net.BlueCallback;
import com.lanberel.solase.bluetooth.net.Net;
import com.lanberel.solase.bluetooth.net.NetRequest;
import com.lanberel.solase.bluetooth.utils.BleUtils;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.Beta;

import java.util.Arrays;
import java.util.List;

public class AboutActivity extends BaseActivity {

    /**
     * Panel selectors passed to switchTitle; a value matching none of the three cases leaves the
     * views as they are.
     */
    private static final int TYPE_ABOUT = 1;
    private static final int TYPE_ABOUTUS = 2;
    private static final int TYPE_CONTACTUS = 3;

    @BindView(R.id.contactusLl)
    public LinearLayout contactusLl;// 联系我们
    @BindView(R.id.aboutLl)
    public LinearLayout aboutLl;// 关于
    @BindView(R.id.aboutusLl)
    public LinearLayout aboutusLl;// 关于我们
    /**
     * Index 1 is the title, and its text also serves as the record of which panel is showing, read
     * by onKeyDown and back.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    /**
     * Index 0 holds the device version and index 1 the app version; getDeviceVersion and initView
     * rely on this order.
     */
    @BindViews({R.id.devVersion, R.id.appVersion})
    public List<TextView> versionTvs;
    @BindView(R.id.aboutText)
    public TextView aboutText;
    /**
     * Handle returned by NetRequest.request, kept so that onDestroy can call its onDestroy.
     */
    private Net netVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before anything touches the bound fields, including the callback set up by
        // getDeviceVersion, which writes versionTvs.
        ButterKnife.bind(this);
        getDeviceVersion();
        // 默认显示关于页面
        switchTitle(TYPE_ABOUT);

        // 设备版本号 后期处理
        versionTvs.get(0).setText(ResourcesUtils.getString(R.string.device_version) + " " + "0.0.0");

        // The version name is appended straight after the label with no separator.
        versionTvs.get(1).setText(ResourcesUtils.getString(R.string.app_version) + PackageUtils.getAppVersionName());

        aboutText.setText(ResourcesUtils.getString(R.string.about_text));
    }

    @Override
    public void titleBar() {

    }

    /**
     * Sends the version request, then decodes the reply into a dotted string and shows it in
     * versionTvs index 0.
     */
    private void getDeviceVersion() {
        // 查询设备版本号
        netVersion = NetRequest.request(new BluetoothInfo(BluetoothCmd.getRequest(BluetoothConstant.C_REQUEST_VERSION)), new BlueCallback() {
            @Override
            public void response(byte[] data) {
                // BleUtils.getValueShift turns bytes 4 to 7 of the reply into a float, so the
                // reply must hold at least 8 bytes.
                float value = BleUtils.getValueShift(new byte[]{data[4], data[5], data[6], data[7]});
                Logger.e("getDeviceVersion：" + Arrays.toString(data) + value);

                String tmp;
                // The rounded value packs three parts in decimal digits: for example, 10203 gives
                // num1 = 1 and num2 = 203, then num3 = 2 and num4 = 3.
                int result = Math.round(value);
                int num1 = result / 10000;
                int num2 = result % 10000;
                int num3 = num2 / 100;
                int num4 = num2 % 100;

                // %02d pads the last two parts, so 10203 is shown as "1.02.03".
                tmp = String.format("%d.%02d.%02d", num1, num3, num4);

                versionTvs.get(0).setText(ResourcesUtils.getString(R.string.device_version) + tmp);

            }
        });
    }

    /**
     * A single handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.left, R.id.aboutUs, R.id.update, R.id.contactus})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.aboutUs:

                switchTitle(TYPE_ABOUTUS);
                break;
            case R.id.contactus:
                // 联系我们
                switchTitle(TYPE_CONTACTUS);
                break;
            case R.id.update:
                // Asks the Beta upgrade service to check for a newer app version.
                Beta.checkUpgrade(true, false);
                break;
            case R.id.left:
                back();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pending version request when the screen is destroyed.
        netVersion.onDestroy();
    }

    /**
     * 切换到设置的页面
     */
    public void switchTitle(int type) {
        // Each case sets the title and makes exactly one of the three panels visible.
        switch (type) {
            case TYPE_ABOUT:
                // 切换到关于
                titleTvs.get(1).setText(R.string.abaout);
                aboutLl.setVisibility(View.VISIBLE);
                contactusLl.setVisibility(View.GONE);
                aboutusLl.setVisibility(View.GONE);
                break;
            case TYPE_ABOUTUS:
                titleTvs.get(1).setText(R.string.about_us);
                aboutLl.setVisibility(View.GONE);
                contactusLl.setVisibility(View.GONE);
                aboutusLl.setVisibility(View.VISIBLE);
                break;
            case TYPE_CONTACTUS:
                titleTvs.get(1).setText(R.string.about_contact_us);
                aboutLl.setVisibility(View.GONE);
                contactusLl.setVisibility(View.VISIBLE);
                aboutusLl.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 响应系统的返回按钮
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled here; every other key, and back on
        // the about panel, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The panel is identified by comparing the title against the localized string, so both
            // sub panels return to about and the event is consumed.
            if (ResourcesUtils.getString(R.string.about_contact_us).equals(titleTvs.get(1).getText().toString())) {
                switchTitle(TYPE_ABOUT);
                return true;
            } else if (ResourcesUtils.getString(R.string.about_us).equals(titleTvs.get(1).getText().toString())) {
                switchTitle(TYPE_ABOUT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 响应界面上的返回按钮
     */
    private void back() {
        // Uses the same title comparison as onKeyDown, but finishes the activity directly when the
        // about panel is showing.
        if (ResourcesUtils.getString(R.string.about_contact_us).equals(titleTvs.get(1).getText().toString())) {
            switchTitle(TYPE_ABOUT);
        } else if (ResourcesUtils.getString(R.string.about_us).equals(titleTvs.get(1).getText().toString())) {
            switchTitle(TYPE_ABOUT);
        } else {
            finish();
        }
    }
}
