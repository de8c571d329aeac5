/*
 * Shows one patient's details and that patient's SetParameter records, and handles the title-bar
 * and dial actions. The constructor binds the annotated views and reads the Patient passed in the
 * activity intent under "patient". It then fills the detail labels and loads the patient's
 * records, newest first, into a PatientInfoAdapter. The edit icon opens a dialog whose four
 * entries lead to editing, a confirmed delete, an Excel export or a toast message. updateView
 * reloads the patient and records after changes, and onPause asks the adapter to save.
 */
package com.lanberel.solase.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvalia.commonlibrary.utils.PhoneUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.component.excel.ExportExcel;
import com.lanberel.solase.orm.dao.SetParameterDao;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.PatientInfoActivity;
import com.lanberel.solase.ui.adapter.PatientInfoAdapter;
import com.lanberel.solase.ui.contract.PatientInfoContract;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.lanberel.solase.utils.constant.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class PatientInfoView implements PatientInfoContract.View {

    /**
     * The activity is held softly, and every DAO query, intent, toast and finish call reaches it
     * through get().
     */
    private SoftReference<PatientInfoActivity> mActivity;
    private PatientInfoContract.Presenter mPresenter;

    @BindView(R.id.infoOpen)
    public ImageView infoOpen;
    @BindView(R.id.info)
    public LinearLayout info;
    @BindView(R.id.listView)
    public ListView listView;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * updatePatientView writes to these by index, so the id order fixes the slots: 0 sex, 1 date
     * of birth, 2 phone, 3 emergency contact, 4 insurance number, 5 occupation, 6 email, 7
     * address, 8 drug allergy, 9 note.
     */
    @BindViews({R.id.sexTv, R.id.dobTv, R.id.phoneTv, R.id.contactTv, R.id.insuraceTv
            , R.id.occupationTv, R.id.emailTv, R.id.adddressTv, R.id.drugTv, R.id.noteTv})
    public List<TextView> infoTvs;

    private PatientInfoAdapter patientAdapter;
    private Dialog dialog;
    /**
     * The adapter is built on this same list instance, so updateView refreshes it in place with
     * clear and addAll instead of building a new adapter.
     */
    private List<SetParameter> list;
    /**
     * Read from the intent, then replaced by a fresh database load in updateView. The dial, edit,
     * export and delete actions all use whichever instance is current.
     */
    private Patient patient;

    private PatientInfoView(PatientInfoActivity activity) {
        mActivity = new SoftReference(activity);

        initView();
    }

    public static PatientInfoView newInstance(PatientInfoActivity activity) {
        return new PatientInfoView(activity);
    }

    private void initView() {
        // Binding has to come first, because drawTitleBar and updatePatientView write into the
        // bound views.
        ButterKnife.bind(this, mActivity.get().mView);

        drawTitleBar();

        if (mActivity.get().getIntent() != null) {
            // The key "patient" matches the extra that PatientView.itemClick and the edit entry in
            // setDialog put on their intents.
            patient = (Patient) mActivity.get().getIntent().getSerializableExtra("patient");
            updatePatientView();
        }

        // Without a patient, list and patientAdapter stay null, which is why onPause checks the
        // adapter before saving.
        if (patient != null) {
            // Clearing the greenDAO session's cache makes the following query build its entities
            // from the database rather than reuse ones already held in the session.
            mActivity.get().getDaoSession().clear();
            list = getData();
            patientAdapter = new PatientInfoAdapter(mActivity.get(), list);
            listView.setAdapter(patientAdapter);
        }
    }

    @Override
    public void setPresenter(PatientInfoContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void drawTitleBar() {
        // Index 1 is the right-hand title icon. Tapping its container, R.id.right, opens the edit
        // dialog.
        titleIvs.get(1).setImageResource(R.mipmap.edit);
    }

    /**
     * Returns the SetParameter rows whose PatientId equals the shown patient's id, ordered by
     * DateTime descending so the newest record is first. patient must be non-null.
     */
    private List<SetParameter> getData() {
        return mActivity.get().getDaoSession()
                .getSetParameterDao()
                .queryBuilder()
                .where(SetParameterDao.Properties.PatientId.eq(patient.getPatientId()))
                .orderDesc(SetParameterDao.Properties.DateTime)
                .list();
    }

    /**
     * Each label gets " : " followed by the value, for example a phone of "123" becomes " : 123".
     * A label is written only when its value is non-empty; otherwise it keeps its existing text,
     * which after a reload may be the previous value.
     */
    private void updatePatientView() {
        if (patient == null) {
            return;
        }
        titleTvs.get(1).setText(patient.getName());

        if (!TextUtils.isEmpty(patient.getName())) {
            // A sex code of "1" shows the female string. Any other value, including null, shows
            // the male string.
            if ("1".equals(patient.getSex())) {
                infoTvs.get(0).setText(" : " + ResourcesUtils.getString(R.string.patient_female));
            } else {
                infoTvs.get(0).setText(" : " + ResourcesUtils.getString(R.string.patient_male));
            }
        }
        if (!TextUtils.isEmpty(patient.getDateOfBirth())) {
            infoTvs.get(1).setText(" : " + patient.getDateOfBirth());
        }
        if (!TextUtils.isEmpty(patient.getPhone())) {
            infoTvs.get(2).setText(" : " + patient.getPhone());
        }
        if (!TextUtils.isEmpty(patient.getEmergencyContact())) {
            infoTvs.get(3).setText(" : " + patient.getEmergencyContact());
        }
        if (!TextUtils.isEmpty(patient.getInsuranceNumber())) {
            infoTvs.get(4).setText(" : " + patient.getInsuranceNumber());
        }
        if (!TextUtils.isEmpty(patient.getOccupation())) {
            infoTvs.get(5).setText(" : " + patient.getOccupation());
        }
        if (!TextUtils.isEmpty(patient.getEMail())) {
            infoTvs.get(6).setText(" : " + patient.getEMail());
        }
        if (!TextUtils.isEmpty(patient.getAddress())) {
            infoTvs.get(7).setText(" : " + patient.getAddress());
        }
        if (!TextUtils.isEmpty(patient.getDrugAllergy())) {
            infoTvs.get(8).setText(" : " + patient.getDrugAllergy());
        }
        if (!TextUtils.isEmpty(patient.getNote())) {
            infoTvs.get(9).setText(" : " + patient.getNote());
        }
    }

    /**
     * A single handler serves all six ids; the binding class forwards each click here.
     */
    @OnClick({R.id.infoOpen, R.id.left, R.id.right, R.id.infoOff, R.id.playIphone, R.id.playPhone})
    public void onClick(View v) {
        switch (v.getId()) {
            // infoOpen and infoOff toggle between the collapsed icon and the expanded info panel.
            // Each hides one view and shows the other.
            case R.id.infoOpen:
                infoOpen.setVisibility(View.GONE);
                info.setVisibility(View.VISIBLE);
                break;
            case R.id.infoOff:
                infoOpen.setVisibility(View.VISIBLE);
                info.setVisibility(View.GONE);
                break;
            case R.id.left:
                mActivity.get().finish();
                break;
            case R.id.right:
                dialog = DialogManager.updatePatientInfo(mActivity.get());
                setDialog();
                break;
            // A number is dialled only when it is non-empty. Before handing over to the dialer,
            // the activity's isAppOnForegroundOff flag is set to false.
            case R.id.playIphone:
                if (!TextUtils.isEmpty(patient.getPhone())) {
                    mActivity.get().isAppOnForegroundOff = false;
                    PhoneUtils.diallPhone(mActivity.get(), patient.getPhone());
                }
                break;
            case R.id.playPhone:
                if (!TextUtils.isEmpty(patient.getEmergencyContact())) {
                    mActivity.get().isAppOnForegroundOff = false;
                    PhoneUtils.diallPhone(mActivity.get(), patient.getEmergencyContact());
                }
                break;
        }
    }

    /**
     * dialog must already be assigned, as the R.id.right case does just before calling this. Makes
     * linearlayout1 visible and wires textview1 to edit, textview2 to delete, textview3 to export
     * and textview4 to a toast.
     */
    public void setDialog() {
        dialog.findViewById(R.id.linearlayout1).setVisibility(View.VISIBLE);
        TextView textview1 = dialog.findViewById(R.id.textview1);
        TextView textview2 = dialog.findViewById(R.id.textview2);
        TextView textview3 = dialog.findViewById(R.id.textview3);
        TextView textview4 = dialog.findViewById(R.id.textview4);

        textview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                // Sends the current patient under "patient", so the add-patient screen opens with
                // this record.
                sendIntent.putExtra("patient", patient);
                IntentManager.toAddPatientActivity(mActivity.get(), sendIntent);
                dialog.dismiss();
            }
        });
        textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete confirmation opens before this dialog is dismissed. Nothing is
                // deleted until the confirmation's own button is pressed.
                delShowDialog();
                dialog.dismiss();
            }
        });
        textview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExportExcel.exportPatient(patient);
                // The toast text ends with the patient's name followed by ".xls".
                ToastUtils.show(mActivity.get(), "保存到/solase/file/" + patient.getName() + ".xls", Toast.LENGTH_LONG);
                dialog.dismiss();
            }
        });
        textview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(mActivity.get(), "功能在开发中...", Toast.LENGTH_LONG);
                dialog.dismiss();
            }
        });
    }

    /**
     * textview4 of the confirmation dialog is its confirm button. Pressing it deletes the patient
     * through PatientDao, finishes the activity and then dismisses the dialog.
     */
    private void delShowDialog() {
        final Dialog dialogDel = DialogManager.showYesInfo(mActivity.get(), R.string.dialog_attention, R.string.dialog_del_patient);
        dialogDel.findViewById(R.id.textview4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.get().getDaoSession().getPatientDao().delete(patient);
                mActivity.get().finish();
                dialogDel.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        // The adapter exists only when a patient was found at start-up.
        if (patientAdapter != null) {
            patientAdapter.save();
        }
    }

    @Override
    public void updateView() {
        // Loading by id picks up changes saved on other screens. If the row no longer exists, load
        // gives null: updatePatientView then returns at once and the record list is left as it
        // was.
        patient = mActivity.get().getDaoSession().getPatientDao().load(patient.getId());
        updatePatientView();
        if (patient != null) {
            // The list is refreshed in place, so the adapter's notifyDataSetChanged redraws the
            // new rows.
            list.clear();
            list.addAll(getData());
            patientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {

    }
}
