/*
 * Binds a back button, a content list and an empty-state view into a photo screen and sends
 * back-button clicks to the activity's handler. unbind clears all three fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyRandomPhotoActivity$$ViewBinder<T extends MyRandomPhotoActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = (ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnClick();
        }
      });
    // The list is cast straight from the lookup, without going through view. If a different widget
    // type sits under rvContent, the cast throws ClassCastException here.
    target.rvContent = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    target.vEmptyview = view;
  }

  public void unbind(T target) {
    target.ibBack = null;
    target.rvContent = null;
    target.vEmptyview = null;
  }
}
