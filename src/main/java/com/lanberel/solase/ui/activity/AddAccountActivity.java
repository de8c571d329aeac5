/*
 * A form that creates or edits a local user account stored through the DAO session: a name, a
 * password of exactly four characters with a confirmation, and an optional head image path. If the
 * launching intent carries a "user" extra, the form is prefilled, the delete button is shown, and
 * confirming updates that entity instead of inserting a new one. A dialog lets the user pick the
 * head image from the camera or the gallery. onActivityResult stores the chosen path in pathHead,
 * which save and update write into the user. Text watchers toggle the clear icons and cut both
 * password fields to four characters, and checkInputInfo must pass before any write.
 */
package com.lanberel.solase.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvalia.commonlibrary.io.StorageUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.PhotoUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AddAccountActivity extends BaseActivity {

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * Index order is used throughout: 0 name, 1 password, 2 confirmation, matching the clear icons
     * in delPwds.
     */
    @BindViews({R.id.nameEt, R.id.pwdEt, R.id.confimEt})
    public List<EditText> editTexts;
    @BindViews({R.id.delName, R.id.delpwd, R.id.delconfim})
    public List<ImageView> delPwds;
    @BindView(R.id.headIv)
    public SimpleDraweeView headIv;
    @BindView(R.id.delAccount)
    public TextView delAccount;

    /**
     * File prepared for a camera capture; it becomes pathHead only when the camera returns
     * RESULT_OK.
     */
    private String pathCamera;
    /**
     * Path written to the user on save or update; it stays null when there is no existing head and
     * none was picked.
     */
    private String pathHead;
    /**
     * Chooses update over insert on confirm and skips the duplicate-name check in checkInputInfo.
     */
    private boolean isEditUser = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addaccount;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        titleTvs.get(1).setText(R.string.account_add);
        titleTvs.get(2).setText(R.string.sure);
        if (null != getIntent()) {
            // The extra must hold a serializable User; when it does, the form switches to edit
            // mode with both password fields prefilled.
            user = (User) getIntent().getSerializableExtra("user");
            if (null != user) {
                editTexts.get(0).setText(user.getName());
                editTexts.get(1).setText(user.getPwd());
                editTexts.get(2).setText(user.getPwd());
                if (!TextUtils.isEmpty(user.getHead())) {
                    pathHead = user.getHead();
                    headIv.setImageURI(PhotoUtil.getContentUri(this, pathHead));
                }
                delAccount.setVisibility(View.VISIBLE);
                isEditUser = true;
            }
        }
    }

    @Override
    public void titleBar() {

    }

    @OnClick({R.id.left, R.id.right, R.id.delName, R.id.delpwd, R.id.delconfim, R.id.headIv, R.id.delAccount})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // Edit mode updates the entity taken from the intent; otherwise a new row is
                // inserted.
                if (!isEditUser)
                    saveAccount();
                else
                    updateAccount();
                break;
            case R.id.delName:
                clearPwd(0);
                break;
            case R.id.delpwd:
                clearPwd(1);
                break;
            case R.id.delconfim:
                clearPwd(2);
                break;
            case R.id.headIv:
                selectHead();
                break;
            case R.id.delAccount:
                delShowDialog();
                break;
        }
    }

    /**
     * textview1 in the dialog starts a camera capture and textview2 opens the gallery; both clear
     * the foreground flag before leaving the app.
     */
    private void selectHead() {
        final Dialog dialog = DialogManager.cameraPhoto(this);
        dialog.findViewById(R.id.textview1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appOnForegroundOff();
                // The timestamped name, for example /solase/head/<millis>.jpg under the SD card
                // path, keeps each capture in a new file; missing parent folders are created
                // first.
                String path = StorageUtils.getNormalSDCardPath() + "/solase/head/" + System.currentTimeMillis() + ".jpg";
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    try {
                        // An IOException is only printed, and the camera is still launched with
                        // this path.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                pathCamera = path;
                PhotoUtil.pickCameraImage(AddAccountActivity.this, UIConstant.PHOTO_CAMERA, path);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textview2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appOnForegroundOff();
                PhotoUtil.pickPhoto(AddAccountActivity.this, UIConstant.PHOTO_IMAGE);
                dialog.dismiss();
            }
        });
    }

    public void appOnForegroundOff() {
        // Clears the flag inherited from BaseActivity; onActivityResult sets it back to true
        // whatever the result.
        isAppOnForegroundOff = false;
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        isAppOnForegroundOff = true;
        // The camera result does not read the intent, because the image was written to the path
        // prepared in selectHead.
        if (UIConstant.PHOTO_CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            pathHead = pathCamera;
            headIv.setImageURI(PhotoUtil.getContentUri(this, pathHead));
        }
        if (UIConstant.PHOTO_IMAGE == requestCode && Activity.RESULT_OK == resultCode) {
            // The gallery returns a content URI, which is resolved to a file path so that a path
            // can be stored like a camera capture.
            pathHead = PhotoUtil.getRealPathFromURI(this, intent.getData());
            headIv.setImageURI(PhotoUtil.getContentUri(this, pathHead));
        }
    }

    private void clearPwd(int id) {
        // Index 0 is the name, 1 the password and 2 the confirmation.
        if (TextUtils.isEmpty(editTexts.get(id).toString()))
            return;
        editTexts.get(id).setText("");
    }

    /**
     * The three watchers differ only in the index they pass to showDelPwd.
     */
    @OnTextChanged(value = R.id.nameEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedOld(Editable editable) {
        showDelPwd(editable, 0);
    }

    @OnTextChanged(value = R.id.pwdEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedNew(Editable editable) {
        showDelPwd(editable, 1);
    }

    @OnTextChanged(value = R.id.confimEt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedConfim(Editable editable) {
        showDelPwd(editable, 2);
    }

    private void showDelPwd(Editable editable, int id) {
        // The clear icon is shown when the field has text and hidden when it is empty.
        if (!TextUtils.isEmpty(editable.toString()) && View.GONE == delPwds.get(id).getVisibility())
            delPwds.get(id).setVisibility(View.VISIBLE);
        else if (TextUtils.isEmpty(editable.toString())) {
            delPwds.get(id).setVisibility(View.GONE);
        }
        // Only the password fields (indexes 1 and 2) are capped: typing "12345" leaves "1234" with
        // the cursor at the end. setText fires the watcher again, but the text then has 4
        // characters, so it is not cut a second time.
        if (0 != id && !TextUtils.isEmpty(editable.toString()) && 4 < editable.toString().length()) {
            String tmp = editable.toString().substring(0, 4);
            editTexts.get(id).setText(tmp);
            editTexts.get(id).setSelection(tmp.length());
        }
    }

    private void saveAccount() {
        if (!checkInputInfo())
            return;
        String username = editTexts.get(0).getText().toString();
        String pwd = editTexts.get(1).getText().toString();
        // Gets a fresh UUID and the plain user permission, and stores the image path that was
        // current when the form was confirmed.
        User user = new User(Utils.getUUID(), username, pwd, pathHead, OrmConstant.PERMISSION_USER);
        getDaoSession().getUserDao().insert(user);
        finish();
    }

    private void updateAccount() {
        if (!checkInputInfo())
            return;
        String username = editTexts.get(0).getText().toString();
        String pwd = editTexts.get(1).getText().toString();
        // Changes the entity loaded from the intent in place; pathHead still holds the existing
        // head unless a new one was picked.
        user.setName(username);
        user.setPwd(pwd);
        user.setHead(pathHead);

        getDaoSession().getUserDao().update(user);
        finish();
    }

    /**
     * Set only in initView from the intent extra, and that is also the only case in which the
     * delete button is made visible.
     */
    private User user;

    private void delShowDialog() {
        final Dialog dialog = DialogManager.showYesInfo(this, R.string.dialog_attention, R.string.dialog_del_account);
        // textview4 is the confirming button of the dialog; it deletes the account and then closes
        // the dialog.
        View yesTextView = dialog.findViewById(R.id.textview4);
        yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delAccount();
                dialog.dismiss();
            }
        });
    }

    private void delAccount() {
        getDaoSession().getUserDao().delete(user);
        finish();
    }

    /**
     * The checks run in order and stop at the first failure, showing its dialog: name present,
     * name unused (add mode only), both passwords present, passwords equal, and length exactly 4.
     */
    private boolean checkInputInfo() {
        if (TextUtils.isEmpty(editTexts.get(0).getText().toString())) {
            DialogManager.showInfo(this, R.string.dialog_na, R.string.dialog_na_no_null);
            return false;
        }
        // Skipped when editing, so keeping the account's own name does not count as a clash.
        if (!isEditUser) {
            String username = editTexts.get(0).getText().toString();
            List<User> users = getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Name.eq(username)).list();
            if (null != users && users.size() > 0) {
                DialogManager.showInfo(this, R.string.dialog_user, R.string.dialog_user_exist);
                return false;
            }
        }
        if (TextUtils.isEmpty(editTexts.get(1).getText().toString())) {
            DialogManager.showInfo(this, R.string.dialog_pwd, R.string.dialog_pwd_no_null);
            return false;
        }
        if (TextUtils.isEmpty(editTexts.get(2).getText().toString())) {
            DialogManager.showInfo(this, R.string.dialog_pwd, R.string.dialog_pwd_no_null);
            return false;
        }
        if (!editTexts.get(1).getText().toString().equals(editTexts.get(2).getText().toString())) {
            DialogManager.showInfo(this, R.string.dialog_pwd, R.string.dialog_pwd_no_match);
            return false;
        }
        // "123" is rejected here; longer input is normally cut to 4 by showDelPwd before it
        // reaches this check.
        if (editTexts.get(1).getText().toString().length() != 4) {
            DialogManager.showInfo(this, R.string.dialog_pwd, R.string.dialog_pwd_4bits);
            return false;
        }
        return true;
    }



}
