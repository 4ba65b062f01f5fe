/*
 * Binds Shop2016Activity's close image to its field when ButterKnife.bind runs and nulls the field
 * on unbind. The lookup fails if the layout lacks imageClose.
 */
package com.garritia.youchi.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class Shop2016Activity$$ViewBinder<T extends Shop2016Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageClose, "field 'imageClose'");
    target.imageClose = finder.castView(view, R.id.imageClose, "field 'imageClose'");
  }

  @Override
  public void unbind(T target) {
    target.imageClose = null;
  }
}
