/*
 * Connects the refund screen's view fields and click handlers to its inflated layout. bind looks
 * up each required view by id in the given source, casts it to the field's declared type and
 * stores it on the target. It then attaches click listeners that forward taps on the product-info
 * row and the apply button to the target's methods. unbind clears the same twelve view fields so
 * the target no longer holds them; it leaves the click listeners on the views.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ShopApplyRefundActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error that findRequiredView raises when a
    // required id is absent from the layout, so a missing view fails here and not later as a null
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.etRefundCause, "field 'etRefundCause'");
    target.etRefundCause = finder.castView(view, R.id.etRefundCause, "field 'etRefundCause'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gvPhoto, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.ivCarSubtract, "field 'ivCarSubtract'");
    target.ivCarSubtract = finder.castView(view, R.id.ivCarSubtract, "field 'ivCarSubtract'");
    view = finder.findRequiredView(source, R.id.tvShopNumber, "field 'tvShopNumber'");
    target.tvShopNumber = finder.castView(view, R.id.tvShopNumber, "field 'tvShopNumber'");
    view = finder.findRequiredView(source, R.id.ivCarPlus, "field 'ivCarPlus'");
    target.ivCarPlus = finder.castView(view, R.id.ivCarPlus, "field 'ivCarPlus'");
    // These two views are looked up only to receive listeners; no field on the target keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llShopProductInfo, "method 'llShopProductInfoOnClick'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on the apply button calls btnApplyRefundOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llShopProductInfoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnApplyRefund, "method 'btnApplyRefundOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnApplyRefundOnClick();
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, in the same order; the two click-only views are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
    target.etRefundCause = null;
    target.etPhone = null;
    target.gvPhoto = null;
    target.ivCarSubtract = null;
    target.tvShopNumber = null;
    target.ivCarPlus = null;
  }
}
