/*
 * Prompt built from the dialog_ready layout, with a head image and two text views that calling
 * code can fill. Tapping cancelTv closes it.
 */
package com.lanberel.solase.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;

import java.util.List;

public class LaserOpenDialog extends BaseNoActionBarDialog {
    @BindView(R.id.headIv)
    public ImageView headIv;
    /**
     * Index 0 is powerTv and index 1 is tipTv.
     */
    @BindViews({R.id.powerTv, R.id.tipTv})
    public List<TextView> infoTvs;

    public LaserOpenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ready;
    }


    /**
     * tipInitationIv also reaches this method but falls to default, so tapping it does nothing.
     */
    @OnClick({R.id.cancelTv, R.id.tipInitationIv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTv:
                dismiss();
                break;
            default:break;
        }
    }
}
