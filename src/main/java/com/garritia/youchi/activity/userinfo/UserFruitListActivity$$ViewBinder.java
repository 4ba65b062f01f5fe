package com.garritia.youchi.activity.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binding for UserFruitListActivity, run by ButterKnife.bind in onCreate. The fields are null
 * before that, and findRequiredView fails if an id is missing from the layout.
 */
public class UserFruitListActivity$$ViewBinder<T extends UserFruitListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFoodie, "field 'rvFoodie'");
    target.rvFoodie = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvActionBarTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBack'");
    // Debouncing drops rapid repeat taps, so back calls finish once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBack();
        }
      });
  }

  /**
   * Clears only the fields. The click listener stays on the view.
   */
  public void unbind(T target) {
    target.rvFoodie = null;
    target.tvActionBarTitle = null;
  }
}
