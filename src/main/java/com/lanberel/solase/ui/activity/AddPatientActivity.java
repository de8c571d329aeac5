/*
 * Creates a patient record, or edits one passed in through the intent, and can save a preset's
 * parameters alongside it. initView reads the "patient" and "data" extras and prefills the form.
 * Tapping the title-bar right button runs checkInputInfo and then saveAccount, which builds or
 * updates a Patient from the ten text fields and the two sex checkboxes and writes it through the
 * DAO session. Whether a patient extra was present sets isAddInfo, and both validation and saving
 * depend on it. The birth-date field is filled only through BirthdayDialog.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.orm.dao.PatientDao;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.dialog.BirthdayDialog;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.KeyBoardUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.List;

public class AddPatientActivity extends BaseActivity {
    /**
     * Stays true (add mode) unless updateView finds a patient extra. False makes the save update
     * or replace the existing row and skips the duplicate-name check.
     */
    private boolean isAddInfo = true;

    @BindView(R.id.moreSv)
    public ScrollView moreSv;
    @BindView(R.id.moreLl)
    public LinearLayout moreLl;

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;

    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @BindViews({R.id.femaleCb, R.id.maleCb})
    public List<CheckBox> checkBoxes;

    /**
     * Every get(n) in this class relies on this index order: 0 name, 1 date of birth, 2 phone, 3
     * emergency contact, 4 insurance, 5 occupation, 6 email, 7 address, 8 drug allergy, 9 note.
     * Reordering the ids breaks both the prefill and the save mapping.
     */
    @BindViews({R.id.nameEt, R.id.dobEt, R.id.phoneEt, R.id.contactEt, R.id.insuraceEt, R.id.occupationEt, R.id.emailEt, R.id.addressEt, R.id.drugEt, R.id.noteEt})
    public List<EditText> editTexts;

    /**
     * Holds the patient from the "patient" extra and is null in add mode. In edit mode saveAccount
     * changes and stores this same object.
     */
    private Patient mPatient;
    /**
     * Holds the preset from the "data" extra. When it is non-null, saving also records a
     * SetParameter and opens the patient info screen.
     */
    private Preset preset;
    /**
     * Owner id that is given only to newly created patients. It is an empty string when the
     * preference has no value.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addpatient;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getIntent() != null) {
            mPatient = (Patient) getIntent().getSerializableExtra("patient");
            updateView();

            preset = (Preset) getIntent().getSerializableExtra("data");
        }

        userId = (String) SPUtils.get(this, "userId", "");

        //只要DOB时才出提示框
        editTexts.get(1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The picker opens only when focus is gained, so moving focus into the date field
                // from anywhere shows it.
                if (b) {
                    showDialog();
                }
            }
        });
    }

    @Override
    public void titleBar() {
        super.titleBar();
        // The bound views and lists stay null until this bind runs.
        ButterKnife.bind(this);
        titleTvs.get(1).setText(R.string.patient_add);
        titleTvs.get(2).setText(R.string.sure);
    }

    /**
     * Prefills the form from mPatient and switches to edit mode. Empty or null fields are skipped,
     * so those views keep their layout defaults.
     */
    private void updateView() {
        if (mPatient == null) {
            return;
        }
        titleTvs.get(1).setText(R.string.patient_edit);
        isAddInfo = false;
        if (!TextUtils.isEmpty(mPatient.getName())) {
            editTexts.get(0).setText(mPatient.getName());
        }

        if (!TextUtils.isEmpty(mPatient.getSex())) {
            // "1" checks the first box (femaleCb) and any other non-empty value checks maleCb. For
            // example, "2" leaves femaleCb off and maleCb on.
            if ("1".equals(mPatient.getSex())) {
                checkBoxes.get(0).setChecked(true);
                checkBoxes.get(1).setChecked(false);
            } else {
                checkBoxes.get(0).setChecked(false);
                checkBoxes.get(1).setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(mPatient.getDateOfBirth())) {
            editTexts.get(1).setText(mPatient.getDateOfBirth());
        }
        if (!TextUtils.isEmpty(mPatient.getPhone())) {
            editTexts.get(2).setText(mPatient.getPhone());
        }
        if (!TextUtils.isEmpty(mPatient.getEmergencyContact())) {
            editTexts.get(3).setText(mPatient.getEmergencyContact());
        }
        if (!TextUtils.isEmpty(mPatient.getInsuranceNumber())) {
            editTexts.get(4).setText(mPatient.getInsuranceNumber());
        }
        if (!TextUtils.isEmpty(mPatient.getOccupation())) {
            editTexts.get(5).setText(mPatient.getOccupation());
        }
        if (!TextUtils.isEmpty(mPatient.getEMail())) {
            editTexts.get(6).setText(mPatient.getEMail());
        }

        if (!TextUtils.isEmpty(mPatient.getAddress())) {
            editTexts.get(7).setText(mPatient.getAddress());
        }

        if (!TextUtils.isEmpty(mPatient.getDrugAllergy())) {
            editTexts.get(8).setText(mPatient.getDrugAllergy());
        }

        if (!TextUtils.isEmpty(mPatient.getNote())) {
            editTexts.get(9).setText(mPatient.getNote());
        }
    }

    @OnClick({R.id.left, R.id.right, R.id.moreLl, R.id.linearlayout10, R.id.linearlayout11, R.id.linearlayout12, R.id.linearlayout13, R.id.linearlayout14, R.id.linearlayout15, R.id.linearlayout16, R.id.linearlayout17, R.id.linearlayout18, R.id.linearlayout19})
    public void Onclick(View view) {
        // Row containers pass taps to their field: linearlayout10 and linearlayout12 through 19
        // map to editTexts 0 and 2 through 9. linearlayout11 opens the date picker for index 1
        // instead of the keyboard.
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;

            case R.id.right:
                saveAccount();
                break;

            case R.id.moreLl:
                // Shows the extra fields and hides the toggle row itself, so nothing on this
                // screen collapses them again.
                moreSv.setVisibility(View.VISIBLE);
                moreLl.setVisibility(View.GONE);
                break;

            case R.id.linearlayout10:
                showKeybord(editTexts.get(0));
                break;
            case R.id.linearlayout11:
                showDialog();
                break;
            case R.id.linearlayout12:
                showKeybord(editTexts.get(2));
                break;
            case R.id.linearlayout13:
                showKeybord(editTexts.get(3));
                break;
            case R.id.linearlayout14:
                showKeybord(editTexts.get(4));
                break;
            case R.id.linearlayout15:
                showKeybord(editTexts.get(5));
                break;
            case R.id.linearlayout16:
                showKeybord(editTexts.get(6));
                break;
            case R.id.linearlayout17:
                showKeybord(editTexts.get(7));
                break;
            case R.id.linearlayout18:
                showKeybord(editTexts.get(8));
                break;
            case R.id.linearlayout19:
                showKeybord(editTexts.get(9));
                break;
        }
    }

    /**
     * Each call builds a new BirthdayDialog. Its OK button copies getDate() into the birth-date
     * field, moves focus to the phone field, asks the window to keep the soft keyboard visible,
     * and then dismisses the dialog.
     */
    public void showDialog() {
        final BirthdayDialog dialog = new BirthdayDialog(this, R.style.noActionBarDialog);
        dialog.show();
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTexts.get(1).setText(dialog.getDate());
                // Moving focus off the date field here means tapping into it later counts as a new
                // focus gain and opens the picker again.
                editTexts.get(2).requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.dismiss();
            }
        });
    }

    public void showKeybord(EditText editText) {
        editText.requestFocus();
        KeyBoardUtils.openKeybord(editText, this);
    }

    /**
     * Keeps the two boxes opposite each other. Checking femaleCb unchecks maleCb; maleCb's own
     * callback then sets femaleCb to true, which is already its state, so the chain stops.
     * Unchecking either box checks the other.
     */
    @OnCheckedChanged({R.id.femaleCb, R.id.maleCb})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.femaleCb:
                checkBoxes.get(1).setChecked(!isChecked);
                break;
            case R.id.maleCb:
                checkBoxes.get(0).setChecked(!isChecked);
                break;
        }
    }

    /**
     * Returns early if validation fails. In add mode it creates a Patient with a fresh UUID,
     * userId and the name; in edit mode it reuses mPatient and renames it. It then copies the form
     * in and persists the result.
     */
    private void saveAccount() {
        if (!checkInputInfo()) {
            return;
        }

        Patient patient;
        if (isAddInfo) {
            patient = new Patient(Utils.getUUID(), userId, editTexts.get(0).getText().toString());
        } else {
            patient = mPatient;

            patient.setName(editTexts.get(0).getText().toString());
        }

        // When neither box is checked the patient is stored as "2", the same value maleCb gives.
        if (checkBoxes.get(0).isChecked()) {
            patient.setSex("1");
        } else {
            patient.setSex("2");
        }

        // Blank optional fields are skipped rather than cleared, so in edit mode emptying a field
        // keeps the value already stored.
        if (!TextUtils.isEmpty(editTexts.get(1).getText().toString())) {
            patient.setDateOfBirth(editTexts.get(1).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(2).getText().toString())) {
            patient.setPhone(editTexts.get(2).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(3).getText().toString())) {
            patient.setEmergencyContact(editTexts.get(3).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(4).getText().toString())) {
            patient.setInsuranceNumber(editTexts.get(4).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(5).getText().toString())) {
            patient.setOccupation(editTexts.get(5).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(6).getText().toString())) {
            patient.setEMail(editTexts.get(6).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(7).getText().toString())) {
            patient.setAddress(editTexts.get(7).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(8).getText().toString())) {
            patient.setDrugAllergy(editTexts.get(8).getText().toString());
        }

        if (!TextUtils.isEmpty(editTexts.get(9).getText().toString())) {
            patient.setNote(editTexts.get(9).getText().toString());
        }

        PatientDao patientDao = getDaoSession().getPatientDao();
        // An edited patient replaces its stored row and a new one is inserted. Numeric preset
        // values are stored as strings and stamped with the current time in milliseconds.
        if (preset != null) {//带预设参数时，同时保存参数记录
            patientDao.insertOrReplace(patient);
            SetParameter setParameter = new SetParameter(preset.getResId(), patient.getPatientId(), preset.getMode(), patient.getName(), preset.getName(), String.valueOf(preset.getPower()), String.valueOf(preset.getLeng()), String.valueOf(preset.getInterval()), String.valueOf(preset.getTip()), String.valueOf(preset.getTime()), null, preset.getTipInitiation(), null, System.currentTimeMillis());
            getDaoSession().getSetParameterDao().insert(setParameter);
            Intent intent = new Intent();
            intent.putExtra("patient", patient);
            IntentManager.toPatientInfoActivity(this, intent);
        } else {
            // Without a preset, add mode inserts a new row and edit mode updates the existing row
            // by its key.
            if (isAddInfo) {
                patientDao.insert(patient);
            } else {
                patientDao.update(patient);
            }
        }

        // This finish runs in both branches. With a preset, the patient info screen has already
        // been started and takes this screen's place.
        finish();
    }

    /**
     * Returns false and shows an info dialog when the name is empty. In add mode it also returns
     * false when any stored patient has exactly that name; the query filters on name only, not on
     * userId. Edit mode skips the name lookup.
     */
    private boolean checkInputInfo() {
        if (TextUtils.isEmpty(editTexts.get(0).getText().toString())) {
            DialogManager.showInfo(this, R.string.dialog_name, R.string.dialog_name_no_null);

            return false;
        }

        if (isAddInfo) {
            String name = editTexts.get(0).getText().toString();
            List<Patient> patients = getDaoSession().getPatientDao().queryBuilder().where(PatientDao.Properties.Name.eq(name)).list();
            if (patients != null && patients.size() > 0) {
                DialogManager.showInfo(this, R.string.dialog_name, R.string.dialog_name_exist);
                return false;
            }
        }

        return true;
    }
}
