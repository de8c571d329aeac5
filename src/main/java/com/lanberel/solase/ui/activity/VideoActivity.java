/*
 * Plays the video whose path comes in the "data" extra, with elapsed and total time labels and a
 * progress bar in percent. initView binds the views, connects the listeners and starts playback.
 * onPrepared starts a one-second MyHandler loop that calls setSeekBar. Releasing the bar seeks,
 * and completion finishes the activity. duration is shared by setSeekBar, the buffering listener
 * and the seek code. onDestroy removes the pending loop message.
 */
package com.lanberel.solase.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class VideoActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.mediaController)
    public MediaController mediaController;
    @BindViews({R.id.startTime, R.id.endTime})
    public List<TextView> textViews;

    /**
     * Stays null when no intent or extra is present, and startPlay then does nothing.
     */
    private String path;

    /**
     * Length in milliseconds from VideoView.getDuration. It is set in onPrepared and refreshed on
     * every setSeekBar call.
     */
    private int duration;

    /**
     * mFormatter writes into mFormatBuilder. stringForTime empties the builder before each format,
     * so both time labels reuse this one pair.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private MyHandler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ButterKnife.bind(this);

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        handler = new MyHandler(this);

        // Progress is stored as a percentage of duration, so the bar's range is 0 to 100.
        seekBar.setMax(100);

        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });

        if (getIntent() != null) {
            path = getIntent().getStringExtra("data");
        }
        startPlay();
    }

    /**
     * Each message refreshes the bar and re-posts itself 1000 ms later while the activity is
     * reachable. onPrepared starts the loop and onDestroy ends it.
     */
    private static class MyHandler extends Handler {
        private SoftReference<VideoActivity> mActivity;

        public MyHandler(VideoActivity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() != null) {
                mActivity.get().setSeekBar();
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Only leftIv is wired here, and it closes the player.
     */
    @OnClick({R.id.leftIv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
        }
    }

    /**
     * Empty override, so the base class's titleBar code does not run for this screen.
     */
    @Override
    public void titleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the base-class flag each time the screen returns to the front.
        isAppOnForegroundOff = true;
    }

    /**
     * 打开视频
     */
    private void startPlay() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Plays a path that contains "android" or names an existing file. Any other path leaves
        // the VideoView idle.
        if (path.contains("android") || file.exists()) {
            videoView.setVideoPath(path);
            videoView.start();
            videoView.requestFocus();
        } else {
            return;
        }

    }

    public void setSeekBar() {
        int position = videoView.getCurrentPosition();
        duration = videoView.getDuration();
        // Percent played, for example position 30000 with duration 120000 gives 3000000 / 120000 =
        // 25.
        int num = (position * 100) / duration;
        textViews.get(0).setText(stringForTime(position));
        textViews.get(1).setText(stringForTime(duration));

        seekBar.setProgress(num);
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        duration = videoView.getDuration();
        Logger.e("onPrepared:");
        // A zero delay runs the first refresh at once, and MyHandler repeats it every 1000 ms.
        handler.sendEmptyMessageDelayed(1, 0);
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Logger.e("percent:" + percent);
                // The bar shows the playback position, not the buffered percent that is passed in.
                seekBar.setProgress(mp.getCurrentPosition() * 100 / duration);
            }
        });

    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoView != null && videoView.isPlaying()) {
            int progress = seekBar.getProgress();
            // Maps the bar back to milliseconds, for example 25 * 120000 / 100 = 30000. Drags
            // while paused do not seek.
            int seekPosition = (progress * duration) / 100;
            videoView.seekTo(seekPosition);
        }
    }

    /**
     * Formats milliseconds as H:MM:SS once an hour is reached, otherwise as MM:SS. For example,
     * 3725000 gives 3725 s and "1:02:05", and 65000 gives "01:05".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 1 ends the refresh loop, since each handled message posts the next one.
        handler.removeMessages(1);
    }

}
