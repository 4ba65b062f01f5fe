/*
 * Attaches the news list and its swipe container from the inflated layout to NewsFragment's fields
 * in bind, failing if either id is missing, and sets both fields back to null in unbind.
 */
package com.garritia.youchi.fragment.find;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class NewsFragment$$ViewBinder<T extends com.garritia.youchi.fragment.find.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFindNewsNew, "field 'rvFindNewsNew'");
    target.rvFindNewsNew = finder.castView(view, R.id.rvFindNewsNew, "field 'rvFindNewsNew'");
    view = finder.findRequiredView(source, R.id.srlNewsContainer, "field 'srlNewsContainer'");
    target.srlNewsContainer = finder.castView(view, R.id.srlNewsContainer, "field 'srlNewsContainer'");
  }

  @Override public void unbind(T target) {
    target.rvFindNewsNew = null;
    target.srlNewsContainer = null;
  }
}
