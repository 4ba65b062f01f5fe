/*
 * Fills the ivPhoto and layoutIvPhotoOutside fields of a SendPhotoAdapter.ButtonViewHolder from
 * views found under a source, and clears both fields again on unbind.
 */
package com.garritia.youchi.adapter.gridview;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SendPhotoAdapter$ButtonViewHolder$$ViewBinder<T extends com.garritia.youchi.adapter.gridview.SendPhotoAdapter.ButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with an error naming the quoted field
   * if the view is absent, and the view is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.layout_iv_photo_outside, "field 'layoutIvPhotoOutside'");
    target.layoutIvPhotoOutside = finder.castView(view, R.id.layout_iv_photo_outside, "field 'layoutIvPhotoOutside'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.layoutIvPhotoOutside = null;
  }
}
