/*
 * Binds one parameter row's holder by looking up its two TextViews inside the row view passed as
 * source, and nulls them on unbind. Because the lookup is scoped to that row, tvTitle here is the
 * row's own view, not the activity's view with the same id.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopAgricultureDetailsActivity$ItemViewHolder$$ViewBinder<T extends ShopAgricultureDetailsActivity.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
