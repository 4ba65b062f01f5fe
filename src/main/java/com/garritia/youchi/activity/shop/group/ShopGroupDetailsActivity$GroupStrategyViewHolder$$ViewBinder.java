/*
 * Binds the five views of one strategy entry into GroupStrategyViewHolder. bind resolves each id
 * in source through the finder, casts it to the field's type and stores it. unbind sets those same
 * five fields back to null. No view here receives a click listener.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopGroupDetailsActivity$GroupStrategyViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity.GroupStrategyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws at the first id missing from source, and castView throws at the first
   * view of the wrong type. In either case the fields after it stay unset, so every one of these
   * ids must exist in the view passed as source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStrategyClass, "field 'tvStrategyClass'");
    target.tvStrategyClass = finder.castView(view, R.id.tvStrategyClass, "field 'tvStrategyClass'");
    view = finder.findRequiredView(source, R.id.tvStrategyMinPeople, "field 'tvStrategyMinPeople'");
    target.tvStrategyMinPeople = finder.castView(view, R.id.tvStrategyMinPeople, "field 'tvStrategyMinPeople'");
    view = finder.findRequiredView(source, R.id.tvStrategyMaxPeople, "field 'tvStrategyMaxPeople'");
    target.tvStrategyMaxPeople = finder.castView(view, R.id.tvStrategyMaxPeople, "field 'tvStrategyMaxPeople'");
    view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.cvStrategy, "field 'cvStrategy'");
    target.cvStrategy = finder.castView(view, R.id.cvStrategy, "field 'cvStrategy'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. Calling it before bind only writes
   * nulls.
   */
  @Override
  public void unbind(T target) {
    target.tvStrategyClass = null;
    target.tvStrategyMinPeople = null;
    target.tvStrategyMaxPeople = null;
    target.tvDiscount = null;
    target.cvStrategy = null;
  }
}
