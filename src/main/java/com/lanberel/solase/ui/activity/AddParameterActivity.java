/*
 * Screen that saves a copy of a passed-in preset under a new name. initView binds the views, sets
 * the title texts, reads the preset from the intent extra "data" and the user id from shared
 * preferences. Onclick then handles the back and save buttons. Save rejects an empty name or one
 * that already exists; otherwise it inserts a new custom preset carrying the copied settings and
 * closes the screen.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.List;

public class AddParameterActivity extends BaseActivity {

    /**
     * Index order follows the ids, so 1 is the title and 2 the right-hand text.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.nameEt)
    public EditText nameEt;

    /**
     * Source preset whose settings are copied; it stays null when the intent has no "data" extra,
     * and then save inserts nothing and the screen stays open.
     */
    private Preset preset;
    private String userId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must come before the titleTvs access below, which would otherwise be null.
        ButterKnife.bind(this);
        titleTvs.get(1).setText(R.string.save_parameter);
        titleTvs.get(2).setText(R.string.save_ok);
        if (getIntent().getSerializableExtra("data") != null) {
            preset = (Preset) getIntent().getSerializableExtra("data");
        }
        // Read once here and stamped on every preset saved from this screen.
        userId = (String) SPUtils.get(this, "userId", "");
    }

    @Override
    public void titleBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parameter;
    }

    @OnClick({R.id.left, R.id.right})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // isEmpty only rejects a zero-length name, so a name made only of spaces passes.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    DialogManager.showInfo(this, R.string.dialog_na, R.string.dialog_na_no_null);
                } else {
                    String name = nameEt.getText().toString();
                    // The query filters on Name alone, so a match among any stored presets, not
                    // just this user's, blocks the save.
                    List<Preset> presets = getDaoSession().getPresetDao().queryBuilder().where(PresetDao.Properties.Name.eq(name)).list();
                    if (presets != null && presets.size() > 0) {
                        DialogManager.showInfo(this, R.string.dialog_na, R.string.dialog_na_exist);
                    } else {
                        if (preset != null) {
                            // The new preset takes userId, PRESET_RES_NO, the entered name, each
                            // setting of the source preset in order, and PRESET_CUSTOM as its last
                            // argument.
                            Preset p = new Preset(userId, OrmConstant.PRESET_RES_NO, nameEt.getText().toString(), preset.getMode(),
                                    preset.getPower(), preset.getTip(), preset.getLeng(), preset.getInterval(),
                                    preset.getAiming(), preset.getTipInitiation(), preset.getTime(), preset.getType(), OrmConstant.PRESET_CUSTOM);
                            getDaoSession().getPresetDao().insert(p);
                            // finish runs only after a successful insert, so after a rejected name
                            // the user stays on the screen to correct it.
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
