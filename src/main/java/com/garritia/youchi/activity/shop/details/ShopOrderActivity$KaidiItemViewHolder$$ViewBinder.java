/*
 * Binds a KaidiItemViewHolder of ShopOrderActivity. bind fills imageView and textView from the
 * item's layout, failing if either id is missing or holds the wrong view type, and unbind nulls
 * both fields.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopOrderActivity$KaidiItemViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopOrderActivity.KaidiItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
