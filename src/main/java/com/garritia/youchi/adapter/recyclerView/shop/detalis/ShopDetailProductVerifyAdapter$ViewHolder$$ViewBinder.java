/*
 * Fills the single ivPhoto field of the verify holder from the required view with that id, failing
 * with the field name if the id is absent, and unbind nulls that field.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopDetailProductVerifyAdapter$ViewHolder$$ViewBinder<T extends ShopDetailProductVerifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
  }
}
