/*
 * Laser help card with the same behaviour as the general help dialog, built from the
 * dialog_help_laser layout. setPath stores a video path and loads its thumbnail, and initView
 * loads the thumbnail if a path is already set. Tapping bgRl closes the dialog. Tapping the play
 * view opens the video through IntentManager and then closes the dialog.
 */
package com.lanberel.solase.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanberel.solase.R;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.utils.VideoUtils;

public class HelpLaserDialog extends BaseNoActionBarDialog{
    @BindView(R.id.bgRl)
    public LinearLayout bgRl;
    @BindView(R.id.videoIv)
    public ImageView videoIv;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.contextTv)
    public TextView contextTv;

    private String path;
    /**
     * Cast to Activity when playback starts, so it must be an Activity for the play tap to work.
     */
    private Context context;

    public HelpLaserDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // This load has no crop, while setPath applies a center-crop transform.
        if(!TextUtils.isEmpty(path)){
            Glide.with(bgRl).load(VideoUtils.getThumbnail(Uri.parse(path))).into(videoIv);
        }
    }
    /**
     * A null or empty path is ignored and the stored path is left unchanged. The method reads bgRl
     * and videoIv, so it needs initView to have bound them.
     */
    public void setPath(String path){
        if(!TextUtils.isEmpty(path)){
            this.path = path;
            Glide.with(bgRl).load(VideoUtils.getThumbnail(Uri.parse(path))).apply(RequestOptions.centerCropTransform()).into(videoIv);
        }
    }
    /**
     * linearlayout1 reaches this method but hits default, so tapping it does nothing.
     */
    @OnClick({R.id.bgRl, R.id.videoPlayIv, R.id.linearlayout1})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bgRl:
                dismiss();
                break;
            case R.id.videoPlayIv:
                // With no path, the tap does nothing and the dialog stays open.
                if(!TextUtils.isEmpty(path)){
                    Intent intent = new Intent();
                    // The video activity receives the path under the extra key "data".
                    intent.putExtra("data", path);
                    IntentManager.toVideoActivity((Activity) context, intent);
                    dismiss();
                }
                break;
            default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_help_laser;
    }
}
