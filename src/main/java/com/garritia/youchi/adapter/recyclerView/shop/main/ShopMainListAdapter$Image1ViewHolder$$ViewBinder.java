/*
 * Finds the picture and title views of a single-image row by resource id in the source view and
 * assigns them to the holder, and unbind clears both references.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainListAdapter$Image1ViewHolder$$ViewBinder<T extends ShopMainListAdapter.Image1ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding at that field, with the quoted field
   * name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPicture1, "field 'ivPicture1'");
    target.ivPicture1 = finder.castView(view, R.id.ivPicture1, "field 'ivPicture1'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivPicture1 = null;
    target.tvTitle = null;
  }
}
