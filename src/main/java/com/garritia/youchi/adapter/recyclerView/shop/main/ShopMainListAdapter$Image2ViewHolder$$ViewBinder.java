/*
 * Fills the two-image holder's title field and its two picture fields from views found by id in
 * the source view, and unbind nulls all three so the holder keeps no view references.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainListAdapter$Image2ViewHolder$$ViewBinder<T extends ShopMainListAdapter.Image2ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed before the next one runs. An absent id or a mismatched view type ends
   * binding with an error naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivPicture1, "field 'ivPicture1'");
    target.ivPicture1 = finder.castView(view, R.id.ivPicture1, "field 'ivPicture1'");
    view = finder.findRequiredView(source, R.id.ivPicture2, "field 'ivPicture2'");
    target.ivPicture2 = finder.castView(view, R.id.ivPicture2, "field 'ivPicture2'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPicture1 = null;
    target.ivPicture2 = null;
  }
}
