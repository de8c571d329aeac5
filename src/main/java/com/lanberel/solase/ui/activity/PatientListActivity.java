/*
 * Lists the logged-in user's patients, sorted by the pinyin of their names, with a letter side bar
 * for jumping through the list. A tap creates a treatment record for that patient from the preset
 * passed in and opens the patient info screen. addSortData loads the patients, builds one
 * SortModel per patient with its index letter, and maps each model back to its patient in
 * sortPatients. The tap handler uses that map, and the side bar listener scrolls to the first row
 * of a letter through the adapter.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.letterSort.PinyinComparator;
import com.lanberel.solase.component.letterSort.PinyinUtils;
import com.lanberel.solase.component.letterSort.SideBar;
import com.lanberel.solase.component.letterSort.SortModel;
import com.lanberel.solase.orm.dao.PatientDao;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.adapter.PatientAdapter;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择患者
public class PatientListActivity extends BaseActivity {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.showInfoTv)
    public TextView showInfoTv;
    @BindView(R.id.sidebar)
    public SideBar sidebar;

    private PatientAdapter patientAdapter;
    private List<SortModel> sortModels;
    private List<Patient> patients;
    /**
     * Keyed by the SortModel objects themselves. Because sortModels is reordered after the map is
     * filled, a list position must go through this map, not through patients, whose order differs.
     */
    private Map<SortModel, Patient> sortPatients = new HashMap<>();
    /**
     * Read from the "data" extra; saveInfo reads from it on every tap.
     */
    private Preset preset;//预设过来的参数

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ButterKnife.bind(this);

        titleTvs.get(1).setText(R.string.home_patients);

        sidebar.setOnTouchingLetterChangedListener(touchingLetter);
        sidebar.setTextView(showInfoTv);

        if (getIntent() != null) {
            preset = (Preset) getIntent().getSerializableExtra("data");
        }

        addSortData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_patientlist;
    }

    @Override
    public void titleBar() {
    }


    @OnClick({R.id.left})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    @OnItemClick({R.id.listView})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row is matched back to the patient it was built from, so of two patients that share
        // a name the tapped one is chosen.
        saveInfo(sortPatients.get(sortModels.get(position)));
    }

    private void addSortData() {
        String userId = (String) SPUtils.get(BaseApplication.application, "userId", "");
        patients = getDaoSession().getPatientDao().queryBuilder().where(PatientDao.Properties.UserId.eq(userId)).list();
        // With no patients the method returns early, leaving sortModels and patientAdapter null;
        // the side bar listener checks the adapter because of this.
        if (patients == null || patients.size() == 0) {
            return;
        }
        sortModels = new ArrayList<>();
        ArrayList<String> sortLetters = new ArrayList<>();
        for (Patient patient : patients) {
            SortModel sortModel = new SortModel();
            sortModel.setName(patient.getName());
            String pingyin = PinyinUtils.getPingYin(patient.getName());
            // Only the first pinyin character decides the section. For example, "zhang" files
            // under "Z", while a name whose pinyin starts with a digit or symbol files under "#".
            String firstLetter = pingyin.substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setSortLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            // Each section letter is collected once, so the side bar shows only letters that have
            // at least one patient.
            if (!sortLetters.contains(sortModel.getSortLetters())) {
                sortLetters.add(sortModel.getSortLetters());
            }
            sortModels.add(sortModel);
            sortPatients.put(sortModel, patient);
        }
        // Sorted as strings, so "#" comes before "A" to "Z".
        Collections.sort(sortLetters);
        sidebar.setIndexText(sortLetters);
        //排序
        Collections.sort(sortModels, new PinyinComparator());
        patientAdapter = new PatientAdapter(this, sortModels);
        listView.setAdapter(patientAdapter);
    }

    private SideBar.OnTouchingLetterChangedListener touchingLetter = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            if (patientAdapter != null) {
                // The adapter searches by the letter's first character; -1 means no row was found,
                // and the list then stays where it is.
                int position = patientAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        }
    };


    //保存操作
    private void saveInfo(Patient patient) {
        // Builds a new record from the preset's scheme values and the chosen patient, stamped with
        // the current time; numeric preset values are stored as strings.
        SetParameter parameter;
        parameter = new SetParameter(
                preset.getResId() //资源id
                , patient.getPatientId() //患者id
                , preset.getMode() //模式
                , patient.getName() //患者名
                , preset.getName() //方案名
                , String.valueOf(preset.getPower()) //当前功率
                , String.valueOf(preset.getLeng()) //当前发射长度
                , String.valueOf(preset.getInterval())
                , String.valueOf(preset.getTip())
                , String.valueOf(preset.getTime()) //当前治疗时长
                , null
                , preset.getTipInitiation()
                , null
                , System.currentTimeMillis()
        );

        // The record is inserted before the info screen opens, and this screen then finishes, so
        // Back from the info screen skips the list.
        getDaoSession().getSetParameterDao().insert(parameter);
        Intent intent = new Intent();
        intent.putExtra("patient", patient);
        IntentManager.toPatientInfoActivity(this, intent);
        finish();
    }
}
