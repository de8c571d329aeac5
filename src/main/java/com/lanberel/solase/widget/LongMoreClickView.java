/*
 * Makes an image view that, once long-pressed, calls a listener again and again until the finger
 * lifts or the gesture is cancelled. The long-click listener clears isMotionEventUp and posts a
 * message. MyHandler then calls longMoreClick and reposts itself every mDelayMillis while the flag
 * stays cleared and the view is enabled. The touch listener sets the flag again to end the loop.
 */
package com.lanberel.solase.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.SoftReference;

/***
 * 可以长按lonClick的view
 */

public class LongMoreClickView extends AppCompatImageView {

    /**
     * Gap between repeats; with the default 50 ms, each further second of holding gives about 20
     * callbacks.
     */
    private long mDelayMillis = 50;
    private boolean isMotionEventUp = true;
    private MyHandler handler;
    private OnLongMoreClickListener onLongMoreClickListener;
    public LongMoreClickView(Context context) {
        super(context);
        init();
    }

    public LongMoreClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongMoreClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        handler = new MyHandler(this);
        initListener();
    }

    private void initListener() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isMotionEventUp = false;
                // The first repeat runs at once and later ones are delayed. Returning false leaves
                // the long click unconsumed.
                handler.sendEmptyMessage(0);
                return false;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP, or ACTION_CANCEL when a parent takes the gesture over, stops the loop.
                // Returning false keeps default touch handling, so long-press detection still runs.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isMotionEventUp = true;
                }
                return false;
            }
        });
    }

    private static class MyHandler extends Handler {
        /**
         * Held softly so pending messages do not keep the view strongly reachable; once the
         * reference is cleared, the loop stops.
         */
        private SoftReference<LongMoreClickView> mView;

        public MyHandler(LongMoreClickView view) {
            mView = new SoftReference<LongMoreClickView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // keep repeating while the finger is still down
            if (mView.get() != null) {
                if (!mView.get().isMotionEventUp && mView.get().isEnabled()) {
                    mView.get().longMoreClick();
                    // Message codes 0 and 1 are handled alike. Each pass schedules the next, so
                    // only the flag or a disabled view ends the chain.
                    sendEmptyMessageDelayed(1, mView.get().mDelayMillis);
                }
            }
        }
    }

    public void longMoreClick() {
        if (onLongMoreClickListener != null) {
            onLongMoreClickListener.moreClick(this);
        }
    }


    /**
     * Read at each reschedule, so a new value applies from the next repeat.
     */
    public void setmDelayMillis(long mDelayMillis) {
        this.mDelayMillis = mDelayMillis;
    }

    public void setOnLongMoreClickListener(OnLongMoreClickListener onLongMoreClickListener) {
        this.onLongMoreClickListener = onLongMoreClickListener;
    }

    public interface OnLongMoreClickListener {
        public void moreClick(View view);
    }
}
