package com.lanberel.solase.component.letterSort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanberel.solase.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sidebar showing an alphabet index
 */

public class SideBar extends View {

    public static final String SYMBOL = "#";
    public static final String SYMBOL_RANGE = "[A-Z]";
    //Initial letter data source
    public static String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};
    //Color of unselected letters
    private int selectNo = Color.parseColor("#606060");
    //Color of the selected letter
    private int select = Color.parseColor("#4F41FD");
    // List data
    private List<String> letterList;
    //Current choice of position
    private int choose = -1;
    //Drawing brush
    private Paint paint = new Paint();
    private TextView mTextDialog;

    /**
     * Moves the first "#" to the end so it is drawn last. This changes the caller's list, and the
     * list is kept by reference. Null leaves the bar empty.
     */
    public void setIndexText(ArrayList<String> charIndex) {
        if (charIndex != null) {
            if (charIndex.contains("#")) {
                charIndex.remove("#");
                charIndex.add("#");
            }
        }
        this.letterList = charIndex != null ? charIndex : new ArrayList<String>();
        invalidate();
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * initialization
     */
    private void init() {
        setBackgroundResource(R.drawable.bg_sidebar);
        // Arrays.asList is a fixed-size view backed by the static INDEX_STRING array.
        letterList = Arrays.asList(INDEX_STRING);
        // These override the colors given in the field initializers.
        selectNo = Color.parseColor("#2f94ea");
        select = Color.parseColor("#ffffff");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight(); // Get the view's height of the sidebar
        int width = getWidth(); // Get sidebar width
        // Every entry gets an equal slot by integer division, e.g. 540 px / 27 = 20 px. Any
        // remainder stays blank at the bottom. An empty list draws nothing.
        int singleHeight = height / Math.max(letterList.size(), 1); // Gets every letter height
        for (int i = 0; i < letterList.size(); i++) {
            paint.setColor(selectNo);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // The paint is set up again on every pass because reset() at the end of the loop
            // clears it.
            paint.setTextSize(20);
            //If a selected letter, replace the color to be pressed
            if (i == choose) {
                paint.setColor(select);
                paint.setFakeBoldText(true);
            }
            //x coordinate equals to half the letters alphabet width minus a half width letters
            float xPos = width / 2 - paint.measureText(letterList.get(i)) / 2;
            // Baseline at the middle of the slot, e.g. row 2 with 20 px slots is drawn at 40 + 10
            // = 50.
            float yPos = singleHeight * i + singleHeight / 2;
            canvas.drawText(letterList.get(i), xPos, yPos, paint);
            paint.reset();//Reset brush
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// Click on the y-axis
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Maps touch y to a row, e.g. y 105 on a 540 px bar with 27 entries gives 5.25, truncated
        // to 5. Slightly negative y also truncates to 0.
        final int c = (int) (y / getHeight() * letterList.size());// Index of the letter under the touch point

        switch (action) {
            // Lifting or cancelling the touch clears the highlight and hides the dialog.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundResource(R.drawable.bg_sidebar);
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.bg_sidebar_select);
                // The listener and dialog update only when the row changes, not on every move
                // event.
                if (oldChoose != c) {
                    // Touches past the bottom give an index of size or more and are ignored.
                    if (c >= 0 && c < letterList.size()) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letterList.get(c));
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(letterList.get(c));
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event so the bar keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * The first letter of the sidebar changed listener
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

}
