/*
 * Attaches the content row's image view to its holder. bind looks up the view with id imageView in
 * the source and stores it in the holder's imageView field, and unbind clears that field again.
 */
package com.garritia.youchi.adapter.recyclerView.shop.category;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopClass2Adapter$ContentViewHolder$$ViewBinder<T extends ShopClass2Adapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
