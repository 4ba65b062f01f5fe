/*
 * Binds the fragment's three view fields to views found by id in a given source, and clears them
 * again. bind looks up each required view and casts it to the field's declared type. unbind sets
 * the same three fields to null, so the fragment must not touch them after unbinding.
 */
package com.garritia.youchi.fragment.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class NearGroupStartFragment$$ViewBinder<T extends com.garritia.youchi.fragment.shop.group.NearGroupStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = finder.findRequiredView(source, R.id.NoData_start, "field 'noData_start'");
    target.noData_start = finder.castView(view, R.id.NoData_start, "field 'noData_start'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srlContainer = null;
    target.noData_start = null;
  }
}
