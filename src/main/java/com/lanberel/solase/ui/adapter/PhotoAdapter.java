/*
 * Backs a grid of a record's photos and videos, followed by one camera tile, and starts capture or
 * preview from taps. The constructor copies the SetParameter's image paths without empty strings
 * and writes that list back into the parameter, so both hold the same list object. getView binds
 * each cell and stores its position as a tag on the image view. The click listener reads that tag
 * to choose between opening the photo screen and showing the capture dialog. The capture options
 * store the parameter and the output path in the hosting PatientInfoActivity's photoIntent bundle
 * before the camera or picker starts.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvalia.commonlibrary.io.StorageUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.PatientInfoActivity;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.SuffixeUtils;
import com.lanberel.solase.utils.constant.PhotoUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {


    /**
     * Paths in display order; the position equal to list.size() is the camera tile, which has no
     * entry here.
     */
    private List<String> list;
    /**
     * Read with get() at each use and passed on as the inflater, Glide and intent context.
     */
    private SoftReference<Activity> mActivity;
    private SetParameter setParameter;

    public PhotoAdapter(Activity context, SetParameter setParameter) {
        this.mActivity = new SoftReference<>(context);
        this.setParameter = setParameter;
        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(setParameter.getImagePaths());
        // remove(Object) drops only the first empty entry, so it repeats until none is left.
        while (arrayList.contains("")) {
            arrayList.remove("");
        }
        this.list = arrayList;
        // Writes the filtered list back, so the parameter later put into intents carries the paths
        // the grid shows; for example ["a", "", "b"] becomes ["a", "b"] in both.
        setParameter.setImagePaths(list);
    }

    @Override
    public int getCount() {
        if (list != null) {
            // One extra cell for the camera tile: three paths give a count of four, and an empty
            // list still gives one.
            return list.size() + 1;
        }
        return 0;
    }

    /**
     * Cells are resolved by position through list, so getItem and getItemId carry no data.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and the click listener happen only for a fresh view. The listener reads the
        // position from the tag instead of capturing it, so it stays correct when the view is
        // reused for another position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_image, null);
            ViewHodler viewHodler = new ViewHodler();
            viewHodler.setView(convertView);
            viewHodler.showImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImageClick((int) view.getTag(R.id.showImage));
                }
            });
            convertView.setTag(viewHodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        // The trailing camera tile; with two paths it is at position 2.
        if (position == list.size()) {
            viewHodler.showImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            viewHodler.showImage.setTag(R.id.showImage, position);
            // A recycled cell may have shown a video, so the play badge is hidden again.
            viewHodler.showPlay.setVisibility(View.GONE);
            Glide.with(mActivity.get())
                    .load(R.mipmap.camera)
                    .apply(RequestOptions.centerCropTransform())
                    .into(viewHodler.showImage);
        } else {
            viewHodler.showImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHodler.showImage.setTag(R.id.showImage, position);
            Glide.with(mActivity.get())
                    .load(PhotoUtil.getContentUri(mActivity.get(), list.get(position)))
                    .apply(RequestOptions.centerCropTransform())
                    .into(viewHodler.showImage);
            // The play badge is shown only for paths that SuffixeUtils.isVideo accepts; the else
            // branch resets recycled cells.
            if (SuffixeUtils.isVideo(list.get(position))) {
                viewHodler.showPlay.setVisibility(View.VISIBLE);
            } else {
                viewHodler.showPlay.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class, so setView must run
     * before they are read.
     */
    public static class ViewHodler {
        @BindView(R.id.showImage)
        public ImageView showImage;
        @BindView(R.id.showPlay)
        public ImageView showPlay;

        public void setView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


    /**
     * Replaces the contents of the existing list rather than the list object, so the parameter
     * given to the constructor sees the change too. The new paths are added as given, without
     * removing empty entries, and then the grid redraws.
     */
    public void updateData(SetParameter parameter) {
        this.setParameter = parameter;
        list.clear();
        list.addAll(parameter.getImagePaths());
        notifyDataSetChanged();
    }


    /**
     * 设置点击事件的跳转
     */
    private void onImageClick(int tag) {
        // The camera tile's tag equals list.size(), so a tap there opens the capture dialog; any
        // lower tag opens the photo screen with the parameter under "data" and the tapped index
        // under "obj".
        if (tag == list.size()) {
            setCameraPhoto();
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", setParameter);
            intent.putExtra("obj", tag);
            IntentManager.toPhotoActivity(mActivity.get(), intent);
        }
    }

    /**
     * 点击开始拍照的时候触发
     */
    private void setCameraPhoto() {
        // The dialog has three options: textview1 records video, textview2 takes a photo and
        // textview3 picks from the gallery. Each option clears the foreground flag, stores data in
        // photoIntent, starts the request and then dismisses the dialog.
        final Dialog dialog = DialogManager.cameraPhotoVideo(mActivity.get());
        dialog.findViewById(R.id.textview1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appOnForegroundOff();
                // The file name is the current time in milliseconds, so each recording gets its
                // own file under solase/video.
                String path = StorageUtils.getNormalSDCardPath() + "/solase/video/" + System.currentTimeMillis() + ".mp4";
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Creates an empty target file before the camera runs; a failure is only printed,
                // and the recording still starts.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The cast requires the host to be a PatientInfoActivity; the bundle keeps the
                // parameter and the output path under "video".
                Bundle bundle = ((PatientInfoActivity) mActivity.get()).photoIntent;
                bundle.putSerializable("data", setParameter);
                bundle.putString("video", path);
                PhotoUtil.pickCameraVideo(mActivity.get(), UIConstant.VIDEO_CAMERA, path);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textview2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appOnForegroundOff();
                // Same steps as the video option, but the file goes under solase/image with a .jpg
                // suffix.
                String path = StorageUtils.getNormalSDCardPath() + "/solase/image/" + System.currentTimeMillis() + ".jpg";
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bundle bundle = ((PatientInfoActivity) mActivity.get()).photoIntent;
                bundle.putSerializable("data", setParameter);
                // The photo path is stored under "path", not "video", and the request uses
                // PHOTO_CAMERA.
                bundle.putString("path", path);
                PhotoUtil.pickCameraImage(mActivity.get(), UIConstant.PHOTO_CAMERA, path);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appOnForegroundOff();
                ((PatientInfoActivity) mActivity.get()).photoIntent.putSerializable("data", setParameter);
                // A gallery pick needs no output file, so only the parameter is stored before the
                // picker opens.
                PhotoUtil.pickPhotoVideo(mActivity.get(), UIConstant.PHOTO_IMAGE);
                dialog.dismiss();
            }
        });
    }

    /**
     * 拍摄或选取前清除 isAppOnForegroundOff 标记
     */
    public void appOnForegroundOff() {
        ((BaseActivity) mActivity.get()).isAppOnForegroundOff = false;
    }


}
