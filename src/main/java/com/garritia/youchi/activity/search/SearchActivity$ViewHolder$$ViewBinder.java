/*
 * Fills a SearchActivity.ViewHolder from one inflated history row. bind looks up the text view and
 * the cancel button in source and stores them without attaching listeners, since SearchActivity
 * sets those itself. unbind clears both fields.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SearchActivity$ViewHolder$$ViewBinder<T extends SearchActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSearchHistory, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tvSearchHistory, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.ibCancel, "field 'ibCancel'");
    target.ibCancel = finder.castView(view, R.id.ibCancel, "field 'ibCancel'");
  }

  @Override public void unbind(T target) {
    target.tvSearchHistory = null;
    target.ibCancel = null;
  }
}
