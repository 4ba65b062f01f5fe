/*
 * Binds GetNewSkillAdapter's HeaderViewHolder: bind finds two ImageViews and two TextViews by id
 * in source through the Finder and stores them on target, and unbind nulls those four fields. The
 * holder fields cannot be private, because this separate class assigns them directly.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GetNewSkillAdapter$HeaderViewHolder$$ViewBinder<T extends GetNewSkillAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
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

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivcollect = null;
  }
}
