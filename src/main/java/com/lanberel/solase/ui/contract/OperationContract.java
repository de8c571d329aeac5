/*
 * Describes an operation screen. Its presenter is configured with a preset, a time count and a
 * power value, keeps and saves an elapsed time, and answers group invites. The view exposes its
 * hosting activity and receives battery, elapsed-time and laser-state updates. The view also takes
 * forwarded activity results and pause and destroy events.
 */
package com.lanberel.solase.ui.contract;

import android.content.Intent;

import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.presenter.BasePresenter;
import com.lanberel.solase.ui.view.BaseView;

public interface OperationContract {
    interface View extends BaseView<Presenter> {
        BaseActivity getActivity();

        void updateBattery(int battery, boolean isCharging);

        void updateFsBattery(boolean hasPower);

        void updateTime(int aleadyTime);

        void laserOpen(int flag);

        void refreshUI();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onDestroy();

        void onPause();

    }

    interface Presenter extends BasePresenter {

        void setOperation(Preset preset, int numTime, int poweruse);

        void clearTime();

        void onDestroy();

        int getNumTime();

        void saveTime(int time);
        
        void acceptInvite(String clientId, String groupId);

        void refuseInvite(String clientId, String groupId);

    }

}
