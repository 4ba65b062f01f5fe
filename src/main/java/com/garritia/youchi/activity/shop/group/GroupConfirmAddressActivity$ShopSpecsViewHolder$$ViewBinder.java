/*
 * Binds the four views of one spec row into a ShopSpecsViewHolder: the label, the check image, the
 * divider and the row container. unbind then clears those fields.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GroupConfirmAddressActivity$ShopSpecsViewHolder$$ViewBinder<T extends GroupConfirmAddressActivity.ShopSpecsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ivNike, "field 'ivNike'");
    target.ivNike = finder.castView(view, R.id.ivNike, "field 'ivNike'");
    // vLines is declared as a plain View, so the found view is assigned directly, with no castView
    // step.
    view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
    target.vLines = view;
    // itemView is the row container. The activity attaches its own click listener to it, so no
    // listener is set here.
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
