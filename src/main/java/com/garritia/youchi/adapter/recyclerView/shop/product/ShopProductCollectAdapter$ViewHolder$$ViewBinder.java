/*
 * Fills the ten view fields of a ShopProductCollectAdapter.ViewHolder from the item view passed as
 * source, and nulls them on unbind. It is reached through ButterKnife.bind in the holder's
 * constructor, so the fields are ready before any row is bound.
 */
package com.garritia.youchi.adapter.recyclerView.shop.product;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopProductCollectAdapter$ViewHolder$$ViewBinder<T extends ShopProductCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id and cast to its declared type. A missing id or a wrong view type
   * makes findRequiredView or castView fail with a message carrying the quoted field name.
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
    view = finder.findRequiredView(source, R.id.tvProductContent, "field 'tvProductContent'");
    target.tvProductContent = finder.castView(view, R.id.tvProductContent, "field 'tvProductContent'");
    view = finder.findRequiredView(source, R.id.tvMarketPrice, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tvMarketPrice, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.tvKeyWord, "field 'tvKeyWord'");
    target.tvKeyWord = finder.castView(view, R.id.tvKeyWord, "field 'tvKeyWord'");
    view = finder.findRequiredView(source, R.id.ibAddCart, "field 'ibAddCart'");
    target.ibAddCart = finder.castView(view, R.id.ibAddCart, "field 'ibAddCart'");
    // ibFavorite is declared as a LinearLayout, so the view under this id must be one or castView
    // fails. The favorite click handler casts it the same way.
    view = finder.findRequiredView(source, R.id.ibFavorite, "field 'ibFavorite'");
    target.ibFavorite = finder.castView(view, R.id.ibFavorite, "field 'ibFavorite'");
    view = finder.findRequiredView(source, R.id.rlProductItemLayout, "field 'rlProductItemLayout'");
    target.rlProductItemLayout = finder.castView(view, R.id.rlProductItemLayout, "field 'rlProductItemLayout'");
  }

  /**
   * Nulls all ten fields, so any access before the next bind sees null rather than a view from a
   * discarded layout.
   */
  @Override public void unbind(T target) {
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvSpecDesc = null;
    target.tvOurPrice = null;
    target.tvProductContent = null;
    target.tvMarketPrice = null;
    target.tvKeyWord = null;
    target.ibAddCart = null;
    target.ibFavorite = null;
    target.rlProductItemLayout = null;
  }
}
