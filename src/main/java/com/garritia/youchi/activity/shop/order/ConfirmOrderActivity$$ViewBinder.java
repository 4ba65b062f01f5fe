/*
 * Connects ConfirmOrderActivity to its inflated layout. bind looks up each view by resource id,
 * casts it into the matching activity field and attaches click handlers that forward to the
 * activity's methods; unbind sets those same 36 fields back to null. bind must run before the
 * activity touches any of these fields, which is why the activity calls ButterKnife.bind(this)
 * right after setContentView. Three address panels share one handler, while the coupon and submit
 * buttons each have their own.
 */
package com.garritia.youchi.activity.shop.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * The type bound T lets this binder serve ConfirmOrderActivity or any subclass of it, since every
 * write goes through fields the activity declares.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.order.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the views in a fixed order. The first id the finder cannot resolve from source stops the
   * bind with an error built from the quoted description, so fields after that point stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds a view that must exist and then casts it to the field's
    // declared type. The description string is used only in the error raised when either step
    // fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvTruePrice, "field 'tvTruePrice'");
    target.tvTruePrice = finder.castView(view, R.id.tvTruePrice, "field 'tvTruePrice'");
    // The description names both the field and the method because this view feeds both. The same
    // local view is reused for the click listener right after the cast.
    view = finder.findRequiredView(source, R.id.llAddressLayout, "field 'llAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llAddressLayout = finder.castView(view, R.id.llAddressLayout, "field 'llAddressLayout'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap calls openSelectedAddressOnClick once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openSelectedAddressOnClick();
        }
      });
    // The empty-address panel calls the same method as the filled one, so tapping whichever panel
    // is visible leads to openSelectedAddressOnClick. The activity decides which panel is shown.
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openSelectedAddressOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.ivChoose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.ivChoose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.ivWeChatChose, "field 'ivWeChatChose'");
    target.ivWeChatChose = finder.castView(view, R.id.ivWeChatChose, "field 'ivWeChatChose'");
    view = finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat'");
    target.llWeChat = finder.castView(view, R.id.llWeChat, "field 'llWeChat'");
    view = finder.findRequiredView(source, R.id.ivAplipayChoose, "field 'ivAplipayChoose'");
    target.ivAplipayChoose = finder.castView(view, R.id.ivAplipayChoose, "field 'ivAplipayChoose'");
    view = finder.findRequiredView(source, R.id.llAlipay, "field 'llAlipay'");
    target.llAlipay = finder.castView(view, R.id.llAlipay, "field 'llAlipay'");
    view = finder.findRequiredView(source, R.id.llCoupons, "field 'llCoupons'");
    target.llCoupons = finder.castView(view, R.id.llCoupons, "field 'llCoupons'");
    view = finder.findRequiredView(source, R.id.llOrderClass, "field 'llOrderClass'");
    target.llOrderClass = finder.castView(view, R.id.llOrderClass, "field 'llOrderClass'");
    view = finder.findRequiredView(source, R.id.ivCoupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.ivCoupon, "field 'ivCoupon'");
    view = finder.findRequiredView(source, R.id.tvCoupons, "field 'tvCoupons'");
    target.tvCoupons = finder.castView(view, R.id.tvCoupons, "field 'tvCoupons'");
    // Only this button starts coupon selection. llCoupons and ivCoupon are bound as plain fields
    // with no click handler here, so the activity attaches its long-press handler on ivCoupon
    // itself.
    view = finder.findRequiredView(source, R.id.btnChooseCoupons, "field 'btnChooseCoupons' and method 'btnChooseCouponsOnClick'");
    target.btnChooseCoupons = finder.castView(view, R.id.btnChooseCoupons, "field 'btnChooseCoupons'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnChooseCouponsOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    target.tvOrderAllPrice = finder.castView(view, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    view = finder.findRequiredView(source, R.id.tvOrderFreight, "field 'tvOrderFreight'");
    target.tvOrderFreight = finder.castView(view, R.id.tvOrderFreight, "field 'tvOrderFreight'");
    view = finder.findRequiredView(source, R.id.tvCouponMoney, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tvCouponMoney, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.tvUserMoney, "field 'tvUserMoney'");
    target.tvUserMoney = finder.castView(view, R.id.tvUserMoney, "field 'tvUserMoney'");
    view = finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tvAllPrice, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tvOrderFreightTitle, "field 'tvOrderFreightTitle'");
    target.tvOrderFreightTitle = finder.castView(view, R.id.tvOrderFreightTitle, "field 'tvOrderFreightTitle'");
    // The group-buy address panel is wired to the same method as the other two. For group orders,
    // that method only shows a message instead of opening the picker.
    view = finder.findRequiredView(source, R.id.llGroupAddressLayout, "field 'llGroupAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llGroupAddressLayout = finder.castView(view, R.id.llGroupAddressLayout, "field 'llGroupAddressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openSelectedAddressOnClick();
        }
      });
    // Debouncing the submit button means two taps that land together send one confirm request, not
    // two.
    view = finder.findRequiredView(source, R.id.btnSubmitOrder, "field 'btnSubmitOrder' and method 'btnSubmitOrderOnClick'");
    target.btnSubmitOrder = finder.castView(view, R.id.btnSubmitOrder, "field 'btnSubmitOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnSubmitOrderOnClick();
        }
      });
    // The remaining lookups cover the group-buy bill and receiver views, which the activity shows
    // or hides depending on the order mode.
    view = finder.findRequiredView(source, R.id.tvGroupOrderAllPrice, "field 'tvGroupOrderAllPrice'");
    target.tvGroupOrderAllPrice = finder.castView(view, R.id.tvGroupOrderAllPrice, "field 'tvGroupOrderAllPrice'");
    view = finder.findRequiredView(source, R.id.tvGroupOrderFreightTitle, "field 'tvGroupOrderFreightTitle'");
    target.tvGroupOrderFreightTitle = finder.castView(view, R.id.tvGroupOrderFreightTitle, "field 'tvGroupOrderFreightTitle'");
    view = finder.findRequiredView(source, R.id.tvGroupOrderFreight, "field 'tvGroupOrderFreight'");
    target.tvGroupOrderFreight = finder.castView(view, R.id.tvGroupOrderFreight, "field 'tvGroupOrderFreight'");
    view = finder.findRequiredView(source, R.id.tvGroupSBlishanMoney, "field 'tvGroupSBlishanMoney'");
    target.tvGroupSBlishanMoney = finder.castView(view, R.id.tvGroupSBlishanMoney, "field 'tvGroupSBlishanMoney'");
    view = finder.findRequiredView(source, R.id.llGroupBillDetails, "field 'llGroupBillDetails'");
    target.llGroupBillDetails = finder.castView(view, R.id.llGroupBillDetails, "field 'llGroupBillDetails'");
    view = finder.findRequiredView(source, R.id.llBillDetails, "field 'llBillDetails'");
    target.llBillDetails = finder.castView(view, R.id.llBillDetails, "field 'llBillDetails'");
    view = finder.findRequiredView(source, R.id.tvAllPriceForGroupBuying, "field 'tvAllPriceForGroupBuying'");
    target.tvAllPriceForGroupBuying = finder.castView(view, R.id.tvAllPriceForGroupBuying, "field 'tvAllPriceForGroupBuying'");
    view = finder.findRequiredView(source, R.id.tvReceiverNameForGroupBuy, "field 'tvReceiverNameForGroupBuy'");
    target.tvReceiverNameForGroupBuy = finder.castView(view, R.id.tvReceiverNameForGroupBuy, "field 'tvReceiverNameForGroupBuy'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhoneForGroupBuy, "field 'tvReceiverPhoneForGroupBuy'");
    target.tvReceiverPhoneForGroupBuy = finder.castView(view, R.id.tvReceiverPhoneForGroupBuy, "field 'tvReceiverPhoneForGroupBuy'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddressForGroupBuy, "field 'tvReceiverAddressForGroupBuy'");
    target.tvReceiverAddressForGroupBuy = finder.castView(view, R.id.tvReceiverAddressForGroupBuy, "field 'tvReceiverAddressForGroupBuy'");
    view = finder.findRequiredView(source, R.id.ivChooseForGroupBuy, "field 'ivChooseForGroupBuy'");
    target.ivChooseForGroupBuy = finder.castView(view, R.id.ivChooseForGroupBuy, "field 'ivChooseForGroupBuy'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds references to its views. The
   * click listeners are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTruePrice = null;
    target.llAddressLayout = null;
    target.llNoAddressLayout = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.ivChoose = null;
    target.ivWeChatChose = null;
    target.llWeChat = null;
    target.ivAplipayChoose = null;
    target.llAlipay = null;
    target.llCoupons = null;
    target.llOrderClass = null;
    target.ivCoupon = null;
    target.tvCoupons = null;
    target.btnChooseCoupons = null;
    target.tvOrderAllPrice = null;
    target.tvOrderFreight = null;
    target.tvCouponMoney = null;
    target.tvUserMoney = null;
    target.tvAllPrice = null;
    target.tvOrderFreightTitle = null;
    target.llGroupAddressLayout = null;
    target.btnSubmitOrder = null;
    target.tvGroupOrderAllPrice = null;
    target.tvGroupOrderFreightTitle = null;
    target.tvGroupOrderFreight = null;
    target.tvGroupSBlishanMoney = null;
    target.llGroupBillDetails = null;
    target.llBillDetails = null;
    target.tvAllPriceForGroupBuying = null;
    target.tvReceiverNameForGroupBuy = null;
    target.tvReceiverPhoneForGroupBuy = null;
    target.tvReceiverAddressForGroupBuy = null;
    target.ivChooseForGroupBuy = null;
  }
}
