/*
 * Fills the six view fields of one product row holder from the row view given as source. Each
 * ShopInfoViewHolder constructor call reaches this bind through ButterKnife.bind(this, view), once
 * for every product row that setData inflates. Every id must exist in the row layout, or
 * findRequiredView throws and names the missing field. unbind resets the same six fields to null.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopLogisticsDetailsActivity$ShopInfoViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopLogisticsDetailsActivity.ShopInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llShopInfo, "field 'llShopInfo'");
    target.llShopInfo = finder.castView(view, R.id.llShopInfo, "field 'llShopInfo'");
    view = finder.findRequiredView(source, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    target.ivWaresPicture = finder.castView(view, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    view = finder.findRequiredView(source, R.id.tvWaresName, "field 'tvWaresName'");
    target.tvWaresName = finder.castView(view, R.id.tvWaresName, "field 'tvWaresName'");
    view = finder.findRequiredView(source, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    target.tvWaresNorms = finder.castView(view, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    view = finder.findRequiredView(source, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    target.tvWaresPrice = finder.castView(view, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    view = finder.findRequiredView(source, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    target.tvWaresAmount = finder.castView(view, R.id.tvWaresAmount, "field 'tvWaresAmount'");
  }

  /**
   * Clears each field that bind set, in the same order, and leaves the row view untouched.
   */
  @Override
  public void unbind(T target) {
    target.llShopInfo = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
  }
}
