/*
 * Gives a PhotoSecAdapter.ViewHolder its photo ImageView and outer LinearLayout, found by id in
 * source, and unbind sets both to null; no listeners are attached here.
 */
package com.garritia.youchi.adapter.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class PhotoSecAdapter$ViewHolder$$ViewBinder<T extends PhotoSecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_iv_photo_outside, "field 'layoutIvPhotoOutside'");
    target.layoutIvPhotoOutside = (LinearLayout) view;
  }

  /**
   * Clears the fields in the order bind set them.
   */
  public void unbind(T target) {
    target.ivPhoto = null;
    target.layoutIvPhotoOutside = null;
  }
}
