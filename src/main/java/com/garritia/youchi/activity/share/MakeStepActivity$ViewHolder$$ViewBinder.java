/*
 * Fills a MakeStepActivity.ViewHolder with its ImageView and TextView, found by id in source, and
 * unbind sets both back to null; no listeners are attached.
 */
package com.garritia.youchi.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MakeStepActivity$ViewHolder$$ViewBinder<T extends MakeStepActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view under this id is of another type, the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvContent = null;
  }
}
