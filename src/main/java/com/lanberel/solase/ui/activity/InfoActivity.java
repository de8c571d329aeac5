/*
 * Lists the stored laser usage records and shows the sum of their durations plus the last
 * calibration time read from shared preferences. The title bar's left action closes the screen and
 * the right one opens the PD activity.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.adapter.InfoAdapter;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.List;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.listView)
    public ListView listView;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindViews({R.id.totalTimeLaserTv, R.id.lastCalibrationTv})
    public List<TextView> infos;
    private InfoAdapter infoAdapter;
    private List<LaserInfo> laserInfos;

    @Override
    public void titleBar() {
        //不需要根据功能设置标题

    }

    @Override
    public void initView(Bundle instance) {
        super.initView(instance);
        ButterKnife.bind(this);
        titleIvs.get(1).setImageResource(R.mipmap.edit);
        titleTvs.get(1).setText(R.string.menu_info);
        // Defaults to an empty string, so the calibration line is blank if no time was saved.
        String lastCali = (String) SPUtils.get(this, "calibrate_time", "");
        // Clearing the session drops cached entities, so loadAll reads the records as currently
        // stored.
        getDaoSession().clear();
        laserInfos = getDaoSession().getLaserInfoDao().loadAll();

        infoAdapter = new InfoAdapter(this, laserInfos);
        listView.setAdapter(infoAdapter);

        //总时长
        long totalTime = 0;
        // With no records, the total-time view keeps its layout text. Example: records of 30 and
        // 45 sum to 75, which Utils.getTime then formats.
        if (laserInfos.size() > 0) {
            for (LaserInfo laserInfo : laserInfos) {
                totalTime = totalTime + laserInfo.getTimeLong();
            }
            // infos index 0 is the total-time view and 1 the calibration view, following the
            // @BindViews order.
            infos.get(0).setText(Utils.getTime(totalTime));
        }

        infos.get(1).setText(lastCali);

    }

    @OnClick({R.id.left, R.id.right})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;

            case R.id.right:
                IntentManager.toPDActivity(this);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }
}
