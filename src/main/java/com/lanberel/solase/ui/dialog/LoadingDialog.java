/*
 * Busy indicator that spins loadIv from the moment its view is built until it is dismissed.
 */
package com.lanberel.solase.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanberel.solase.R;

public class LoadingDialog extends BaseNoActionBarDialog {

    @BindView(R.id.loadIv)
    public ImageView loadIv;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Runs after binding, because loadIv is null before ButterKnife.bind.
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);// 旋转动画
        loadIv.startAnimation(operatingAnim);
    }

    @Override
    public void dismiss() {
        // Stops the rotation before the dialog closes. It reads loadIv, so it relies on initView
        // having bound that view.
        loadIv.clearAnimation();
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }
}
