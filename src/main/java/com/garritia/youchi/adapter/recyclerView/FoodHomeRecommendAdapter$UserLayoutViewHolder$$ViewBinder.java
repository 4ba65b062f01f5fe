/*
 * Gives a holder its one RecyclerView field: bind finds rvUser in the inflated view and casts it,
 * and unbind nulls it again.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Binds the single user-strip list. A layout without rvUser makes injection throw.
 */
public class FoodHomeRecommendAdapter$UserLayoutViewHolder$$ViewBinder<T extends FoodHomeRecommendAdapter.UserLayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    // A view under rvUser that is not a RecyclerView fails this cast.
    target.rvUser = (RecyclerView) view;
  }

  public void unbind(T target) {
    target.rvUser = null;
  }
}
