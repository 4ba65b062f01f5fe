/*
 * Looks up SearchMoreActivity's content frame and title in the inflated view and stores them in
 * its fields, sends back-button clicks to ibBackOnClick, and nulls both fields again on unbind.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchMoreActivity$$ViewBinder<T extends com.garritia.youchi.activity.search.SearchMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so each
    // id bound here must exist in activity_search_more.
    view = finder.findRequiredView(source, R.id.flSearchMoreContent, "field 'flSearchMoreContent'");
    target.flSearchMoreContent = finder.castView(view, R.id.flSearchMoreContent, "field 'flSearchMoreContent'");
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    // The back button is looked up only to attach its click handler; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flSearchMoreContent = null;
    target.tvTitleName = null;
  }
}
