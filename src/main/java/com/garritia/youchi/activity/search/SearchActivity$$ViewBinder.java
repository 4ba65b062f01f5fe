/*
 * Connects SearchActivity's views. bind looks up six required views in source and stores each one
 * in the matching target field. It also attaches debouncing click listeners to the search,
 * delete-all and back buttons, which call btSearchOnClick, btnDeleteAllHistoryOnClick and
 * ibBackOnClick. A missing id makes findRequiredView fail with the quoted description. unbind
 * nulls all six fields but leaves the listeners in place.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    // One view serves both roles: the same reference is cast into the field and then given the
    // listener, so this id must point at a view that can be cast to the field's type.
    view = finder.findRequiredView(source, R.id.btSearch, "field 'btSearch' and method 'btSearchOnClick'");
    target.btSearch = finder.castView(view, R.id.btSearch, "field 'btSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btSearchOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llSearchHistory, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.llSearchHistory, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.tvNoHistory, "field 'tvNoHistory'");
    target.tvNoHistory = finder.castView(view, R.id.tvNoHistory, "field 'tvNoHistory'");
    view = finder.findRequiredView(source, R.id.btnDeleteAllHistory, "field 'btnDeleteAllHistory' and method 'btnDeleteAllHistoryOnClick'");
    target.btnDeleteAllHistory = finder.castView(view, R.id.btnDeleteAllHistory, "field 'btnDeleteAllHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnDeleteAllHistoryOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the views keep their
   * listeners, which still hold the target.
   */
  @Override public void unbind(T target) {
    target.evSearchContent = null;
    target.btSearch = null;
    target.llSearchHistory = null;
    target.tvNoHistory = null;
    target.btnDeleteAllHistory = null;
    target.ibBack = null;
  }
}
