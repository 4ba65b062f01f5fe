/*
 * Binds VideoPlayerActivity's title text, action-bar layout and player frame to their fields,
 * wires the back button to ibBackOnClick, and clears the three fields again on unbind. Every
 * lookup is required, so the layout must contain all four ids.
 */
package com.garritia.youchi.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.rlActionbarLayout, "field 'rlActionbarLayout'");
    target.rlActionbarLayout = finder.castView(view, R.id.rlActionbarLayout, "field 'rlActionbarLayout'");
    view = finder.findRequiredView(source, R.id.vrfPlay, "field 'vrfPlay'");
    target.vrfPlay = finder.castView(view, R.id.vrfPlay, "field 'vrfPlay'");
    // ibBack gets only a debounced click listener, not a field, and unbind leaves that listener
    // attached.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.rlActionbarLayout = null;
    target.vrfPlay = null;
  }
}
