/*
 * Binds one spec row's views for ShopSpecsViewHolder. Each id is looked up in the row view passed
 * as source, failing when it is absent, and is stored on the holder; unbind nulls the same four
 * fields. vLines is stored without a cast because its field is a plain View.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopProductDetails2Activity$ShopSpecsViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity.ShopSpecsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ivNike, "field 'ivNike'");
    target.ivNike = finder.castView(view, R.id.ivNike, "field 'ivNike'");
    view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
    target.vLines = view;
  }

  @Override public void unbind(T target) {
    target.itemView = null;
    target.textView = null;
    target.ivNike = null;
    target.vLines = null;
  }
}
