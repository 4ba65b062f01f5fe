/*
 * Wires the comment screen's top row into its holder. bind fetches the image, title text,
 * description text and add-to-cart button by id from the source and casts each into the matching
 * field, and unbind clears all four.
 */
package com.garritia.youchi.adapter.recyclerView.shop.comment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopCommentAdapter$TopViewHolder$$ViewBinder<T extends ShopCommentAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // The adapter attaches its add-to-cart click handler to this button field.
    view = finder.findRequiredView(source, R.id.btnAddShopCar, "field 'btnAddShopCar'");
    target.btnAddShopCar = finder.castView(view, R.id.btnAddShopCar, "field 'btnAddShopCar'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnAddShopCar = null;
  }
}
