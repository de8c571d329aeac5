/*
 * Date picker dialog built on a Gregorian/lunar calendar view. On creation it binds its fields,
 * initializes the calendar, and clears the hint text of the year, month and day pickers. Tapping
 * the root layout dismisses the dialog, and a caller reads the chosen date as a slash-separated
 * string through getDate.
 */
package com.lanberel.solase.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.lanberel.solase.R;

import java.util.Calendar;

public class BirthdayDialog extends BaseNoActionBarDialog {

    @BindView(R.id.calendarView)
    public GregorianLunarCalendarView calendarView;

    public BirthdayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void initView() {
        // Binding must come first, since calendarView stays null until the generated binding
        // assigns it.
        ButterKnife.bind(this);
        calendarView.init();
        NumberPickerView view = (NumberPickerView) calendarView.getNumberPickerYear();
        // An empty hint removes the label text the picker would otherwise draw next to each
        // column.
        view.setHintText("");
        view = (NumberPickerView)calendarView.getNumberPickerDay();
        view.setHintText("");
        view = (NumberPickerView)calendarView.getNumberPickerMonth();
        view.setHintText("");

    }

    @OnClick(R.id.dialogRl)
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.dialogRl:
               dismiss();
               break;
       }
    }


    /**
     * 获取选中时间
     */
    public String getDate() {
        Calendar calendar = calendarView.getCalendarData().getCalendar();
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR));
        sb.append("/");
        // Calendar months are zero-based, so month index 2 is written as 3; the result reads
        // year/month/day with no zero padding.
        sb.append(calendar.get(Calendar.MONTH) + 1);
        sb.append("/");
        sb.append(calendar.get(Calendar.DAY_OF_MONTH));
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_birthday;
    }
}
