/*
 * Binds the views of one spec row into a ShopSpecsViewHolder and releases them again. bind looks
 * up each id under the given source, casts it to the field's type and stores it. unbind nulls the
 * same four fields so the holder keeps no view references.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopGroupDetailsActivity$ShopSpecsViewHolder$$ViewBinder<T extends ShopGroupDetailsActivity.ShopSpecsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ivNike, "field 'ivNike'");
    target.ivNike = finder.castView(view, R.id.ivNike, "field 'ivNike'");
    // vLines is stored as a plain View, so no cast is made here.
    view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
    target.vLines = view;
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.ivNike = null;
    target.vLines = null;
    target.itemView = null;
  }
}
