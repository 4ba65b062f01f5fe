/*
 * Fills the eight views of one order-row holder from that row's view tree, and clears them again
 * in unbind. ShopCarViewHolder's constructor reaches bind through ButterKnife.bind(this, view), so
 * every field is set before the activity writes product text, prices and remarks into the row.
 */
package com.garritia.youchi.activity.shop.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ConfirmOrderActivity$ShopCarViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.order.ConfirmOrderActivity.ShopCarViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view. A row layout that lacks any of these ids, such as remarks,
   * fails here at construction rather than later, when the activity reads the remarks text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWaresClass, "field 'tvWaresClass'");
    target.tvWaresClass = finder.castView(view, R.id.tvWaresClass, "field 'tvWaresClass'");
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
    view = finder.findRequiredView(source, R.id.tvWaresAllPrice, "field 'tvWaresAllPrice'");
    target.tvWaresAllPrice = finder.castView(view, R.id.tvWaresAllPrice, "field 'tvWaresAllPrice'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
  }

  /**
   * Sets all eight row fields back to null, undoing bind field by field.
   */
  @Override public void unbind(T target) {
    target.tvWaresClass = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
    target.tvWaresAllPrice = null;
    target.remarks = null;
  }
}
