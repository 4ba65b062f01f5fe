/*
 * Binds an AddFoodAdapter ViewHolder: bind finds a TextView and a LinearLayout by id in source
 * through the Finder and stores them on target, and unbind sets both back to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class AddFoodAdapter$ViewHolder$$ViewBinder<T extends AddFoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if source lacks tvTitle, before llLayout is ever looked up.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
  }

  public void unbind(T target) {
    target.tvTitle = null;
    target.llLayout = null;
  }
}
