package com.garritia.youchi.activity.findfoodie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds views and the back click for FindFoodieActivity.
 */
public class FindFoodieActivity$$ViewBinder<T extends FindFoodieActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rvFindFoodie, "field 'rvFindFoodie'");
    target.rvFindFoodie = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackkOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackkOnClick();
        }
      });
  }

  public void unbind(T target) {
    // Only the field is cleared; the back listener stays on its view.
    target.rvFindFoodie = null;
  }
}
