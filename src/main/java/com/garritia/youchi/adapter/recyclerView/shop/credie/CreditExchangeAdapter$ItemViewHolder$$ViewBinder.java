/*
 * Fills the three fields of CreditExchangeAdapter.ItemViewHolder from the views with matching ids
 * in the source, and sets them to null in unbind, which drops the row's view references. Every
 * lookup is required, so an item layout lacking ivShopMessage, tvNeedCredit or btnExchange fails
 * as soon as the holder is constructed.
 */
package com.garritia.youchi.adapter.recyclerView.shop.credie;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CreditExchangeAdapter$ItemViewHolder$$ViewBinder<T extends CreditExchangeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivShopMessage, "field 'ivShopMessage'");
    target.ivShopMessage = finder.castView(view, R.id.ivShopMessage, "field 'ivShopMessage'");
    view = finder.findRequiredView(source, R.id.tvNeedCredit, "field 'tvNeedCredit'");
    target.tvNeedCredit = finder.castView(view, R.id.tvNeedCredit, "field 'tvNeedCredit'");
    view = finder.findRequiredView(source, R.id.btnExchange, "field 'btnExchange'");
    target.btnExchange = finder.castView(view, R.id.btnExchange, "field 'btnExchange'");
  }

  @Override public void unbind(T target) {
    target.ivShopMessage = null;
    target.tvNeedCredit = null;
    target.btnExchange = null;
  }
}
