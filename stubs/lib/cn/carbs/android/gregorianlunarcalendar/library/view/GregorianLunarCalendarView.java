// Replacement for GregorianLunarCalendarView: a Gregorian date picker of three NumberPickerViews
// (year, month, day), the day's range kept to the days of the chosen month.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This stub shows Gregorian dates only and has no lunar mode, unlike the library's view, which can
 * switch between Gregorian and lunar calendars.
 */
public class GregorianLunarCalendarView extends LinearLayout {

    private final NumberPickerView year;
    private final NumberPickerView month;
    private final NumberPickerView day;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = picker(context);
        month = picker(context);
        day = picker(context);
        year.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
        month.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
    }

    private NumberPickerView picker(Context context) {
        NumberPickerView picker = new NumberPickerView(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows today, with years from 1900 to this year.
     */
    public void init() {
        Calendar today = Calendar.getInstance();
        year.setMinValue(1900);
        year.setMaxValue(today.get(Calendar.YEAR));
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        fitDays();
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public View getNumberPickerYear() {
        return year;
    }

    public View getNumberPickerMonth() {
        return month;
    }

    public View getNumberPickerDay() {
        return day;
    }

    public CalendarData getCalendarData() {
        return new CalendarData(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()));
    }

    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }
}
