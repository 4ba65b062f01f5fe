/*
 * Connects CategoryItemFramgent to its layout: bind looks up recyclerView and srlContainer by id
 * in the inflated view and casts each into the matching fragment field, with findRequiredView
 * reporting an error if either id is absent.
 */
package com.garritia.youchi.fragment.shop.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CategoryItemFramgent$$ViewBinder<T extends com.garritia.youchi.fragment.shop.category.CategoryItemFramgent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = (SwipeRefreshAndLoadLayout) finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView lands here, so after it both fields are
   * null and the fragment keeps no reference to the destroyed views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srlContainer = null;
  }
}
