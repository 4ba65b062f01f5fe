/*
 * Fills YouchiPhotoImageAdapter.ViewHolder through Butter Knife: bind finds the ImageView with id
 * imageview in source, throwing if it is absent, and stores it; unbind sets the field back to
 * null.
 */
package com.garritia.youchi.adapter.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouchiPhotoImageAdapter$ViewHolder$$ViewBinder<T extends YouchiPhotoImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) view;
  }

  public void unbind(T target) {
    target.imageview = null;
  }
}
