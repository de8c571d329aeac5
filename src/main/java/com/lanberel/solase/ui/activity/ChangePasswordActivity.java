/*
 * Lets the signed-in user replace a four-character password stored in the local user table.
 * initView looks up the user by the id kept in shared preferences. The three text watchers each
 * limit their field to four characters and show or hide its clear icon. Pressing the right title
 * item runs save, which writes the new password through the DAO and closes only when
 * checkInputInfo passes. The field order in editTexts (old, new, confirm) matches delPwds and the
 * indices passed by the click and text handlers.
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
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.List;

/**
 * @desc: Modify Password
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Index 1 is the title and index 2 the right-hand action text, both set in initView.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * The order is old, new, confirm; clearPwd, showDelPwd and checkInputInfo address the fields
     * by these indices.
     */
    @BindViews({R.id.oldEt, R.id.newEt, R.id.confimEt})
    public List<EditText> editTexts;
    @BindViews({R.id.delOld, R.id.delNew, R.id.delconfim})
    public List<ImageView> delPwds;

    private String userId;
    /**
     * Stays null when no user id is stored, which makes checkInputInfo reject every attempt.
     */
    private User user;

    @Override
    public void titleBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);

        titleTvs.get(1).setText(R.string.set_changepwd);
        titleTvs.get(2).setText(R.string.sure);
        // An absent key yields the empty default, so the early return below leaves user unset.
        userId = (String) SPUtils.get(this,"userId","");
        if (TextUtils.isEmpty(userId)){
            return;
        }
        // Only the first matching row is kept and later updated.
        List<User> users = getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(userId)).list();
        user = users.get(0);
    }

    /**
     * left closes without saving, right saves, and each del icon clears its own field.
     */
    @OnClick({R.id.left, R.id.right, R.id.delOld, R.id.delNew, R.id.delconfim})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                save();
                break;
            case R.id.delOld:
                clearPwd(0);
                break;
            case R.id.delNew:
                clearPwd(1);
                break;
            case R.id.delconfim:
                clearPwd(2);
                break;
        }
    }

    /**
     * in is the field index: 0 old, 1 new, 2 confirm.
     */
    private void clearPwd(int in) {
        if (TextUtils.isEmpty(editTexts.get(in).toString())) {
            return;
        }
        editTexts.get(in).setText("");
    }

    @OnTextChanged(value = R.id.oldEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedOld(Editable editable) {
        showDelPwd(editable, 0);
    }

    @OnTextChanged(value = R.id.newEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedNew(Editable editable) {
        showDelPwd(editable, 1);

    }

    @OnTextChanged(value = R.id.confimEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedConfim(Editable editable) {
        showDelPwd(editable, 2);
    }

    /**
     * Shows the clear icon once the field has text and hides it when the field is empty, then cuts
     * input longer than four characters. Setting the text fires this watcher again. For example,
     * "12345" is cut to "1234", and the second pass sees length 4 and stops. The cursor is moved
     * to the end so typing continues after the kept characters.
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
     * The checks run in order and stop at the first failure. Only a new/confirm mismatch shows a
     * dialog; every other failure returns false silently. The old password must equal the stored
     * one exactly, and all three fields must be exactly four characters, so "123" and "12345" both
     * fail.
     */
    private boolean checkInputInfo() {
        EditText editText = editTexts.get(0);
        if (TextUtils.isEmpty(editText.getText().toString())){
            return false;
        }
        EditText et_pwd = editTexts.get(1);
        if (TextUtils.isEmpty(et_pwd.getText().toString())){
            return false;
        }
        EditText et_confirm = editTexts.get(2);
        if (TextUtils.isEmpty(et_confirm.getText().toString())){
            return false;
        }

        if (!et_pwd.getText().toString().equals(et_confirm.getText().toString())) {
            DialogManager.showInfo(this,R.string.dialog_pwd_no_match1,R.string.dialog_tryagain1);
            return false;
        }

        if (user == null || !user.getPwd().equals(editTexts.get(0).getText().toString())) {
            return false;
        }
        String pwd_new = editTexts.get(1).getText().toString();
        // These two values are not accepted as a new password
        if ("1903".equals(pwd_new) || "4775".equals(pwd_new)) {
            return false;
        }
        boolean flag = true;
        for (int i = 0; i < 3; i++) {
            if (editTexts.get(i).getText().toString().length() != 4) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * On any failed check the screen stays open with the input kept; on success the loaded user
     * row is updated in place and the activity finishes.
     */
    public void save() {
        if (!checkInputInfo()) {
            return;
        }

        user.setPwd(editTexts.get(1).getText().toString().trim());
        getDaoSession().getUserDao().update(user);
        finish();
    }
}
