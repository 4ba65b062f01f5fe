/*
 * Fills the status text, time text and icon of one tracking-entry holder from its row view. This
 * runs once for each entry row that setData inflates. A missing id makes findRequiredView throw.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopLogisticsDetailsActivity$WuliuInfoViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopLogisticsDetailsActivity.WuliuInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLogisticsState, "field 'tvLogisticsState'");
    target.tvLogisticsState = finder.castView(view, R.id.tvLogisticsState, "field 'tvLogisticsState'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivLogisticsState, "field 'ivLogisticsState'");
    target.ivLogisticsState = finder.castView(view, R.id.ivLogisticsState, "field 'ivLogisticsState'");
  }

  /**
   * Resets the three fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.tvLogisticsState = null;
    target.tvTime = null;
    target.ivLogisticsState = null;
  }
}
