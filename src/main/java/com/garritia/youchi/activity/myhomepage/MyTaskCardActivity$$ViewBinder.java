/*
 * Binds a task-card list, an action bar title and an empty-state view into a task-card screen and
 * sends back-button clicks to the activity's handler. The three views are looked up before the
 * back button, so they are already assigned if the back button's id turns out to be missing and
 * the lookup throws. unbind clears the three stored fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class MyTaskCardActivity$$ViewBinder<T extends MyTaskCardActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvTaskCard, "field 'rvTaskCard'");
    target.rvTaskCard = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    target.vEmptyview = view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.ibBackOnClick();
      }
    });
  }

  public void unbind(T target) {
    target.rvTaskCard = null;
    target.tvActionbarTitle = null;
    target.vEmptyview = null;
  }
}
