/*
 * Attaches ConfirmAntOrderActivity's widget fields to views looked up by resource id in the given
 * source, and hooks three click listeners to the activity's handler methods. bind runs inside
 * ButterKnife.bind(this), which the activity calls right after setContentView, so every id must
 * already exist in that layout. Every lookup here is required, so a layout missing any listed id
 * fails during bind instead of leaving a null field. unbind later clears the fields the activity
 * holds.
 */
package com.garritia.youchi.activity.shop.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ConfirmAntOrderActivity$$ViewBinder<T extends ConfirmAntOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView then
    // casts the found view to the target field's type, so a wrong widget type in the layout also
    // fails here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.ivChoose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.ivChoose, "field 'ivChoose'");
    // The description names both the field and the handler, so a failure message tells which
    // binding needed this view; the same view also gets a listener below.
    view = finder.findRequiredView(source, R.id.llAddressLayout, "field 'llAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llAddressLayout = finder.castView(view, R.id.llAddressLayout, "field 'llAddressLayout'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap opens the address
    // picker once rather than stacking two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openSelectedAddressOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    // The no-address layout routes to the same handler as the address layout, so either visible
    // state of the address area opens the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openSelectedAddressOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llOrderClass, "field 'llOrderClass'");
    target.llOrderClass = finder.castView(view, R.id.llOrderClass, "field 'llOrderClass'");
    view = finder.findRequiredView(source, R.id.tvTruePrice, "field 'tvTruePrice'");
    target.tvTruePrice = finder.castView(view, R.id.tvTruePrice, "field 'tvTruePrice'");
    // The submit button has no field, only a listener, so unbind below has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btnSubmitOrder, "method 'btnSubmitOrderOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnSubmitOrderOnClick();
      }
    });
  }

  /**
   * Only the nine fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.ivChoose = null;
    target.llAddressLayout = null;
    target.llNoAddressLayout = null;
    target.llOrderClass = null;
    target.tvTruePrice = null;
  }
}
