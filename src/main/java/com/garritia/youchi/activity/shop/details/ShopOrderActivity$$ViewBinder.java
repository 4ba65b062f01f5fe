/*
 * Connects ShopOrderActivity's view fields and four click handlers to the views of its layout when
 * ButterKnife.bind runs, and nulls those fields on unbind. bind looks up each id in turn with
 * findRequiredView, then casts it with castView to the field's type. Ids that also have a handler
 * get a DebouncingOnClickListener that calls the matching method on target. Every id, including
 * the Group variants, must exist in the layout, because one missing id throws and stops binding at
 * that point. unbind leaves the listeners in place.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * T lets the same binder serve ShopOrderActivity or a subclass, since target's fields are reached
 * through T.
 */
public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with one shared view variable, and each step finds the view before storing
   * it or attaching a listener. An exception partway through leaves earlier fields set and later
   * ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView returns the view typed to the field, so no explicit cast appears here, and a type
    // mismatch is reported with the same description string naming the field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.ivChoose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.ivChoose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tvOrder1Status, "field 'tvOrder1Status'");
    target.tvOrder1Status = finder.castView(view, R.id.tvOrder1Status, "field 'tvOrder1Status'");
    view = finder.findRequiredView(source, R.id.tvOrder2Status, "field 'tvOrder2Status'");
    target.tvOrder2Status = finder.castView(view, R.id.tvOrder2Status, "field 'tvOrder2Status'");
    view = finder.findRequiredView(source, R.id.llCancelRootLayout, "field 'llCancelRootLayout'");
    target.llCancelRootLayout = finder.castView(view, R.id.llCancelRootLayout, "field 'llCancelRootLayout'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.llWUliuLayout, "field 'llWUliuLayout'");
    target.llWUliuLayout = finder.castView(view, R.id.llWUliuLayout, "field 'llWUliuLayout'");
    view = finder.findRequiredView(source, R.id.llGoodLayout, "field 'llGoodLayout'");
    target.llGoodLayout = finder.castView(view, R.id.llGoodLayout, "field 'llGoodLayout'");
    view = finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tvAllPrice, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tvCouponMoney, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tvCouponMoney, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.tvUserMoney, "field 'tvUserMoney'");
    target.tvUserMoney = finder.castView(view, R.id.tvUserMoney, "field 'tvUserMoney'");
    view = finder.findRequiredView(source, R.id.tvOrderFreight, "field 'tvOrderFreight'");
    target.tvOrderFreight = finder.castView(view, R.id.tvOrderFreight, "field 'tvOrderFreight'");
    view = finder.findRequiredView(source, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    target.tvOrderAllPrice = finder.castView(view, R.id.tvOrderAllPrice, "field 'tvOrderAllPrice'");
    view = finder.findRequiredView(source, R.id.tvFreeFreight, "field 'tvFreeFreight'");
    target.tvFreeFreight = finder.castView(view, R.id.tvFreeFreight, "field 'tvFreeFreight'");
    view = finder.findRequiredView(source, R.id.llOrderInfolayout, "field 'llOrderInfolayout'");
    target.llOrderInfolayout = finder.castView(view, R.id.llOrderInfolayout, "field 'llOrderInfolayout'");
    // DiscountGroup keeps its capitalised name, and the id and the field are both spelled this way
    // so the lookup and the assignment line up.
    view = finder.findRequiredView(source, R.id.DiscountGroup, "field 'DiscountGroup'");
    target.DiscountGroup = finder.castView(view, R.id.DiscountGroup, "field 'DiscountGroup'");
    // tvStateButton is both a field and a click target, so one lookup serves both and the
    // description names both. The field is stored before the listener is set.
    view = finder.findRequiredView(source, R.id.tvStateButton, "field 'tvStateButton' and method 'tvStateButtonOnClick'");
    target.tvStateButton = finder.castView(view, R.id.tvStateButton, "field 'tvStateButton'");
    // The listener holds the final target from bind, so clicks keep calling into this activity
    // instance even after unbind nulls its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStateButtonOnClick();
      }
    });
    // tvkuaiyiPhone follows the same field-plus-handler pattern as tvStateButton.
    view = finder.findRequiredView(source, R.id.tvkuaiyiPhone, "field 'tvkuaiyiPhone' and method 'tvkuaiyiPhoneOnClick'");
    target.tvkuaiyiPhone = finder.castView(view, R.id.tvkuaiyiPhone, "field 'tvkuaiyiPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvkuaiyiPhoneOnClick();
      }
    });
    // The ids from here to tvAllPriceGroup repeat names of earlier fields with a Group suffix.
    // They are separate views with their own fields, and both sets are required in the same
    // layout.
    view = finder.findRequiredView(source, R.id.llGroupPayStatusLayout, "field 'llGroupPayStatusLayout'");
    target.llGroupPayStatusLayout = finder.castView(view, R.id.llGroupPayStatusLayout, "field 'llGroupPayStatusLayout'");
    view = finder.findRequiredView(source, R.id.llOrderInfolayoutGroup, "field 'llOrderInfolayoutGroup'");
    target.llOrderInfolayoutGroup = finder.castView(view, R.id.llOrderInfolayoutGroup, "field 'llOrderInfolayoutGroup'");
    view = finder.findRequiredView(source, R.id.tvOrderAllPriceGroup, "field 'tvOrderAllPriceGroup'");
    target.tvOrderAllPriceGroup = finder.castView(view, R.id.tvOrderAllPriceGroup, "field 'tvOrderAllPriceGroup'");
    view = finder.findRequiredView(source, R.id.tvOrderFreightGroup, "field 'tvOrderFreightGroup'");
    target.tvOrderFreightGroup = finder.castView(view, R.id.tvOrderFreightGroup, "field 'tvOrderFreightGroup'");
    view = finder.findRequiredView(source, R.id.tvCouponMoneyGroup, "field 'tvCouponMoneyGroup'");
    target.tvCouponMoneyGroup = finder.castView(view, R.id.tvCouponMoneyGroup, "field 'tvCouponMoneyGroup'");
    view = finder.findRequiredView(source, R.id.tvAllPriceGroup, "field 'tvAllPriceGroup'");
    target.tvAllPriceGroup = finder.castView(view, R.id.tvAllPriceGroup, "field 'tvAllPriceGroup'");
    // The listener is set on the llCancelInfoLayout view itself, so taps inside it that no child
    // consumes reach llCancelInfoLayoutOnClick.
    view = finder.findRequiredView(source, R.id.llCancelInfoLayout, "field 'llCancelInfoLayout' and method 'llCancelInfoLayoutOnClick'");
    target.llCancelInfoLayout = finder.castView(view, R.id.llCancelInfoLayout, "field 'llCancelInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCancelInfoLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvReturnDate, "field 'tvReturnDate'");
    target.tvReturnDate = finder.castView(view, R.id.tvReturnDate, "field 'tvReturnDate'");
    view = finder.findRequiredView(source, R.id.tvReturnContent, "field 'tvReturnContent'");
    target.tvReturnContent = finder.castView(view, R.id.tvReturnContent, "field 'tvReturnContent'");
    view = finder.findRequiredView(source, R.id.vCancelInfoLines, "field 'vCancelInfoLines'");
    // No castView step is needed, since the field accepts a plain View.
    target.vCancelInfoLines = view;
    // This follows the same pattern as llCancelInfoLayout: the field is stored, then
    // llResultCodeInfoLayoutOnClick is attached.
    view = finder.findRequiredView(source, R.id.llResultCodeInfoLayout, "field 'llResultCodeInfoLayout' and method 'llResultCodeInfoLayoutOnClick'");
    target.llResultCodeInfoLayout = finder.castView(view, R.id.llResultCodeInfoLayout, "field 'llResultCodeInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llResultCodeInfoLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vResultCodeLines, "field 'vResultCodeLines'");
    // This is the last lookup, so if every earlier id was present, all fields are now set and the
    // four listeners are attached.
    target.vResultCodeLines = view;
  }

  /**
   * Nulls every field that bind assigned, in the same order, and nothing else. A field added to
   * bind must also be cleared here, or the activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvOrderNo = null;
    target.beizhu = null;
    target.ivChoose = null;
    target.tvOrder1Status = null;
    target.tvOrder2Status = null;
    target.llCancelRootLayout = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.llWUliuLayout = null;
    target.llGoodLayout = null;
    target.tvAllPrice = null;
    target.tvCouponMoney = null;
    target.tvUserMoney = null;
    target.tvOrderFreight = null;
    target.tvOrderAllPrice = null;
    target.tvFreeFreight = null;
    target.llOrderInfolayout = null;
    target.DiscountGroup = null;
    target.tvStateButton = null;
    target.tvkuaiyiPhone = null;
    target.llGroupPayStatusLayout = null;
    target.llOrderInfolayoutGroup = null;
    target.tvOrderAllPriceGroup = null;
    target.tvOrderFreightGroup = null;
    target.tvCouponMoneyGroup = null;
    target.tvAllPriceGroup = null;
    target.llCancelInfoLayout = null;
    target.tvReturnDate = null;
    target.tvReturnContent = null;
    target.vCancelInfoLines = null;
    target.llResultCodeInfoLayout = null;
    target.vResultCodeLines = null;
  }
}
