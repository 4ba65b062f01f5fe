/*
 * Connects ShopRefundDetailsActivity's view fields and click handlers to the views found in
 * source. bind looks up each id through the Finder as a required view and casts it to the field's
 * declared type. It also attaches debounced click listeners that forward to the activity's handler
 * methods. unbind sets the same fourteen fields back to null. bind has to run before the activity
 * reads any of these fields, and unbind leaves the click listeners on the views.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopRefundDetailsActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopRefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string passed with each
   * Finder call names the field or method, so a missing view or a failed cast reports which
   * binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    // tvAgain is both a field and a click target, so the one found view is cast into the field and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.tvAgain, "field 'tvAgain' and method 'tvAgainOnClick'");
    target.tvAgain = finder.castView(view, R.id.tvAgain, "field 'tvAgain'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled. The clicked view p0 is ignored because the handler takes no arguments.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvAgainOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCondition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tvCondition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    target.ivWaresPicture = finder.castView(view, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    view = finder.findRequiredView(source, R.id.tvWaresName, "field 'tvWaresName'");
    target.tvWaresName = finder.castView(view, R.id.tvWaresName, "field 'tvWaresName'");
    view = finder.findRequiredView(source, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    target.tvWaresNorms = finder.castView(view, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    view = finder.findRequiredView(source, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    target.tvWaresPrice = finder.castView(view, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    view = finder.findRequiredView(source, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    target.tvWaresAmount = finder.castView(view, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    view = finder.findRequiredView(source, R.id.vCauseLines, "field 'vCauseLines'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.vCauseLines = view;
    view = finder.findRequiredView(source, R.id.rlCause, "field 'rlCause'");
    target.rlCause = finder.castView(view, R.id.rlCause, "field 'rlCause'");
    view = finder.findRequiredView(source, R.id.vResultLines, "field 'vResultLines'");
    target.vResultLines = view;
    view = finder.findRequiredView(source, R.id.rlResult, "field 'rlResult'");
    target.rlResult = finder.castView(view, R.id.rlResult, "field 'rlResult'");
    view = finder.findRequiredView(source, R.id.tvRefundCause, "field 'tvRefundCause'");
    target.tvRefundCause = finder.castView(view, R.id.tvRefundCause, "field 'tvRefundCause'");
    // llShopProductInfo, llCall and btnReturnRefund are bound only for clicks and have no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llShopProductInfo, "method 'llShopProductInfoOnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.llShopProductInfoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCall, "method 'llCallOnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.llCallOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnReturnRefund, "method 'btnReturnRefundOnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnReturnRefundOnClick();
      }
    });
  }

  /**
   * Clearing the fields means the activity stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvNumber = null;
    target.tvAgain = null;
    target.tvCondition = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
    target.vCauseLines = null;
    target.rlCause = null;
    target.vResultLines = null;
    target.rlResult = null;
    target.tvRefundCause = null;
  }
}
