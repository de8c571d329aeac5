/*
 * Central set of static navigation helpers: each method builds or reuses an Intent aimed at one
 * screen and starts it from the given activity. Methods that take an Intent let callers supply
 * extras and flags and then overwrite only its target class. After starting, most of them call
 * startActivityAnimation, while the welcome paths and the no-argument select-account path call
 * setSlideTransition first instead. Three entry points start for a result with the same request
 * code, so the caller's result handler receives all of their answers under one code.
 */
package com.lanberel.solase.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.transition.Slide;
import android.transition.Transition;

import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.ui.activity.AboutActivity;
import com.lanberel.solase.ui.activity.AddAccountActivity;
import com.lanberel.solase.ui.activity.AddParameterActivity;
import com.lanberel.solase.ui.activity.AddPatientActivity;
import com.lanberel.solase.ui.activity.AimingActivity;
import com.lanberel.solase.ui.activity.BleListActivity;
import com.lanberel.solase.ui.activity.CalibrateActivity;
import com.lanberel.solase.ui.activity.ChangePasswordActivity;
import com.lanberel.solase.ui.activity.FaultActivity;
import com.lanberel.solase.ui.activity.ForgetPasswordActivity;
import com.lanberel.solase.ui.activity.GeneralaActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InfoActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.LanguageActivity;
import com.lanberel.solase.ui.activity.LiteratureActivity;
import com.lanberel.solase.ui.activity.MainMenuActivity;
import com.lanberel.solase.ui.activity.MonitorActivity;
import com.lanberel.solase.ui.activity.MultiAccountActivity;
import com.lanberel.solase.ui.activity.PDActivity;
import com.lanberel.solase.ui.activity.PatientInfoActivity;
import com.lanberel.solase.ui.activity.PatientListActivity;
import com.lanberel.solase.ui.activity.PdfViewActivity;
import com.lanberel.solase.ui.activity.PhotoActivity;
import com.lanberel.solase.ui.activity.PresetActivity;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.ui.activity.VideoActivity;
import com.lanberel.solase.ui.activity.VolumeActivity;
import com.lanberel.solase.ui.activity.WebActivity;
import com.lanberel.solase.ui.activity.WelcomeActivity;

/**
 * Intent 统一管理
 */
public class IntentManager {

    /**
     * 设置滑动进入与重新进入过渡动画
     */
    public static void setSlideTransition (Activity activity) {
        // Slide and window enter and reenter transitions need API 21; on older versions the method
        // returns without changing anything. The transition is set on the calling activity's own
        // window, not on the screen being launched, and 1500 is in milliseconds.
        if (Build.VERSION.SDK_INT >= 21) {
            Transition transition = new Slide();
            transition.setDuration(1500);
            activity.getWindow().setEnterTransition(transition);
            activity.getWindow().setReenterTransition(transition);
        }
    }


    /**
     * Calls setSlideTransition before startActivity so the calling window already carries the
     * transition when the new screen opens; it does not call startActivityAnimation.
     */
    public static void toWelcomeActivity(Activity activity){
        setSlideTransition(activity);
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
    }

    public static void toWelcomeActivity(Activity activity,Intent intent){
        setSlideTransition(activity);
        // The caller's Intent is changed in place: setClass replaces any component it held but
        // keeps its extras and flags, so reusing the same Intent afterwards still targets
        // WelcomeActivity.
        intent.setClass(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

    public static void toSelectAccountActivity(Activity activity){
        setSlideTransition(activity);
        activity.startActivity(new Intent(activity, SelectAccountActivity.class));
    }

    /**
     * Unlike the no-argument version, this overload skips setSlideTransition and goes through
     * startActivityAnimation, so the two ways into SelectAccountActivity can animate differently.
     */
    public static void toSelectAccountActivity(Activity activity,Intent intent){
        intent.setClass(activity, SelectAccountActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toBleListActivity(Activity activity){
        // Started for a result with UIConstant.ACTIVITY_REQUEST_CODE1; the calling activity's
        // onActivityResult receives the outcome under that code. toForgetPasswordActivity and the
        // no-argument toPresetActivity use the same code, so the code alone does not tell which of
        // them answered.
        activity.startActivityForResult(new Intent(activity, BleListActivity.class), UIConstant.ACTIVITY_REQUEST_CODE1);
        startActivityAnimation(activity);
    }

    public static void toInputPwdActivity(Activity activity){
        activity.startActivity(new Intent(activity,InputPwdActivity.class));
        startActivityAnimation(activity);
    }

    public static void toInputPwdActivity(Activity activity,Intent intent){
        intent.setClass(activity,InputPwdActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toForgetPasswordActivity(Activity activity){
        // Shares ACTIVITY_REQUEST_CODE1 with the device list and preset screens, as described at
        // toBleListActivity.
        activity.startActivityForResult(new Intent(activity, ForgetPasswordActivity.class), UIConstant.ACTIVITY_REQUEST_CODE1);
        startActivityAnimation(activity);
    }

    public static void toMainMenuActivity(Activity activity){
        activity.startActivity(new Intent(activity,MainMenuActivity.class));
        startActivityAnimation(activity);
    }

    /**
     * These no-argument helpers create a fresh Intent with no extras, so the target screen
     * receives nothing from the caller beyond the launch itself.
     */
    public static void toMonitorActivity(Activity activity){
        activity.startActivity(new Intent(activity,MonitorActivity.class));
        startActivityAnimation(activity);
    }

    public static void toCalibrateActivity(Activity activity){
        activity.startActivity(new Intent(activity,CalibrateActivity.class));
        startActivityAnimation(activity);
    }

    public static void toInfoActivity(Activity activity){
        activity.startActivity(new Intent(activity, InfoActivity.class));
        startActivityAnimation(activity);
    }

    public static void toHomeActivity(Activity activity){
        // Plain startActivity keeps the caller on the back stack, unlike toHomeActivityClear
        // below.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        startActivityAnimation(activity);
    }

    public static void toHomeActivityClear(Activity activity){
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task and makes
        // HomeActivity its new root, so Back from Home leaves the app instead of returning to the
        // caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toAimingActivity(Activity activity){
        activity.startActivity(new Intent(activity, AimingActivity.class));
        startActivityAnimation(activity);
    }

    public static void toVolumeActivity(Activity activity){
        activity.startActivity(new Intent(activity, VolumeActivity.class));
        startActivityAnimation(activity);
    }

    public static void toAboutActivity(Activity activity){
        activity.startActivity(new Intent(activity, AboutActivity.class));
        startActivityAnimation(activity);
    }

    public static void toGeneralaActivity(Activity activity){
        activity.startActivity(new Intent(activity, GeneralaActivity.class));
        startActivityAnimation(activity);
    }

    public static void toLanguageActivity(Activity activity){
        activity.startActivity(new Intent(activity, LanguageActivity.class));
        startActivityAnimation(activity);
    }

    public static void toChangePasswordActivity(Activity activity){
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
        startActivityAnimation(activity);
    }

    public static void toMultiAccountActivity(Activity activity){
        activity.startActivity(new Intent(activity, MultiAccountActivity.class));
        startActivityAnimation(activity);
    }

    public static void toAddAccountActivity(Activity activity){
        activity.startActivity(new Intent(activity, AddAccountActivity.class));
        startActivityAnimation(activity);
    }

    /**
     * The Intent overloads for AddAccount, Web and AddPatient behave like their no-argument
     * versions, except that the caller's extras and flags travel with the Intent.
     */
    public static void toAddAccountActivity(Activity activity,Intent intent){
        intent.setClass(activity,AddAccountActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toWebActivity(Activity activity){
        activity.startActivity(new Intent(activity, WebActivity.class));
        startActivityAnimation(activity);
    }

    public static void toWebActivity(Activity activity,Intent intent){
        intent.setClass(activity,WebActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toAddPatientActivity(Activity activity){
        activity.startActivity(new Intent(activity, AddPatientActivity.class));
        startActivityAnimation(activity);
    }

    public static void toAddPatientActivity(Activity activity,Intent intent){
        intent.setClass(activity,AddPatientActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    /**
     * This screen has only an Intent overload, as do PdfView, AddParameter, PatientList, Photo and
     * Video, so callers always supply an Intent, and its extras survive setClass.
     */
    public static void toPatientInfoActivity(Activity activity,Intent intent){
        intent.setClass(activity,PatientInfoActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toLiteratureActivity(Activity activity){
        activity.startActivity(new Intent(activity, LiteratureActivity.class));
        startActivityAnimation(activity);
    }

    public static void toPdfViewActivity(Activity activity,Intent intent){
        intent.setClass(activity,PdfViewActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toPresetActivity(Activity activity){
        // Started for a result, whereas the Intent overload of toPresetActivity below uses plain
        // startActivity, so only this path returns a result to the caller.
        activity.startActivityForResult(new Intent(activity, PresetActivity.class), UIConstant.ACTIVITY_REQUEST_CODE1);
        startActivityAnimation(activity);
    }

    public static void toAddParameterActivity(Activity activity,Intent intent){
        intent.setClass(activity, AddParameterActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    /**
     * Any extras the caller put in the Intent reach PresetActivity; the no-argument version sends
     * none.
     */
    public static void toPresetActivity(Activity activity,Intent intent){
        intent.setClass(activity,PresetActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toPatientListActivity(Activity activity,Intent intent){
        intent.setClass(activity,PatientListActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }
    public static void toPhotoActivity(Activity activity,Intent intent){
        intent.setClass(activity,PhotoActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toVideoActivity(Activity activity,Intent intent){
        intent.setClass(activity,VideoActivity.class);
        activity.startActivity(intent);
        startActivityAnimation(activity);
    }

    public static void toFaultActivity(Activity activity){
        activity.startActivity(new Intent(activity, FaultActivity.class));
        startActivityAnimation(activity);
    }

    public static void toPDActivity(Activity activity){
        activity.startActivity(new Intent(activity, PDActivity.class));
        // startActivityAnimation runs after startActivity in every helper except the two welcome
        // helpers and the no-argument select-account helper, so code added to that hook reaches
        // all of those screens at once.
        startActivityAnimation(activity);
    }

    // 当前不执行任何切换动画
    private static void startActivityAnimation(Activity activity){
    }
}
