/*
 * Fills the four view fields of a spec row holder from the row's inflated view, following
 * ButterKnife's ViewBinder contract; unbind nulls them again.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GroupAccountsActivity$ShopSpecsViewHolder$$ViewBinder<T extends GroupAccountsActivity.ShopSpecsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ivNike, "field 'ivNike'");
    target.ivNike = finder.castView(view, R.id.ivNike, "field 'ivNike'");
    view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
    // vLines is declared as a plain View, so the found view is stored without a cast.
    target.vLines = view;
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
    // The itemView element must be a LinearLayout in the row layout, or the cast fails.
    target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.ivNike = null;
    target.vLines = null;
    target.itemView = null;
  }
}
