/*
 * Fills OrderListFragment's recyclerView and srlContainer by looking up their ids in the source
 * view and casting them; findRequiredView fails when the layout lacks either id. ButterKnife.bind
 * in onCreateView relies on it.
 */
package com.garritia.youchi.fragment.shop.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class OrderListFragment$$ViewBinder<T extends com.garritia.youchi.fragment.shop.order.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
  }

  /**
   * Nulls both fields so the target stops holding the released views; ButterKnife.unbind in
   * onDestroyView triggers it.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srlContainer = null;
  }
}
