/*
 * Fills HealthWikiAdapter.HeaderViewHolder through Butter Knife with the same four fields as the
 * GoodMaterialAdapter header: bind finds each one in source by resource id and casts it, and
 * unbind resets all four to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HealthWikiAdapter$HeaderViewHolder$$ViewBinder<T extends HealthWikiAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the error raised when this id is not in the layout.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivcollect, "field 'ivcollect'");
    target.ivcollect = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivcollect = null;
  }
}
