/*
 * Binds ShopClassActivity's toolbar, category name container and detail RecyclerView into its
 * fields. findRequiredView throws when any id is missing from the layout. No click handlers are
 * wired here, so unbind only nulls the three fields.
 */
package com.garritia.youchi.activity.shop.category;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

@SuppressWarnings("all")
public class ShopClassActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.category.ShopClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is cast to its field's declared type by castView, and the description is used in
    // any error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.llShopClassNameList, "field 'llShopClassNameList'");
    target.llShopClassNameList = finder.castView(view, R.id.llShopClassNameList, "field 'llShopClassNameList'");
    view = finder.findRequiredView(source, R.id.rvShopClassDetails, "field 'rvShopClassDetails'");
    target.rvShopClassDetails = finder.castView(view, R.id.rvShopClassDetails, "field 'rvShopClassDetails'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.llShopClassNameList = null;
    target.rvShopClassDetails = null;
  }
}
