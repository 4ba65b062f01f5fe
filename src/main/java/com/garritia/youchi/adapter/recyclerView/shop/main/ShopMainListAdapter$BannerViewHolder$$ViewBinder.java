/*
 * Finds the banner holder's pager and dot row by resource id inside the source view and stores
 * them in the holder's fields, and unbind sets both back to null. An absent id or a view of the
 * wrong type stops binding with an error that quotes the field name.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainListAdapter$BannerViewHolder$$ViewBinder<T extends ShopMainListAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The pager is looked up and cast before the dot row, so a failure on the pager leaves the dot
   * row unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpBanner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vpBanner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
  }

  @Override public void unbind(T target) {
    target.vpBanner = null;
    target.llPointLayout = null;
  }
}
