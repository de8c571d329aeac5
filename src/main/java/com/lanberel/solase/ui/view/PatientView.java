/*
 * Lists the current user's patients, grouped by the first pinyin letter of each name, with a side
 * bar of letters for jumping through the list. The constructor binds the views and links the side
 * bar to the list. It then reads userId from SPUtils and loads that user's patients. addSortData
 * turns them into sorted row models, a name-to-letter index and a map from each row back to its
 * Patient. Tapping a row opens PatientInfoActivity with that Patient. refreshUI reloads the
 * patients and rebuilds everything in place for the same adapter.
 */
package com.lanberel.solase.ui.view;

import android.content.Intent;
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
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.letterSort.PinyinComparator;
import com.lanberel.solase.component.letterSort.PinyinUtils;
import com.lanberel.solase.component.letterSort.SideBar;
import com.lanberel.solase.component.letterSort.SortModel;
import com.lanberel.solase.orm.dao.PatientDao;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.adapter.PatientAdapter;
import com.lanberel.solase.ui.contract.PatientContract;
import com.lanberel.solase.ui.fragment.PatientFragment;
import com.lanberel.solase.utils.constant.SPUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientView implements PatientContract.View {

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.showInfoTv)
    public TextView showInfoTv;
    @BindView(R.id.sidebar)
    public SideBar sidebar;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    private SoftReference<PatientFragment> mFragment;
    private PatientContract.Presenter mPresenter;

    /**
     * Row models in display order. The adapter holds this same list, so it is rebuilt in place
     * rather than replaced.
     */
    private List<SortModel> sortModels;
    private PatientAdapter patientAdapter;

    private String userId;
    private List<Patient> patients;
    /**
     * Links each row model to the Patient it was built from. It is cleared and refilled together
     * with sortModels so that the two stay in step.
     */
    private Map<SortModel, Patient> sortPatients = new HashMap<>();

    private SideBar.OnTouchingLetterChangedListener touchingLetter = new SideBar.OnTouchingLetterChangedListener() {
        @Override

        public void onTouchingLetterChanged(String s) {
            // The adapter maps the touched letter to the first row in that section. -1 means no
            // row has that letter, and the list does not move.
            int position = patientAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    };

    private PatientView(PatientFragment fragment) {
        mFragment = new SoftReference(fragment);

        initView();
    }

    public static PatientView newInstance(PatientFragment fragment) {
        return new PatientView(fragment);
    }

    private void initView() {
        // Binding must come before drawTitleBar and the side bar setup, since both use bound
        // views.
        ButterKnife.bind(this, mFragment.get().mView);

        drawTitleBar();

        sidebar.setOnTouchingLetterChangedListener(touchingLetter);
        sidebar.setTextView(showInfoTv);

        // If no "userId" is stored, the value is "", and the query then matches only patients
        // whose UserId is "".
        userId = (String) SPUtils.get(BaseApplication.application, "userId", "");
        sortModels = new ArrayList<>();
        patients = mFragment.get().getBaseActivity()
                .getDaoSession()
                .getPatientDao()
                .queryBuilder()
                .where(PatientDao.Properties.UserId.eq(userId))
                .list();
        addSortData();
        patientAdapter = new PatientAdapter(mFragment.get().getActivity(), sortModels);
        listView.setAdapter(patientAdapter);
    }

    private void addSortData() {
        // Clearing first keeps repeated refreshes from adding duplicates. With no patients, the
        // side bar goes back to its initial letters.
        sortModels.clear();
        sortPatients.clear();
        if (patients == null || patients.size() == 0) {
            sidebar.setIndexText(new ArrayList<>(Arrays.asList(SideBar.INDEX_STRING)));
            return;
        }
        String pingyin;
        ArrayList<String> listString = new ArrayList<>();
        for (Patient patient : patients) {
            SortModel sortModel = new SortModel();
            sortModel.setName(patient.getName());
            // Takes the first character of the name's pinyin and uppercases it. For example,
            // "zhang" gives "Z"; a first character outside A to Z, such as a digit, gives "#".
            pingyin = PinyinUtils.getPingYin(patient.getName()).substring(0, 1).toUpperCase();
            if (pingyin.matches("[A-Z]")) {
                sortModel.setSortLetters(pingyin.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            // Each distinct letter is added once. Sorted, they become the side bar's index: rows
            // giving "W", "L", "W", "#" produce ["#", "L", "W"], because "#" sorts before letters
            // in String order.
            if (!listString.contains(sortModel.getSortLetters())) {
                listString.add(sortModel.getSortLetters());
            }
            sortModels.add(sortModel);
            sortPatients.put(sortModel, patient);
        }
        Collections.sort(listString);
        sidebar.setIndexText(listString);
        // Rows are sorted with PinyinComparator only after every row has its letter.
        Collections.sort(sortModels, new PinyinComparator());
    }

    @Override
    public void setPresenter(PatientContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.home_patients);
        titleIvs.get(0).setVisibility(View.GONE);
        titleIvs.get(1).setImageResource(R.mipmap.add);
    }

    @OnClick({R.id.right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // The right-hand title icon, set to the add image in drawTitleBar, opens the
                // add-patient screen.
                IntentManager.toAddPatientActivity(mFragment.get().getActivity());
                break;
        }
    }

    /**
     * Opens the Patient the tapped row was built from, so patients of the same name each open their
     * own record.
     */
    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClick(sortPatients.get(sortModels.get(position)));
    }

    private void itemClick(Patient patient) {
        Intent sendIntent = new Intent();
        // The key "patient" is the one PatientInfoView reads from its activity intent.
        sendIntent.putExtra("patient", patient);
        IntentManager.toPatientInfoActivity(mFragment.get().getBaseActivity(), sendIntent);
    }

    /**
     * Acts only after initView has created the adapter. It refills the same patients list from the
     * database, rebuilds the sort data and redraws.
     */
    @Override
    public void refreshUI() {
        if (patientAdapter != null) {
            patients.clear();
            PatientDao patientDao = mFragment.get().getBaseActivity()
                    .getDaoSession()
                    .getPatientDao();
            patients.addAll(patientDao
                    .queryBuilder()
                    .where(PatientDao.Properties.UserId.eq(userId))
                    .list());
            addSortData();
            patientAdapter.notifyDataSetChanged();
        }
    }

}
