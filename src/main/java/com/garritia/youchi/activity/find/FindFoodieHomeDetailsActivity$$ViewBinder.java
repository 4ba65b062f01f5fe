package com.garritia.youchi.activity.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Binds rvComment and srlRefresh; both are required, so a layout lacking either id throws during
 * inject.
 */
public class FindFoodieHomeDetailsActivity$$ViewBinder<T extends FindFoodieHomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = (SwipeRefreshLayout) view;
  }

  /**
   * Nulls the two view fields; nothing else is undone.
   */
  public void unbind(T target) {
    target.rvComment = null;
    target.srlRefresh = null;
  }
}
