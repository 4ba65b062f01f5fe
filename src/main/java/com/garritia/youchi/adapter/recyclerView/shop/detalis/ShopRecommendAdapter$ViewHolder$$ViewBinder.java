/*
 * Fills a ShopRecommendAdapter row holder. bind looks up five required views in the row: the image
 * item_img, the text views item_name, item_explain and item_money, and the image tiaozhuan. It
 * casts each one into the matching holder field. unbind nulls all five, so the holder no longer
 * keeps the row's views.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopRecommendAdapter$ViewHolder$$ViewBinder<T extends ShopRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'item_img'");
    target.item_img = finder.castView(view, R.id.item_img, "field 'item_img'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_explain, "field 'item_explain'");
    target.item_explain = finder.castView(view, R.id.item_explain, "field 'item_explain'");
    view = finder.findRequiredView(source, R.id.item_money, "field 'item_money'");
    target.item_money = finder.castView(view, R.id.item_money, "field 'item_money'");
    // tiaozhuan is the view that ShopRecommendAdapter gives the click listener for opening the
    // recommended product.
    view = finder.findRequiredView(source, R.id.tiaozhuan, "field 'tiaozhuan'");
    target.tiaozhuan = finder.castView(view, R.id.tiaozhuan, "field 'tiaozhuan'");
  }

  @Override public void unbind(T target) {
    target.item_img = null;
    target.item_name = null;
    target.item_explain = null;
    target.item_money = null;
    target.tiaozhuan = null;
  }
}
