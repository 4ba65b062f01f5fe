/*
 * Binds the two text views of one material row into its holder and clears them in unbind. It
 * attaches no click handling.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ProductFruitActivity$FoodieItemViewHolder$$ViewBinder<T extends ProductFruitActivity.FoodieItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so every material row layout must contain tvMaterialName and
   * tvQuantity.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch, and each cast below requires a TextView in the row layout.
    View view;
    view = finder.findRequiredView(source, R.id.tvMaterialName, "field 'tvMaterialName'");
    target.tvMaterialName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) view;
  }

  /**
   * Nulls the same two fields bind set. The row views themselves are left as they are.
   */
  public void unbind(T target) {
    target.tvMaterialName = null;
    target.tvQuantity = null;
  }
}
