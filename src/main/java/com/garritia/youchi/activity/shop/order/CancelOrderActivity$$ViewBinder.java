/*
 * Wires CancelOrderActivity to its layout. bind fills the six view fields from the source and
 * routes taps on tvSend to tvSendOnClick, and unbind clears those fields. findRequiredView fails
 * with the given description if an id is not found, so the layout must contain every id listed
 * here.
 */
package com.garritia.youchi.activity.shop.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvSend is both stored and given a click handler, hence the combined description used if the
    // lookup fails.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'tvSendOnClick'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before it
    // forwards to tvSendOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.tvSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.llShopProductInfo, "field 'llShopProductInfo'");
    target.llShopProductInfo = finder.castView(view, R.id.llShopProductInfo, "field 'llShopProductInfo'");
    view = finder.findRequiredView(source, R.id.etRefundCause, "field 'etRefundCause'");
    target.etRefundCause = finder.castView(view, R.id.etRefundCause, "field 'etRefundCause'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
  }

  /**
   * The click listener stays set on the view; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvSend = null;
    target.toolbar = null;
    target.orderNumber = null;
    target.llShopProductInfo = null;
    target.etRefundCause = null;
    target.etPhone = null;
  }
}
