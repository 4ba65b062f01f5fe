/*
 * Looks up each of the six cart-screen views in the source and casts it into the target's matching
 * field. For the send button and the choose-all icon it also installs click listeners that call
 * the target's handler methods. unbind clears the same six fields so the target no longer
 * references those views.
 */
package com.garritia.youchi.activity.shop.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ShopCarActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.car.ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field from the description string if the
    // layout lacks the id, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvShopCar, "field 'rvShopCar'");
    target.rvShopCar = finder.castView(view, R.id.rvShopCar, "field 'rvShopCar'");
    view = finder.findRequiredView(source, R.id.llChooseAll, "field 'llChooseAll'");
    target.llChooseAll = finder.castView(view, R.id.llChooseAll, "field 'llChooseAll'");
    view = finder.findRequiredView(source, R.id.tvAllTotal, "field 'tvAllTotal'");
    target.tvAllTotal = finder.castView(view, R.id.tvAllTotal, "field 'tvAllTotal'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // The debouncing listener drops clicks that arrive in quick succession before passing one to
    // doClick, so a fast double tap reaches btnSendOnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnSendOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivIsChooseAll, "field 'ivIsChooseAll' and method 'ivIsChooseAllOnClick'");
    target.ivIsChooseAll = finder.castView(view, R.id.ivIsChooseAll, "field 'ivIsChooseAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.ivIsChooseAllOnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvShopCar = null;
    target.llChooseAll = null;
    target.tvAllTotal = null;
    target.btnSend = null;
    target.ivIsChooseAll = null;
  }
}
