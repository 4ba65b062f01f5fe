/*
 * Fills HealthWikiAdapter.ItemViewHolder through Butter Knife: bind sets tvTime, ivPhoto, tvTitle,
 * ivcollect and the llItem row container from source, and unbind nulls those five fields so the
 * holder drops its view references.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HealthWikiAdapter$ItemViewHolder$$ViewBinder<T extends HealthWikiAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivcollect, "field 'ivcollect'");
    target.ivcollect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    // This cast throws ClassCastException if the view with this id is not a LinearLayout or a
    // subclass of one.
    target.llItem = (LinearLayout) view;
  }

  public void unbind(T target) {
    target.tvTime = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ivcollect = null;
    target.llItem = null;
  }
}
