/*
 * Hosts the home screen: it keeps the display on and builds a HomeView driven by a HomePresenter.
 * Page and bottom-bar calls from elsewhere reach that view. It also intercepts presses, so that
 * pressing outside a focused text field hides the keyboard and that field's cursor before the
 * touch is delivered normally.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.presenter.HomePresenter;
import com.lanberel.solase.ui.view.HomeView;

public class HomeActivity extends BaseActivity {
    private HomeView view;

    @Override
    public void initView(Bundle instance) {
        super.initView(instance);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        view = HomeView.newInstance(this);
        HomePresenter homePresenter = new HomePresenter(view);
        view.setPresenter(homePresenter);
    }

    /**
     * Does nothing if called before initView has created the view.
     */
    public void pagerCurrentItem(int position) {
        if (view != null) {
            view.pagerCurrentItem(position);
        }
    }

    public void setHomeBottomVisable(boolean visable) {
        if (view != null) {
            view.setHomeBottomVisable(visable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only presses are checked; moves and releases take the plain path below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager mInputMethodManager = (InputMethodManager) this
                        .getSystemService(this.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(
                            v.getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    if (v instanceof EditText) {
                        ((EditText) v).setCursorVisible(false);// 失去焦点隐藏光标
                    }

                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its rectangle in the window. Example: a field at (100, 200) sized 300 by 80 spans x 100 to
     * 400 and y 200 to 280. A touch at (50, 250) returns true, one at (150, 250) returns false,
     * and a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
