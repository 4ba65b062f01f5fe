/*
 * Binds GetNewSkillAdapter's ItemViewHolder: bind looks up five views by id in source via the
 * Finder, casting them to a TextView, an ImageView, a TextView, an ImageView and a LinearLayout,
 * and assigns them to target; unbind resets the five fields to null. Lookups run in the order
 * written, so a missing id leaves only the fields before it bound.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GetNewSkillAdapter$ItemViewHolder$$ViewBinder<T extends GetNewSkillAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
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
