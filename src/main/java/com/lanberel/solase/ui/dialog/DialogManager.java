/*
 * A single app-wide instance listens on the RxBus for fault and disconnect events and shows
 * matching dialogs on whatever Context was last set through setContext. The class also has static
 * builders for bottom-sheet choice dialogs and passthroughs to DialogInfo. Registration happens in
 * the private constructor on the first getInstance call and ends with onDestroy. setContext must
 * be called before any event arrives, or the dialogs are built with a null context. The
 * bottom-sheet builders share one layout and return an already shown dialog whose rows the caller
 * fills with listeners.
 */
package com.lanberel.solase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.lanberel.solase.utils.constant.SPUtils;

public class DialogManager {
    private Context context;
    private FaultDialog faultDialog;
    private Dialog bleDisConnectdialog;
    private Context bleDisConnectContext;
    private static DialogManager dialogManager;

    private DialogManager() {
        RxBus.get().register(this);
    }

    /**
     * The first call creates the instance, and creating it also registers that instance on the
     * bus; later calls return the same one.
     */
    public static DialogManager getInstance() {
        if (null == dialogManager) {
            dialogManager = new DialogManager();
        }
        return dialogManager;
    }

    /**
     * Returns the bare bottom sheet with its layout's default texts and no rows changed.
     */
    public static Dialog updatePatientInfo(final Context context) {
        return baseDialog(context);

    }


    /**
     * 保存设置
     */
    public static Dialog savePreset(Context context) {
        final Dialog dialog = baseDialog(context);
        TextView textview1 = dialog.findViewById(R.id.textview1);
        TextView textview2 = dialog.findViewById(R.id.textview2);
        TextView textview3 = dialog.findViewById(R.id.textview3);
        View linearlayout1 = dialog.findViewById(R.id.linearlayout1);
        // This three-row version reveals linearlayout1, which cameraPhoto leaves hidden when it
        // fills only textview1 and textview2.
        linearlayout1.setVisibility(View.VISIBLE);
        textview1.setText(R.string.save_setinfo);
        // The icon is placed to the left of the text at its intrinsic size.
        textview1.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.preset_ioc), null, null, null);
        textview2.setText(R.string.save_existing_patient);
        textview2.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.patients_select), null, null, null);
        textview3.setText(R.string.save_new_patient);
        textview3.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.save_newuser), null, null, null);

        return dialog;
    }

    /**
     * 选择拍摄照片还是视频
     */
    public static Dialog cameraPhotoVideo(Context context) {
        final Dialog dialog = baseDialog(context);
        TextView textview1 = dialog.findViewById(R.id.textview1);
        TextView textview2 = dialog.findViewById(R.id.textview2);
        TextView textview3 = dialog.findViewById(R.id.textview3);
        LinearLayout linearlayout1 = dialog.findViewById(R.id.linearlayout1);
        linearlayout1.setVisibility(View.VISIBLE);
        textview1.setText(R.string.patient_camera_video);
        textview1.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.camera_ioc), null, null, null);
        textview2.setText(R.string.patient_camera);
        textview2.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.camera_min), null, null, null);
        textview3.setText(R.string.patient_photo);
        textview3.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.photo_min), null, null, null);

        return dialog;
    }

    public static Dialog cameraPhoto(Context context) {
        final Dialog dialog = baseDialog(context);
        TextView textview1 = dialog.findViewById(R.id.textview1);
        TextView textview2 = dialog.findViewById(R.id.textview2);
        textview1.setText(R.string.patient_camera);
        textview1.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.camera_min), null, null, null);
        textview2.setText(R.string.patient_photo);
        textview2.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.mipmap.photo_min), null, null, null);

        return dialog;
    }


    /**
     * 底部弹出的基础对话框
     */
    private static Dialog baseDialog(Context context) {
        // The dialog is pinned to the window bottom with an animation style. It closes on an
        // outside touch, a back press, or a tap on the backdrop bgRl or the cancel button.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updatepatientinfo, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        decorView.setTag(view);
        window.setWindowAnimations(R.style.dialogAnimation);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.bgRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.cancelBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is shown before it is returned, so callers fill in texts and attach listeners
        // on a visible dialog.
        dialog.show();
        return dialog;
    }


    /**
     * showloaddialog
     */
    public static Dialog loadDialog(Context context) {
        // Unlike the other builders, this shows a LoadingDialog; the caller must keep the returned
        // dialog to dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.showDialog);
        loadingDialog.show();
        return loadingDialog;
    }


    public static Dialog showYesInfo(Context context, int title, int message) {
        return DialogInfo.showYesInfo(context, title, message);
    }

    public static Dialog showYesVerticalInfo(Context context, int title, int message) {
        return DialogInfo.showYesVerticalInfo(context, title, message);
    }

    public static Dialog showInfo(Context context, int titleid, int messageid) {
        return DialogInfo.showInfo(context, titleid, messageid);
    }

    public static Dialog showInfo(Context context, String title, String message) {
        return DialogInfo.showInfo(context, title, message);
    }

    /**
     * Both bus handlers build their dialogs on the Context set here; until it is set, that Context
     * is null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Receives EventInfo posts with the bus's default tag. A new FaultDialog is made only when
     * none exists or the last one is hidden, so repeated faults never stack dialogs.
     */
    @Subscribe
    public void showFaultDialog(EventInfo eventInfo) {
        if (faultDialog == null || !faultDialog.isShowing()) {
            faultDialog = new FaultDialog(context, R.style.noActionBarDialog);
            faultDialog.show();
        }
    }

    /**
     * Runs on the main thread for events tagged dis_connect, because it creates and shows views.
     */
    @Subscribe(tags = @Tag("dis_connect"), thread = EventThread.MAIN_THREAD)
    public void showConnetFaultDialog(EventInfo eventInfo) {
        // Only the DeviceDisconnected message is handled, and nothing is shown while the
        // account-selection screen is the current context.
        if (eventInfo != null && "DeviceDisconnected".equals(eventInfo.msg)) {
            if (context instanceof SelectAccountActivity) {
                return;
            }
            // The bluetooth_con preference gates the prompt: when it is false or unset, the method
            // returns without showing anything.
            boolean bluetooth_connet = (boolean) SPUtils.get(BaseApplication.application, "bluetooth_con", false);
            if (!bluetooth_connet) {
                //没有连接过
                return;
            }
            // The dialog is built once per screen and reused there, and later events only re-show
            // it if it is hidden, so repeated disconnects never stack dialogs. Another screen gets
            // a new one, so no dialog is shown on a window that is gone.
            if (bleDisConnectdialog == null || bleDisConnectContext != context) {
                bleDisConnectContext = context;
                bleDisConnectdialog = showInfo(context, R.string.dialog_device_dis_connect, 0);
                // The empty listener replaces DialogInfo's tap-outside dismiss, so tapping around
                // the card no longer closes this dialog.
                bleDisConnectdialog.findViewById(R.id.dialogRl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Closing through this button clears bluetooth_con, so further disconnect events
                // return early at the preference check until the flag is true again.
                bleDisConnectdialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 第一次断开连接 才提示
                        SPUtils.put(BaseApplication.application, "bluetooth_con", false);
                        bleDisConnectdialog.dismiss();
                    }
                });

            } else if (!bleDisConnectdialog.isShowing()) {
                // A re-show keeps the listeners set when the dialog was built.
                bleDisConnectdialog.show();
            }

        }
    }

    /**
     * Unregisters from the bus. The constructor is the only place in this class that registers, so
     * this instance gets no more events, while getInstance keeps returning it.
     */
    public void onDestroy() {
        RxBus.get().unregister(this);

    }

}
