/*
 * Binds GoodMaterialActivity's recycler view field and routes clicks on the back image to its
 * ivBack method. unbind clears only the field, since the back view is never stored.
 */
package com.garritia.youchi.activity.goodmaterial;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GoodMaterialActivity$$ViewBinder<T extends GoodMaterialActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvHealthWiki, "field 'rvHealthWiki'");
    target.rvHealthWiki = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) view;
    // If ivBack is missing, findRequiredView throws after rvHealthWiki has already been assigned.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivBack();
        }
      });
  }

  public void unbind(T target) {
    target.rvHealthWiki = null;
  }
}
