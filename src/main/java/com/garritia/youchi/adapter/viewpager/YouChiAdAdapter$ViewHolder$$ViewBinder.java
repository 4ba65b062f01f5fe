/*
 * Fills YouChiAdAdapter.ViewHolder through Butter Knife: bind stores the ImageView with id ivPhoto
 * found in source and throws if it is missing, and unbind nulls the field again.
 */
package com.garritia.youchi.adapter.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouChiAdAdapter$ViewHolder$$ViewBinder<T extends YouChiAdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
  }
}
