/*
 * Loads localized string arrays from the app resources once and serves them by index through
 * static getters. init must run before any getter, because every array field stays null until it
 * does.
 */
package com.lanberel.solase.component.moreLanguage;

import android.content.Context;

import com.lanberel.solase.R;

/**
 * Multilingual adaptation
 */

public class AppLanguage {
    private static String[] perset;
    private static String[] tip;
    private static String[] tipPds;
    private static String[] tipPows;
    private static String[] excel_patient;

    public static void init(Context context) {
        String[] strings = context.getResources().getStringArray(R.array.perset_infos);
        tip = context.getResources().getStringArray(R.array.tip_info);
        tipPds = context.getResources().getStringArray(R.array.tip_pd);
        tipPows = context.getResources().getStringArray(R.array.tip_pow);
        // These headers are fixed English text, not read from resources, and getExclePatient
        // returns this same array object.
        excel_patient = new String[]{"Name", "Gender", "D.O.B", "Phone", "Emergency Contact"
                , "Insurance Number", "Occupation", "E-mail", "Home Address"
                , "Drug Allergy", "Note", "NO.", "Date", "Application", "Power(W)", "Pulse duration"
                , "Pulse interval", "Tip", "Emitting time", "Note"};
        // The preset list gets one extra leading slot. With a 3-item perset_infos array, perset
        // has 4 entries: index 0 holds the preset_parameter string and indices 1 to 3 hold the
        // array items in order.
        perset = new String[strings.length + 1];

        perset[0] = context.getResources().getString(R.string.preset_parameter);
        for (int i = 1; i < perset.length; i++) {
            perset[i] = strings[i - 1];
        }

    }

    public static String getPerset(int index) {
        if (index < 0 || index >= perset.length) {
            return "";
        }
        return perset[index];
    }

    public static String getTip(int index) {
        if (index < 0 || index >= tip.length) {
            return "";
        }
        return tip[index];
    }

    public static String[] getTipPdPow(int index) {
        // For a negative index all three slots stay null.
        String[] tips = new String[3];
        if (index >= 0) {
            tips[0] = tip[index];
            tips[1] = tipPds[index];
            tips[2] = tipPows[index];
        }
        return tips;
    }

    public static String[] getExclePatient() {
        return excel_patient;
    }
}
