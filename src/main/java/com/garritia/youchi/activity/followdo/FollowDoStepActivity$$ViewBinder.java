package com.garritia.youchi.activity.followdo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Binds the activity's pager and title and wires the back button. findRequiredView fails when an
 * id is not in the layout.
 */
public class FollowDoStepActivity$$ViewBinder<T extends FollowDoStepActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpStep, "field 'vpStep'");
    target.vpStep = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // A debouncing listener, so quick repeat taps on back don't call ibBackOnClick several times
    // in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }

  /**
   * Clears only the two view fields; the back button keeps its listener.
   */
  public void unbind(T target) {
    target.vpStep = null;
    target.tvActionbarTitle = null;
  }
}
