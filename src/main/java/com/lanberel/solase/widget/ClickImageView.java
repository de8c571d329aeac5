/*
 * Turns an image into a click target that reacts only where its bitmap has a non-zero pixel. On a
 * press, onTouchEvent gets the current bitmap through getBitmap, checks the touch point against
 * its size and colour, and calls the listener given to setOnClick. All other touches go to the
 * normal ImageView handling.
 */
package com.lanberel.solase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ClickImageView extends ImageView{

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width and height of the last bitmap tested, set on each press; -1 until the first press.
     */
    private int width = -1;
    private int height = -1;
    private int colorPixel;
    private OnClickListener onClickListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press itself is tested, so the listener fires on touch-down, not on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(onClickListener!=null&&isEnabled()) {

                int x = (int) event.getX();

                int y = (int) event.getY();
                Bitmap bitmap = getBitmap();
                if (bitmap!=null){
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                    // Touch coordinates are compared directly against the bitmap's pixel size,
                    // with no scaling. Returning false on a press outside it means this view gets
                    // no further events of that gesture.
                    if(x < 0 ||y <0||x>=width||y>=height) {
                        return false;
                    }
                    int pixelColor = bitmap.getPixel(x, y);

                    // only opaque/non-empty pixels of the image count as a click
                    if (pixelColor != 0) {
                        onClickListener.onClick(this);
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = null;

        if (getDrawable()!=null){
            try {
                Drawable drawable = getDrawable();
                // For a state list only the current state's drawable is used. If that is not a
                // BitmapDrawable, the cast throws, the exception is swallowed and null is
                // returned, as for any other drawable type.
                if (drawable instanceof StateListDrawable) {
                    bitmap = ((BitmapDrawable) ((StateListDrawable) getDrawable()).getCurrent()).getBitmap();
                }else if(drawable instanceof BitmapDrawable){
                    bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                }
                if (bitmap != null) {
                    colorPixel = bitmap.getPixel(bitmap.getWidth()/2, bitmap.getHeight()/2);
                }
            }catch (ClassCastException e){

            }
        }
        return bitmap;
    }

    public void setOnClick(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
