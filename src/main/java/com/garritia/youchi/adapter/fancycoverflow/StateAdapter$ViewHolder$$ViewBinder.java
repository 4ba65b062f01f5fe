/*
 * Fills a StateAdapter.ViewHolder with one ImageView and two TextViews, looked up by id in source
 * and each cast to its widget type, and unbind resets all three to null; no click handling is set.
 */
package com.garritia.youchi.adapter.fancycoverflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class StateAdapter$ViewHolder$$ViewBinder<T extends StateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // tvContent is the last lookup, so a missing id here fails only after the first two fields are
    // already set.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  public void unbind(T target) {
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
