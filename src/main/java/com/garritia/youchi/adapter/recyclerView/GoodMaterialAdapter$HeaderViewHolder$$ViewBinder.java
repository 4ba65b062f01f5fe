/*
 * Fills GoodMaterialAdapter.HeaderViewHolder through Butter Knife: bind takes the view passed as
 * source, finds the photo, title, content and ivcollect views by resource id, and stores them in
 * the holder cast to their widget types; unbind nulls the same four fields.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GoodMaterialAdapter$HeaderViewHolder$$ViewBinder<T extends GoodMaterialAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivcollect, "field 'ivcollect'");
    target.ivcollect = (ImageView) view;
  }

  /**
   * Call only after bind; afterwards the holder holds no view references.
   */
  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivcollect = null;
  }
}
