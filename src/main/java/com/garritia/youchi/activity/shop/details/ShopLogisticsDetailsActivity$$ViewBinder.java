/*
 * Binds the logistics activity's toolbar, text views, layouts and contact button by id through
 * ButterKnife's Finder, and attaches click listeners to the contact button and the call row. Each
 * lookup uses findRequiredView, which throws when the id is absent; the quoted description names
 * the field or method in that error. unbind clears the view fields that bind set.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ShopLogisticsDetailsActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopLogisticsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvExpress, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tvExpress, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.tvExpressNumber, "field 'tvExpressNumber'");
    target.tvExpressNumber = finder.castView(view, R.id.tvExpressNumber, "field 'tvExpressNumber'");
    view = finder.findRequiredView(source, R.id.llPackage, "field 'llPackage'");
    target.llPackage = finder.castView(view, R.id.llPackage, "field 'llPackage'");
    view = finder.findRequiredView(source, R.id.llShopExpressState, "field 'llShopExpressState'");
    target.llShopExpressState = finder.castView(view, R.id.llShopExpressState, "field 'llShopExpressState'");
    // The contact button is stored in a field and also gets a listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btnContactService, "field 'btnContactService' and method 'btnContactServicebtnOnClick'");
    target.btnContactService = finder.castView(view, R.id.btnContactService, "field 'btnContactService'");
    // The debouncing listener ignores further clicks until the main loop re-enables it, so a fast
    // double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.btnContactServicebtnOnClick();
      }
    });
    // The call row has no field in the activity; only its listener is set, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.llCall, "method 'btnContactServiceOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.btnContactServiceOnClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvExpress = null;
    target.tvExpressNumber = null;
    target.llPackage = null;
    target.llShopExpressState = null;
    target.btnContactService = null;
  }
}
