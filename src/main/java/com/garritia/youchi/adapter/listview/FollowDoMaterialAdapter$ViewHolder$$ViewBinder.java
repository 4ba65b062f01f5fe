/*
 * Fills a FollowDoMaterialAdapter.ViewHolder with two TextViews, one for the material name and one
 * for the quantity, found by id in source; unbind resets both to null.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FollowDoMaterialAdapter$ViewHolder$$ViewBinder<T extends FollowDoMaterialAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMaterialName, "field 'tvMaterialName'");
    target.tvMaterialName = (TextView) view;
    // If the tvQuantity id is missing, the lookup throws after tvMaterialName is already set.
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) view;
  }

  public void unbind(T target) {
    target.tvMaterialName = null;
    target.tvQuantity = null;
  }
}
