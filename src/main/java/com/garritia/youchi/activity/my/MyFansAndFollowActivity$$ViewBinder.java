/*
 * Binds tvTitleName in MyFansAndFollowActivity to its view and routes debounced clicks on ibBack
 * to setIbBackOnClick. unbind clears only the title field and leaves the back listener on its
 * view.
 */
package com.garritia.youchi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyFansAndFollowActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.MyFansAndFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, this fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setIbBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleName = null;
  }
}
