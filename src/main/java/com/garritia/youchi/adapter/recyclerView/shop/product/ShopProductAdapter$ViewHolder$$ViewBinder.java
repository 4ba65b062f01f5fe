/*
 * Copies each of the eight view references a ShopProductAdapter.ViewHolder needs out of the item
 * view passed as source, and clears them again on unbind. ButterKnife.bind(this, view) in the
 * holder's constructor reaches bind, so every field is set before onBindViewHolder touches it.
 */
package com.garritia.youchi.adapter.recyclerView.shop.product;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopProductAdapter$ViewHolder$$ViewBinder<T extends ShopProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id, then casts it to the field's declared type.
   * findRequiredView fails with the quoted field name if the id is missing from the inflated
   * layout, and castView fails the same way if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProductImage, "field 'ivProductImage'");
    target.ivProductImage = finder.castView(view, R.id.ivProductImage, "field 'ivProductImage'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvSpecDesc, "field 'tvSpecDesc'");
    target.tvSpecDesc = finder.castView(view, R.id.tvSpecDesc, "field 'tvSpecDesc'");
    view = finder.findRequiredView(source, R.id.tvOurPrice, "field 'tvOurPrice'");
    target.tvOurPrice = finder.castView(view, R.id.tvOurPrice, "field 'tvOurPrice'");
    view = finder.findRequiredView(source, R.id.tvMarketPrice, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tvMarketPrice, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.tvKeyWord, "field 'tvKeyWord'");
    target.tvKeyWord = finder.castView(view, R.id.tvKeyWord, "field 'tvKeyWord'");
    view = finder.findRequiredView(source, R.id.ibAddCart, "field 'ibAddCart'");
    target.ibAddCart = finder.castView(view, R.id.ibAddCart, "field 'ibAddCart'");
    view = finder.findRequiredView(source, R.id.rlProductItemLayout, "field 'rlProductItemLayout'");
    target.rlProductItemLayout = finder.castView(view, R.id.rlProductItemLayout, "field 'rlProductItemLayout'");
  }

  /**
   * Drops every view reference. Fields read after this are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvSpecDesc = null;
    target.tvOurPrice = null;
    target.tvMarketPrice = null;
    target.tvKeyWord = null;
    target.ibAddCart = null;
    target.rlProductItemLayout = null;
  }
}
