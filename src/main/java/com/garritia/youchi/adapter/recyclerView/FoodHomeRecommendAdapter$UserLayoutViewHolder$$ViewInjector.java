package com.garritia.youchi.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Binds the single user-strip list. A layout without rvUser makes injection throw.
 */
public class FoodHomeRecommendAdapter$UserLayoutViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FoodHomeRecommendAdapter.UserLayoutViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    target.rvUser = (RecyclerView) view;
  }

  public static void reset(FoodHomeRecommendAdapter.UserLayoutViewHolder target) {
    target.rvUser = null;
  }
}
