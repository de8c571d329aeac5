/*
 * Applies the app's display language. A language code saved in shared preferences wins; otherwise
 * the system locale's language is used. switchLanguage saves a new code and applies it.
 * setLanguage reapplies the saved or system choice. attachBaseContext does the same on Android 7.0
 * and later and returns a context built with that locale. All of them change the application's
 * resources through switchLan.
 */
package com.lanberel.solase.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.utils.constant.SPUtils;

import java.util.Locale;

public class LanguageUtils {

    public static final String LANGUAGE_ZH="zh";
    public static final String LANGUAGE_ES="es";
    public static final String LANGUAGE_FR="fr";
    public static final String LANGUAGE_IT="it";
    public static final String LANGUAGE_DE="de";
    public static final String LANGUAGE_PT="pt";
    public static final String LANGUAGE_PL="pl";
    public static final String LANGUAGE_EN="en";
    /**
     * Preference key under which the chosen code is stored.
     */
    private static final String LANGUAGE = "language";

    /**
     * 切换语言
     * @param language 语言对应代码
     */
    public static void switchLanguage(String language) {
        // A null or empty code is ignored, which leaves both the stored value and the locale
        // unchanged.
        if (TextUtils.isEmpty(language)) return;
        SPUtils.put(BaseApplication.application, LANGUAGE, language);
        // The locale is built from the code alone; for example, "fr" gives language fr with no
        // country.
        Locale locale = new Locale(language);
        switchLan(locale);
    }

    /**
     * 切换语言
     *
     */
    public static void setLanguage() {
        // The empty default means no language has been chosen yet.
        String language = (String) SPUtils.get(BaseApplication.application, LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            Locale systemLocale;
            // From 7.0 a configuration holds a list of locales, and its first entry is the primary
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = BaseApplication.application.getResources().getConfiguration().getLocales().get(0);
            } else {
                systemLocale = BaseApplication.application.getResources().getConfiguration().locale;
            }
            language=systemLocale.getLanguage();
        }
        Locale locale = new Locale(language);
        switchLan(locale);
        AppLanguage.init(BaseApplication.application);
    }

    /**
     * updateConfiguration changes the application's Resources, so later lookups through them use
     * the new locale.
     */
    private static void switchLan(Locale locale) {
        Resources resources = BaseApplication.application.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17; older versions use the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static Context attachBaseContext(Context context) {

        // Below 7.0 the context is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上方法
            return updateResources(context);
        } else {
            return context;
        }

    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        String language = (String) SPUtils.get(BaseApplication.application, LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            Locale systemLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = BaseApplication.application.getResources().getConfiguration().getLocales().get(0);
            } else {
                systemLocale = BaseApplication.application.getResources().getConfiguration().locale;
            }
            language=systemLocale.getLanguage();
        }
        // The application resources are updated as well as the context that is returned.
        switchLan(new Locale(language));
        AppLanguage.init(BaseApplication.application);
        Locale locale = new Locale(language);
        configuration.setLocale(locale);

        // createConfigurationContext returns a new context whose resources use the chosen locale.
        return context.createConfigurationContext(configuration);

    }

}
