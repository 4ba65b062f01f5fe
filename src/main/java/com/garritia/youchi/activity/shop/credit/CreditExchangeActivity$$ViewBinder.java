/*
 * Looks up the toolbar, the exchange list's RecyclerView and its SwipeRefreshAndLoadLayout in the
 * inflated layout and stores them in CreditExchangeActivity's fields; unbind nulls the same three
 * fields. Every lookup is required, so binding fails if any id is missing.
 */
package com.garritia.youchi.activity.shop.credit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CreditExchangeActivity$$ViewBinder<T extends CreditExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field in the failure message given when the view is missing
    // or has another type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvShopCreditExchange, "field 'rvShopCreditExchange'");
    target.rvShopCreditExchange = finder.castView(view, R.id.rvShopCreditExchange, "field 'rvShopCreditExchange'");
    view = finder.findRequiredView(source, R.id.srlShopCreditExchange, "field 'srlShopCreditExchange'");
    target.srlShopCreditExchange = finder.castView(view, R.id.srlShopCreditExchange, "field 'srlShopCreditExchange'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvShopCreditExchange = null;
    target.srlShopCreditExchange = null;
  }
}
