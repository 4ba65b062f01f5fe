/*
 * Connects the category cell's image and name views to the holder. bind finds each required view
 * by id in the source and casts it into ivShopClass and tvShopCLassName, and unbind sets both
 * fields back to null so the holder drops the views.
 */
package com.garritia.youchi.adapter.recyclerView.shop.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopClassAdapter$ViewHolder$$ViewBinder<T extends ShopClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivShopClass, "field 'ivShopClass'");
    target.ivShopClass = finder.castView(view, R.id.ivShopClass, "field 'ivShopClass'");
    view = finder.findRequiredView(source, R.id.tvShopCLassName, "field 'tvShopCLassName'");
    target.tvShopCLassName = finder.castView(view, R.id.tvShopCLassName, "field 'tvShopCLassName'");
  }

  @Override public void unbind(T target) {
    target.ivShopClass = null;
    target.tvShopCLassName = null;
  }
}
