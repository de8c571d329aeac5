/*
 * Hosts the patient info screen, whose UI is handled by PatientInfoView driven by
 * PatientInfoPresenter. It also stores media the user records or picks against a treatment record.
 * onActivityResult reads that record under "data" in photoIntent, appends the new media path to
 * its image paths, writes it to the database and refreshes the view. photoIntent is saved with the
 * instance state, so a result that arrives after the screen is rebuilt still finds its record and
 * path.
 */
package com.lanberel.solase.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.presenter.PatientInfoPresenter;
import com.lanberel.solase.ui.view.PatientInfoView;
import com.lanberel.solase.utils.constant.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientInfoActivity extends BaseActivity {
    private PatientInfoView view;
    /**
     * Keys read back from it are "data" for the record, "path" for a camera photo and "video" for
     * a video; a gallery pick takes its path from the result Intent instead.
     */
    public Bundle photoIntent;//传图片时使用，随着activity生命周期走，以保证回调生效

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must exist before any capture starts, because the result handling reads the record and
        // paths from it. A screen rebuilt while the camera or gallery was in front gets it back.
        photoIntent = savedInstanceState == null ? new Bundle() : savedInstanceState.getBundle("photo_intent");
        // The view is created first, the presenter is built around it, and then the view is given
        // the presenter, so each can reach the other.
        view = PatientInfoView.newInstance(this);
        PatientInfoPresenter presenter = new PatientInfoPresenter(view);
        view.setPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patientinfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on any result, including a cancelled one, just as onResume sets it.
        isAppOnForegroundOff = true;
        //视频图片
        if (UIConstant.VIDEO_CAMERA == requestCode && resultCode == Activity.RESULT_OK) {
            String path = photoIntent.getString("video");
            SetParameter parameter = (SetParameter) photoIntent.getSerializable("data");
            // A new list is built from the old paths with the new one last, then set back. For
            // example, ["a.jpg"] plus "b.mp4" becomes ["a.jpg", "b.mp4"].
            List<String> imagePaths = new ArrayList<>();
            imagePaths.addAll(parameter.getImagePaths());
            imagePaths.add(path);
            parameter.setImagePaths(imagePaths);
            // The record is written with update, which changes the row matching its key.
            getDaoSession().getSetParameterDao().update(parameter);

            if (view != null) {
                view.updateView();
            }
        }
        //相机
        if (UIConstant.PHOTO_CAMERA == requestCode && resultCode == Activity.RESULT_OK) {
            String path = photoIntent.getString("path");
            SetParameter parameter = (SetParameter) photoIntent.getSerializable("data");
            List<String> imagePaths = new ArrayList<>();
            imagePaths.addAll(parameter.getImagePaths());
            imagePaths.add(path);
            parameter.setImagePaths(imagePaths);
            getDaoSession().getSetParameterDao().update(parameter);

            if (view != null) {
                view.updateView();
            }
        }
        //相册
        if (UIConstant.PHOTO_IMAGE == requestCode && resultCode == Activity.RESULT_OK) {
            // A gallery pick has no path stored in photoIntent, so the file path is resolved from
            // the returned content Uri; the record still comes from photoIntent.
            String path = PhotoUtil.getRealPathFromURI(this, data.getData());
            SetParameter parameter = (SetParameter) photoIntent.getSerializable("data");
            List<String> imagePaths = new ArrayList<>();
            imagePaths.addAll(parameter.getImagePaths());
            imagePaths.add(path);
            parameter.setImagePaths(imagePaths);
            getDaoSession().getSetParameterDao().update(parameter);

            if (view != null) {
                view.updateView();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "photo_intent" key that initView restores from.
        outState.putBundle("photo_intent", photoIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppOnForegroundOff = true;
        // The view is refreshed every time the screen returns to the front, not only after a
        // capture.
        if (view != null) {
            view.updateView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is torn down before the base class finishes destroying the activity.
        if (view != null) {
            view.onDestroy();
        }
        super.onDestroy();
    }
}
