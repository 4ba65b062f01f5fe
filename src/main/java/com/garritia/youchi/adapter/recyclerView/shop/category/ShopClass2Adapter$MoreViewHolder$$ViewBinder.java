/*
 * Attaches the trailing row's view with id imageView to the holder's imageView field, cast to that
 * field's TextView type, during bind. unbind clears the field so the holder no longer refers to
 * the view.
 */
package com.garritia.youchi.adapter.recyclerView.shop.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopClass2Adapter$MoreViewHolder$$ViewBinder<T extends ShopClass2Adapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
