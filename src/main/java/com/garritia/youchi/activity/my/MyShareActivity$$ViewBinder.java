/*
 * Binds MyShareActivity's two tab titles and underlines to their views. It attaches debounced
 * click listeners that send ibBack, rlRandomPhotoLayout and rlCheatsLayout taps to the activity's
 * matching methods. unbind nulls the four fields but leaves the listeners on the views.
 */
package com.garritia.youchi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyShareActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.MyShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted description if the id is not in the bound
    // layout.
    view = finder.findRequiredView(source, R.id.tvRandomPhotoTitle, "field 'tvRandomPhotoTitle'");
    target.tvRandomPhotoTitle = finder.castView(view, R.id.tvRandomPhotoTitle, "field 'tvRandomPhotoTitle'");
    view = finder.findRequiredView(source, R.id.vRandomPhotoLines, "field 'vRandomPhotoLines'");
    target.vRandomPhotoLines = view;
    view = finder.findRequiredView(source, R.id.tvCheatsTitle, "field 'tvCheatsTitle'");
    target.tvCheatsTitle = finder.castView(view, R.id.tvCheatsTitle, "field 'tvCheatsTitle'");
    view = finder.findRequiredView(source, R.id.vCheatsLines, "field 'vCheatsLines'");
    target.vCheatsLines = view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    // The two layout roots are click targets only and get no field of their own.
    view = finder.findRequiredView(source, R.id.rlRandomPhotoLayout, "method 'rlRandomPhotoLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlRandomPhotoLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlCheatsLayout, "method 'rlCheatsLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlCheatsLayoutOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRandomPhotoTitle = null;
    target.vRandomPhotoLines = null;
    target.tvCheatsTitle = null;
    target.vCheatsLines = null;
  }
}
