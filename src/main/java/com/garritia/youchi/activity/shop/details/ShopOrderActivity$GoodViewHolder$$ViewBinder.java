/*
 * Connects one goods row of ShopOrderActivity to its GoodViewHolder. bind looks up nine views by
 * id under the row's root and stores them in the holder's fields, and unbind sets the same nine
 * fields back to null. No click listeners are attached here.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopOrderActivity$GoodViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopOrderActivity.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the finder searches. Each pair of calls finds a view and then
   * casts it. findRequiredView throws if the id is absent from the row layout, and castView throws
   * if the view's class does not fit the field's declared type. Both errors name the field in
   * their message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvPty, "field 'tvPty'");
    target.tvPty = finder.castView(view, R.id.tvPty, "field 'tvPty'");
    view = finder.findRequiredView(source, R.id.tvSpecMoneyPrice, "field 'tvSpecMoneyPrice'");
    target.tvSpecMoneyPrice = finder.castView(view, R.id.tvSpecMoneyPrice, "field 'tvSpecMoneyPrice'");
    view = finder.findRequiredView(source, R.id.tvAddShopCar, "field 'tvAddShopCar'");
    target.tvAddShopCar = finder.castView(view, R.id.tvAddShopCar, "field 'tvAddShopCar'");
    view = finder.findRequiredView(source, R.id.tvReturnedGoods, "field 'tvReturnedGoods'");
    target.tvReturnedGoods = finder.castView(view, R.id.tvReturnedGoods, "field 'tvReturnedGoods'");
    view = finder.findRequiredView(source, R.id.tvSendComment, "field 'tvSendComment'");
    target.tvSendComment = finder.castView(view, R.id.tvSendComment, "field 'tvSendComment'");
    view = finder.findRequiredView(source, R.id.tvReturnedGoodsDetail, "field 'tvReturnedGoodsDetail'");
    target.tvReturnedGoodsDetail = finder.castView(view, R.id.tvReturnedGoodsDetail, "field 'tvReturnedGoodsDetail'");
  }

  /**
   * Clearing only these fields drops the holder's references to the row's views, since bind set
   * nothing else.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvName = null;
    target.tvCategoryName = null;
    target.tvPty = null;
    target.tvSpecMoneyPrice = null;
    target.tvAddShopCar = null;
    target.tvReturnedGoods = null;
    target.tvSendComment = null;
    target.tvReturnedGoodsDetail = null;
  }
}
