// Replacement for NumberPickerView: Android's NumberPicker, with a hint text (such as a unit) shown
// after each value.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHintText(final String hintText) {
        setFormatter(value -> value + hintText);
    }
}
