/*
 * Connects a UserRandomPhotoActivity to its title text, recycler list and empty-state view, and
 * sends clicks on the back button through a debounced listener to ibBackOnClick; unbind drops the
 * three view references.
 */
package com.garritia.youchi.activity.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binding for UserRandomPhotoActivity, run by ButterKnife.bind in onCreate. findRequiredView
 * fails if any of these ids is missing from activity_user_random_photo.
 */
public class UserRandomPhotoActivity$$ViewBinder<T extends UserRandomPhotoActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionBarTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = (UltimateRecyclerView) view;
    // vEmptyview is kept as a plain View with no cast, so any widget type under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    target.vEmptyview = view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the back button keeps its listener, which still holds
   * target.
   */
  public void unbind(T target) {
    target.tvActionBarTitle = null;
    target.rvContent = null;
    target.vEmptyview = null;
  }
}
