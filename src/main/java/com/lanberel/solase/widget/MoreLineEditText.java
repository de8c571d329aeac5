package com.lanberel.solase.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 能自动换行和自动增长的EditText
 */

public class MoreLineEditText extends AppCompatEditText {

    private Context context;

    public MoreLineEditText(Context context) {
        super(context);
        init(context);
    }

    public MoreLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoreLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before text is laid out there is no layout, so super's measurement stands.
        if (getLayout() != null) {
            int width = getMeasuredWidth();
            float height = getMaxLineHeight(getText().toString(), width);
            // The estimated text height is rounded up, then compound padding is added on top.
            setMeasuredDimension(width, (int) ceil(height) + getCompoundPaddingTop() + getCompoundPaddingBottom());
        }
    }

    public static float ceil(float d) {
        return (float) Math.ceil(d);
    }


    private float getMaxLineHeight(String text, int width) {
        float textlineWidth;
        // The text lies within the field's own padding, as the height below counts it.
        float paddingleft = getCompoundPaddingLeft();
        float paddingright = getCompoundPaddingRight();
        Paint paint = getPaint();
        // Line count = ceil(text width / available width), for each line the user ended with a
        // line break, and at least one each. For example, 450px of text in 200px gives 3 lines.
        // Empty text gives 0 lines.
        int lineCount = 0;
        if (text.length() > 0) {
            for (String line : text.split("\n", -1)) {
                textlineWidth = paint.measureText(line);
                lineCount += Math.max(1, (int) StrictMath.ceil((textlineWidth) / (width - paddingleft - paddingright)));//估算出分段数换行数
            }
        }
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();

        // Ascent is negative, so descent - ascent is one full line height.
        return (fontMetrics.descent - fontMetrics.ascent) * lineCount;
    }
}
