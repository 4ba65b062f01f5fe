/*
 * Looks up the card input field and the toolbar by id and stores them on a RechargeActivity. Taps
 * on llSOSO call llSOSOOnClick and taps on the pay button call btnPayOnClick, both through
 * debouncing listeners. Every lookup is required, so the layout must contain all four ids.
 */
package com.garritia.youchi.activity.shop.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etRechargeCard, "field 'etRechargeCard'");
    target.etRechargeCard = finder.castView(view, R.id.etRechargeCard, "field 'etRechargeCard'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.llSOSO, "method 'llSOSOOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.llSOSOOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPay, "method 'btnPayOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnPayOnClick();
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etRechargeCard = null;
    target.toolbar = null;
  }
}
