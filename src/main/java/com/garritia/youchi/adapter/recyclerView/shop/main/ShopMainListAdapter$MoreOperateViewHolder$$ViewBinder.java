/*
 * Finds the operation grid and the red-dot image of the more-operations holder by id in the source
 * view and assigns them to its fields, and unbind sets both to null.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainListAdapter$MoreOperateViewHolder$$ViewBinder<T extends ShopMainListAdapter.MoreOperateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type ends binding with an error quoting the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.youhuireddian, "field 'youhuireddian'");
    target.youhuireddian = finder.castView(view, R.id.youhuireddian, "field 'youhuireddian'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.youhuireddian = null;
  }
}
