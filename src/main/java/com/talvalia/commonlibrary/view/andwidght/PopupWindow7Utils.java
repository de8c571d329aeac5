package com.talvalia.commonlibrary.view.andwidght;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.talvalia.commonlibrary.utils.ScreenUtils;

/**
 * PopupWindow7 operation
 *
 */
public class PopupWindow7Utils {

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param activity 活动
     * @param id 资源id，用于查找父view
     */
    public static void showAtLocation(PopupWindow popupWindow, Activity activity, int id){
        // A resource id of 0 never names a view, so the call is dropped along with a null popup or
        // activity, and nothing is shown.
        if (popupWindow == null || activity == null || id == 0){
            return;
        }
        showAtLocation(popupWindow, activity.findViewById(id), 0);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param fragment fragment
     * @param id 资源id，用于查找父view
     */
    public static void showAtLocation(PopupWindow popupWindow, Fragment fragment, int id){
        if (popupWindow == null || fragment == null || id == 0 ){
            return;
        }
        showAtLocation(popupWindow, fragment, id, 0);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param fragment fragment
     * @param id 资源id，用于查找父view
     * @param anchorLoc y坐标偏移
     */
    public static void showAtLocation(PopupWindow popupWindow, Fragment fragment, int id, int anchorLoc){
        if (popupWindow == null || fragment == null || id == 0 ){
            return;
        }
        // The x offset is fixed at 0 and anchorLoc becomes the y offset below the view found by id
        // in the host activity.
        showAtLocation(popupWindow, fragment.getActivity().findViewById(id),0, anchorLoc);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param anchor 父view
     */
    public static void showAtLocation(PopupWindow popupWindow, View anchor){
        if (popupWindow == null || anchor == null){
            return;
        }
        showAtLocation(popupWindow, anchor,0);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param anchor 父view
     * @param anchorLoc y坐标偏移
     */
    public static void showAtLocation(PopupWindow popupWindow, View anchor, int anchorLoc){
        if (popupWindow == null || anchor == null){
            return;
        }
        showAtLocation(popupWindow, anchor,0, anchorLoc);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param anchor 父view
     * @param xoff x坐标偏移
     * @param yoff y坐标偏移
     */
    public static void showAtLocation(PopupWindow popupWindow, View anchor, int xoff, int yoff){
        if (popupWindow == null || anchor == null){
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // yLoc is the anchor's bottom edge on screen. For example, an anchor whose top is at 300
        // and whose height is 100 gives 400.
        showAtLocation(popupWindow, anchor,xoff, location[1] + anchor.getHeight(), yoff);
    }

    /**
     * 针对7.1进行适配，如没有弹出，请调用下面的方法
     * @param popupWindow 弹出式窗口
     * @param anchor 父view
     * @param xoff x坐标偏移
     * @param yLoc y坐标
     * @param yOff y坐标偏移
     */
    public static void showAtLocation(PopupWindow popupWindow, View anchor, int xoff, int yLoc, int yOff) {
        if (popupWindow == null || anchor == null){
            return;
        }
        // On API 24 and above the popup goes to absolute screen coordinates just below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only on API 25 is the height trimmed to the space between yLoc and the screen
            // bottom. For example, a 1920 screen and a yLoc of 400 give 1520.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                int height = ScreenUtils.getScreenHeight();
                popupWindow.setHeight(height - yLoc);
            }
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yLoc + yOff);
            // Re-applies the popup's current attributes after it has been shown.
            popupWindow.update();
        } else {
            // Below API 24 the popup drops down relative to the anchor, and yLoc is not used.
            popupWindow.showAsDropDown(anchor, xoff, yOff);
        }
    }

}
