/*
 * Connects VideoActivity's annotated fields and its click handler to views in the layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each view by id, assigns the fields, and routes leftIv clicks to Onclick through a
 * DebouncingOnClickListener. unbind clears the fields and that listener, and it may be called only
 * once.
 */
package com.lanberel.solase.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberel.solase.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewLeftIv;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with an exception when the id is missing or the
    // view has another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.mediaController, "field 'mediaController'", MediaController.class);
    view = Utils.findRequiredView(source, R.id.leftIv, "method 'Onclick'");
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Order matters: setSeekBar writes elapsed time to index 0 (startTime) and total time to index
    // 1 (endTime).
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.startTime, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.endTime, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.seekBar = null;
    target.mediaController = null;
    target.textViews = null;

    // Removes the click listener so the leftIv view no longer calls back into the activity.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
  }
}
