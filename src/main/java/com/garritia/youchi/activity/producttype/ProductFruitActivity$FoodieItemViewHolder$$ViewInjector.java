package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ProductFruitActivity$FoodieItemViewHolder$$ViewInjector {
  /**
   * Both views are required, so every material row layout must contain tvMaterialName and
   * tvQuantity.
   */
  public static void inject(ButterKnife.Finder finder, final ProductFruitActivity.FoodieItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMaterialName, "field 'tvMaterialName'");
    target.tvMaterialName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) view;
  }

  public static void reset(ProductFruitActivity.FoodieItemViewHolder target) {
    target.tvMaterialName = null;
    target.tvQuantity = null;
  }
}
