// Replacement for JumpingBeans: makes part of a TextView's text jump, one character after another
// (a wave) or all together, by setting the text again each tick with the jumping part raised by a
// SuperscriptSpan. stopJumping puts the original text back.
package net.frakbot.jumpingbeans;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

public class JumpingBeans {

    private final TextView textView;
    private final CharSequence text;
    private final int start;
    private final int end;
    private final boolean wave;
    private final int tickMs;
    private int tick;

    private final Runnable jump = new Runnable() {
        @Override
        public void run() {
            SpannableString spannable = new SpannableString(text);
            if (wave)
                spannable.setSpan(new SuperscriptSpan(), start + tick, start + tick + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            else if (tick == 0)
                spannable.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            tick = (tick + 1) % (wave ? end - start : 2);
            textView.postDelayed(this, tickMs);
        }
    };

    private JumpingBeans(Builder builder) {
        textView = builder.textView;
        text = textView.getText();
        start = builder.start;
        end = builder.end;
        wave = builder.wave;
        tickMs = Math.max(1, builder.loopDuration / (wave ? Math.max(1, end - start) : 2));
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public void stopJumping() {
        textView.removeCallbacks(jump);
        textView.setText(text);
    }

    public static class Builder {
        private final TextView textView;
        private int start;
        private int end;
        private boolean wave;
        private int loopDuration = 1000;

        Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * The characters from start (inclusive) to end (exclusive) jump.
         */
        public Builder makeTextJump(int start, int end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /**
         * true: one character after another; false: all of them together.
         */
        public Builder setIsWave(boolean wave) {
            this.wave = wave;
            return this;
        }

        /**
         * The time in ms of one whole jump.
         */
        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        public JumpingBeans build() {
            JumpingBeans beans = new JumpingBeans(this);
            if (beans.end > beans.start)
                beans.jump.run();
            return beans;
        }
    }
}
