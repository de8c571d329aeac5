/*
 * Exports one patient and that patient's saved treatment parameters to an .xls file named after
 * the patient on external storage. The work runs on a new background thread: it loads the
 * SetParameter rows for the patient from the database, lays them out as TableCells and hands them
 * to ExcelManager. Row 0 holds the localized titles. Row 1 holds the patient's fields, and each
 * parameter record fills the columns after them, one row per record starting at row 1.
 */
package com.lanberel.solase.component.excel;

import android.text.TextUtils;

import com.talvalia.commonlibrary.io.StorageUtils;
import com.talvalia.commonlibrary.utils.DateUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.AppConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.dao.SetParameterDao;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class ExportExcel {


    public static void exportPatient(Patient patient) {
        // Without an available SD card the method returns without starting the thread or writing
        // anything.
        if (!StorageUtils.isSdCardAvailable()) return;

        // The database query and file writing run off the calling thread; nothing reports
        // completion back to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<SetParameter> parameterList = DBManager.getInstance().getDaoSession().getSetParameterDao()
                        .queryBuilder().where(SetParameterDao.Properties.PatientId.eq(patient.getPatientId()))
                        .list();

                //导出文件路径与名称
                String excelFilePath = StorageUtils.getNormalSDCardPath() + AppConstant.APP_FILE + "/" +
                        patient.getName() + ".xls";

                List<TableCell> dataPatient = new ArrayList<>();

                //标题
                String[] excelPatient = AppLanguage.getExclePatient();
                for (int p = 0; p < excelPatient.length; p++) {
                    dataPatient.add(new TableCell(p, 0, excelPatient[p]));
                }

                //内容
                List<String> stringPatient = new ArrayList<>();
                stringPatient.add(patient.getName());
                if (UIConstant.PATIENT_FEMALE.equals(patient.getSex())) {
                    stringPatient.add(ResourcesUtils.getString(R.string.patient_female));
                } else {
                    stringPatient.add(ResourcesUtils.getString(R.string.patient_male));
                }
                // Slashes in the birth date are written as dots; an empty or null date becomes an
                // empty cell.
                stringPatient.add(TextUtils.isEmpty(patient.getDateOfBirth()) ? "" : patient.getDateOfBirth().replace("/", "."));
                stringPatient.add(patient.getPhone());
                stringPatient.add(patient.getEmergencyContact());
                stringPatient.add(patient.getInsuranceNumber());
                stringPatient.add(patient.getOccupation());
                stringPatient.add(patient.getEMail());
                stringPatient.add(patient.getAddress());
                stringPatient.add(patient.getDrugAllergy());
                stringPatient.add(patient.getNote());

                // Eleven patient fields are added above, so patientSize is 11 and parameter
                // columns start at index 11.
                int patientSize = stringPatient.size();
                for (int p = 0; p < patientSize; p++) {
                    dataPatient.add(new TableCell(p, 1, stringPatient.get(p)));
                }

                for (int i = 0; i < parameterList.size(); i++) {
                    SetParameter parameter = parameterList.get(i);
                    // The list is reused for each record; its earlier strings are already copied
                    // into TableCells.
                    stringPatient.clear();
                    stringPatient.add("" + (i + 1));
                    stringPatient.add(DateUtils.format(parameter.getTimestamp(), "yyyy.MM.dd"));
                    stringPatient.add(parameter.getApplication());
                    // Power, pulse duration, pulse interval and time are stored as strings; a
                    // value that does not parse throws on this thread and no file is written.
                    stringPatient.add("" + SolaseUtils.getPower(Integer.valueOf(parameter.getPower())));
                    int pulseDuration = Integer.valueOf(parameter.getPulseDuration());
                    int pulseInterval = Integer.valueOf(parameter.getPulseInterval());
                    stringPatient.add(SolaseUtils.getUnitConversion(pulseDuration) + SolaseUtils.getMsUnit(pulseDuration));
                    stringPatient.add(SolaseUtils.getUnitConversion(pulseInterval) + SolaseUtils.getMsUnit(pulseInterval));
                    stringPatient.add(SolaseUtils.getTip(parameter.getTip()));
                    stringPatient.add(SolaseUtils.getTime(Float.valueOf(parameter.getTime())) + "s");
                    stringPatient.add(parameter.getNote());

                    for (int k = 0; k < stringPatient.size(); k++) {
                        // Record i goes to row i + 1, so the first record shares row 1 with the
                        // patient fields: record 0 starts at column 11, row 1, and record 2 at
                        // column 11, row 3.
                        dataPatient.add(new TableCell(k + patientSize, i + 1, stringPatient.get(k)));
                    }
                }
                ExcelManager.getInstance().generateSingleExcel(excelFilePath, dataPatient);
            }
        }).start();
    }


}
