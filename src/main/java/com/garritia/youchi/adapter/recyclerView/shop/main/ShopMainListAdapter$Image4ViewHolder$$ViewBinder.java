/*
 * Fills the four-image holder's title field and its four picture fields by id from the source
 * view, casting each view to the field's type, and unbind nulls all five fields.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainListAdapter$Image4ViewHolder$$ViewBinder<T extends ShopMainListAdapter.Image4ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: the layout given to this holder must contain the title and all four
   * pictures, or binding stops at the first absent one with an error naming that field. A view of
   * the wrong type fails the same way at castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivPicture1, "field 'ivPicture1'");
    target.ivPicture1 = finder.castView(view, R.id.ivPicture1, "field 'ivPicture1'");
    view = finder.findRequiredView(source, R.id.ivPicture2, "field 'ivPicture2'");
    target.ivPicture2 = finder.castView(view, R.id.ivPicture2, "field 'ivPicture2'");
    view = finder.findRequiredView(source, R.id.ivPicture3, "field 'ivPicture3'");
    target.ivPicture3 = finder.castView(view, R.id.ivPicture3, "field 'ivPicture3'");
    view = finder.findRequiredView(source, R.id.ivPicture4, "field 'ivPicture4'");
    target.ivPicture4 = finder.castView(view, R.id.ivPicture4, "field 'ivPicture4'");
  }

  /**
   * Releases the views so the holder no longer references the layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPicture1 = null;
    target.ivPicture2 = null;
    target.ivPicture3 = null;
    target.ivPicture4 = null;
  }
}
