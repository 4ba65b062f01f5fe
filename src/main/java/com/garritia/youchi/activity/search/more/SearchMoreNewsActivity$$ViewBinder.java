/*
 * Binds SearchMoreNewsActivity's back button, search field, list and refresh layout to its fields,
 * routes back clicks to ibBackOnClick, and nulls all four fields on unbind.
 */
package com.garritia.youchi.activity.search.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchMoreNewsActivity$$ViewBinder<T extends com.garritia.youchi.activity.search.more.SearchMoreNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both kept in a field and given the click handler, so this one lookup
    // serves both uses and its description names both.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs ibBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    view = finder.findRequiredView(source, R.id.rvSearchNews, "field 'rvSearchNews'");
    target.rvSearchNews = finder.castView(view, R.id.rvSearchNews, "field 'rvSearchNews'");
    view = finder.findRequiredView(source, R.id.srlSearchNews, "field 'srlSearchNews'");
    target.srlSearchNews = finder.castView(view, R.id.srlSearchNews, "field 'srlSearchNews'");
  }

  @Override
  public void unbind(T target) {
    target.ibBack = null;
    target.evSearchContent = null;
    target.rvSearchNews = null;
    target.srlSearchNews = null;
  }
}
