/*
 * Fills the ViewHolder's single TextView from an inflated category row, so the activity can set
 * its text and click listener; unbind nulls that field.
 */
package com.garritia.youchi.activity.shop.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

@SuppressWarnings("all")
public class ShopClassActivity$ViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.category.ShopClassActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvShopClassName, "field 'tvShopClassName'");
    target.tvShopClassName = finder.castView(view, R.id.tvShopClassName, "field 'tvShopClassName'");
  }

  @Override
  public void unbind(T target) {
    target.tvShopClassName = null;
  }
}
