/*
 * Fills one product-row holder with its five views, each found by id under the source row view and
 * cast to its field's type, and clears them again in unbind. The holder's constructor reaches this
 * binder through ButterKnife.bind(this, view), passing its own inflated row, so each row gets a
 * separate holder.
 */
package com.garritia.youchi.activity.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CancelOrderReturnMoneyActivity$OrderViewHolder$$ViewBinder<T extends CancelOrderReturnMoneyActivity.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Any id missing from the row layout makes findRequiredView fail, so the row layout must
    // define all five.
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

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.tvName = null;
    target.tvCategoryName = null;
    target.tvSpecMoneyPrice = null;
    target.tvPty = null;
  }
}
