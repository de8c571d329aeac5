/*
 * Resets the administrator's password without asking for the current one. initView loads the first
 * user whose permission equals the admin constant. The two fields (new, confirm) get the same
 * four-character limit and clear icons as on the change screen. sureTv runs save, which stores the
 * new password, sets ACTIVITY_RESULT_CODE1 for the caller and closes.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.dialog.DialogManager;

import java.util.List;

/**
 * @dec: Forget password
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * Index 0 is new and 1 is confirm; delPwds and the handlers use the same order.
     */
    @BindViews({R.id.newEt, R.id.confimEt})
    public List<EditText> editTexts;
    @BindViews({R.id.delNew, R.id.delconfim})
    public List<ImageView> delPwds;
    private User user;
    private String userId;

    @Override
    public void titleBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);

        titleTvs.get(1).setText(R.string.set_changepwd);
        // Unlike the change screen, no left click is bound here, so the hidden icon has no action.
        titleIvs.get(0).setVisibility(View.INVISIBLE);
        // At least one admin row must exist, because get(0) on an empty result throws.
        List<User> users = getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN)).list();
        user = users.get(0);

    }

    @OnClick({R.id.delNew, R.id.delconfim, R.id.sureTv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.delNew:
                clearPwd(0);
                break;
            case R.id.delconfim:
                clearPwd(1);
                break;
            case R.id.sureTv:
                save();
                break;
        }
    }

    /**
     * in is 0 for the new field and 1 for the confirm field.
     */
    private void clearPwd(int in) {
        if (TextUtils.isEmpty(editTexts.get(in).toString())) {
            return;
        }
        editTexts.get(in).setText("");
    }

    @OnTextChanged(value = R.id.newEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedNew(Editable editable) {
        showDelPwd(editable, 0);
    }

    @OnTextChanged(value = R.id.confimEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedConfim(Editable editable) {
        showDelPwd(editable, 1);
    }

    /**
     * If the field is cut to its first four characters, setText fires this watcher again; that
     * pass sees length 4 and leaves the text alone, and the cursor is moved to the end.
     */
    private void showDelPwd(Editable editable, int in) {

        if (!TextUtils.isEmpty(editable.toString()) && View.GONE == delPwds.get(in).getVisibility()) {
            delPwds.get(in).setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable.toString())) {
            delPwds.get(in).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 4) {
            String sub = editable.toString().substring(0, 4);
            editTexts.get(in).setText(sub);
            editTexts.get(in).setSelection(sub.length());
        }
    }

    /**
     * There is no old-password check here. The input must be non-empty, the two fields must match
     * (a mismatch shows a dialog), the value must not be one of the two excluded values, and both
     * fields must be exactly four characters.
     */
    private boolean checkInputInfo() {

        EditText editText = editTexts.get(0);
        if (TextUtils.isEmpty(editText.getText().toString())){
            return false;
        }
        EditText editText1 = editTexts.get(1);
        if (TextUtils.isEmpty(editText1.getText().toString())){
            return false;
        }

        if (!editTexts.get(0).getText().toString().equals(editTexts.get(1).getText().toString())) {
            DialogManager.showInfo(this,R.string.dialog_pwd_no_match1,R.string.dialog_tryagain1);
            return false;
        }

        String pwd_new = editTexts.get(0).getText().toString();
        if ("1903".equals(pwd_new) || "4775".equals(pwd_new)) {
            return false;
        }
        boolean flag = true;
        for (int i = 0; i < 2; i++) {
            if (editTexts.get(i).getText().toString().length() != 4) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    public void save() {
        if (!checkInputInfo()) {
            return;
        }

        // The row loaded in initView is updated in place, so the change applies to that admin
        // user.
        user.setPwd(editTexts.get(0).getText().toString().trim());
        getDaoSession().getUserDao().update(user);
        // This code lets the launching screen tell a completed reset apart from leaving without
        // saving, which keeps the default result.
        setResult(UIConstant.ACTIVITY_RESULT_CODE1);
        finish();
    }


}
