/*
 * Fills the five views of one ordered-product row into an OrderViewHolder, which
 * CancelOrderActivity creates for each row it inflates. bind runs from the holder's constructor
 * through ButterKnife.bind. Every id is required, so the row layout must contain all five, and
 * unbind nulls them so a discarded holder drops its views.
 */
package com.garritia.youchi.activity.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CancelOrderActivity$OrderViewHolder$$ViewBinder<T extends CancelOrderActivity.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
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

  /**
   * Clears the fields in the same order they were set; no listeners were attached, so nothing else
   * needs undoing.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvName = null;
    target.tvCategoryName = null;
    target.tvSpecMoneyPrice = null;
    target.tvPty = null;
  }
}
