/*
 * Fills the five view fields of one product row holder from an inflated product row layout, and
 * clears them again. bind looks up each id in source through the finder and casts it to the
 * field's type. unbind sets those fields back to null.
 */
package com.garritia.youchi.adapter.recyclerView.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OrderItemAdapter$ShopItemViewHolder$$ViewBinder<T extends OrderItemAdapter.ShopItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails with the quoted
   * field description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvSpecMoneyPrice, "field 'tvSpecMoneyPrice'");
    target.tvSpecMoneyPrice = finder.castView(view, R.id.tvSpecMoneyPrice, "field 'tvSpecMoneyPrice'");
    view = finder.findRequiredView(source, R.id.tvPty, "field 'tvPty'");
    target.tvPty = finder.castView(view, R.id.tvPty, "field 'tvPty'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvName = null;
    target.tvCategoryName = null;
    target.tvSpecMoneyPrice = null;
    target.tvPty = null;
  }
}
