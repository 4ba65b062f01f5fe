/*
 * Connects the product details activity's view fields to views in its inflated layout and routes
 * ten clickable views to its handler methods. bind looks up each id inside source through the
 * Finder, casts the result to the field's declared type and stores it on target, following the
 * activity's field order. findRequiredView and castView throw when an id is missing or has the
 * wrong type, naming the field (and method) from the quoted description, so every id here must
 * exist in the layout. unbind sets the same 36 fields back to null.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * T is bounded by the activity, so one binder also serves subclasses. ButterKnife.bind(this) in
 * the activity's onCreate reaches bind after setContentView, which is why the lookups can find the
 * layout's views.
 */
public class ShopProductDetails2Activity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom and stop at the first failure, so an exception midway leaves every
   * later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. The click listeners capture target rather than this variable, so
    // reassigning it does not change which handler a listener calls.
    View view;
    // The quoted text only feeds error messages; it is not used to find the view.
    view = finder.findRequiredView(source, R.id.vpPicturePager, "field 'vpPicturePager'");
    // castView casts to the field type, ViewPager for this field, so changing a layout element's
    // class requires changing the field type too.
    target.vpPicturePager = finder.castView(view, R.id.vpPicturePager, "field 'vpPicturePager'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.videocard2, "field 'videocard2'");
    target.videocard2 = finder.castView(view, R.id.videocard2, "field 'videocard2'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    // For views that also carry a click handler the description names both the field and the
    // method, so a missing id reports which handler could not be attached.
    view = finder.findRequiredView(source, R.id.ibShare, "field 'ibShare' and method 'ibShareOnClick'");
    target.ibShare = finder.castView(view, R.id.ibShare, "field 'ibShare'");
    // The listener is attached to the view just found, before view is overwritten by the next
    // lookup. DebouncingOnClickListener drops repeat clicks that arrive before the previous click
    // has finished dispatching, so one quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not passed on; each handler method takes no arguments.
        @Override public void doClick(
          View p0
        ) {
          target.ibShareOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvShowQty, "field 'tvShowQty'");
    target.tvShowQty = finder.castView(view, R.id.tvShowQty, "field 'tvShowQty'");
    view = finder.findRequiredView(source, R.id.tvShowSalesQty, "field 'tvShowSalesQty'");
    target.tvShowSalesQty = finder.castView(view, R.id.tvShowSalesQty, "field 'tvShowSalesQty'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvIsPresell, "field 'tvIsPresell'");
    target.tvIsPresell = finder.castView(view, R.id.tvIsPresell, "field 'tvIsPresell'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The minus and plus buttons each forward to their own handler, which changes the quantity and
    // redraws the spec rows.
    view = finder.findRequiredView(source, R.id.ivNumberSUB, "field 'ivNumberSUB' and method 'ivNumberSUBOnClick'");
    target.ivNumberSUB = finder.castView(view, R.id.ivNumberSUB, "field 'ivNumberSUB'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivNumberSUBOnClick();
        }
      });
    // tvNumber has no listener; the activity only writes the quantity into it.
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ivNumberADD, "field 'ivNumberADD' and method 'ivNumberADDOnClick'");
    target.ivNumberADD = finder.castView(view, R.id.ivNumberADD, "field 'ivNumberADD'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivNumberADDOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    target.llShopSpecsLayout = finder.castView(view, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    view = finder.findRequiredView(source, R.id.llProductVerifyLayout, "field 'llProductVerifyLayout'");
    target.llProductVerifyLayout = finder.castView(view, R.id.llProductVerifyLayout, "field 'llProductVerifyLayout'");
    // The comment and area rows are whole LinearLayouts made clickable, not buttons.
    view = finder.findRequiredView(source, R.id.llCommentLayout, "field 'llCommentLayout' and method 'llCommentLayoutOnClick'");
    target.llCommentLayout = finder.castView(view, R.id.llCommentLayout, "field 'llCommentLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llCommentLayoutOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'llAreaLayoutOnClick'");
    target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llAreaLayoutOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    target.llDetailsInfoLayout = finder.castView(view, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    view = finder.findRequiredView(source, R.id.tvTreaty, "field 'tvTreaty'");
    target.tvTreaty = finder.castView(view, R.id.tvTreaty, "field 'tvTreaty'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.llCommentNumber, "field 'llCommentNumber'");
    target.llCommentNumber = finder.castView(view, R.id.llCommentNumber, "field 'llCommentNumber'");
    view = finder.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite'");
    target.ivFavorite = finder.castView(view, R.id.ivFavorite, "field 'ivFavorite'");
    view = finder.findRequiredView(source, R.id.ivFavoriteText, "field 'ivFavoriteText'");
    target.ivFavoriteText = finder.castView(view, R.id.ivFavoriteText, "field 'ivFavoriteText'");
    // Clicks are taken by the rlFavorite container. ivFavorite and ivFavoriteText above are bound
    // without listeners and are only restyled by the activity.
    view = finder.findRequiredView(source, R.id.rlFavorite, "field 'rlFavorite' and method 'rlFavoriteOnClick'");
    target.rlFavorite = finder.castView(view, R.id.rlFavorite, "field 'rlFavorite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rlFavoriteOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivShopCark, "field 'ivShopCark'");
    target.ivShopCark = finder.castView(view, R.id.ivShopCark, "field 'ivShopCark'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tvShopCarNumber, "field 'tvShopCarNumber'");
    target.tvShopCarNumber = finder.castView(view, R.id.tvShopCarNumber, "field 'tvShopCarNumber'");
    // The cart container opens the cart or login screen; tvShopCarNumber is bound only as a count
    // badge.
    view = finder.findRequiredView(source, R.id.rlShopCar, "field 'rlShopCar' and method 'rlShopCarOnClick'");
    target.rlShopCar = finder.castView(view, R.id.rlShopCar, "field 'rlShopCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rlShopCarOnClick();
        }
      });
    // Each of the three purchase views gets a separate handler. The activity shows either
    // tvPayNowLayout or the llPayLin row, depending on presell.
    view = finder.findRequiredView(source, R.id.tvPayLayout, "field 'tvPayLayout' and method 'tvPayLayoutOnClick'");
    target.tvPayLayout = finder.castView(view, R.id.tvPayLayout, "field 'tvPayLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvPayLayoutOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvAddCartLayout, "field 'tvAddCartLayout' and method 'tvAddCartLayoutOnClick'");
    target.tvAddCartLayout = finder.castView(view, R.id.tvAddCartLayout, "field 'tvAddCartLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvAddCartLayoutOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvPayNowLayout, "field 'tvPayNowLayout' and method 'tvPayNowLayoutOnClick'");
    target.tvPayNowLayout = finder.castView(view, R.id.tvPayNowLayout, "field 'tvPayNowLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvPayNowLayoutOnClick();
        }
      });
    // rvProductVerify and llPayLin have no click binding. The activity sets the grid's adapter and
    // toggles llPayLin's visibility.
    view = finder.findRequiredView(source, R.id.rvProductVerify, "field 'rvProductVerify'");
    target.rvProductVerify = finder.castView(view, R.id.rvProductVerify, "field 'rvProductVerify'");
    view = finder.findRequiredView(source, R.id.llPayLin, "field 'llPayLin'");
    target.llPayLin = finder.castView(view, R.id.llPayLin, "field 'llPayLin'");
  }

  /**
   * Nulls every field assigned in bind so the activity stops referencing the views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.vpPicturePager = null;
    target.appBarLayout = null;
    target.llPointLayout = null;
    target.videocard2 = null;
    target.toolbarTitle = null;
    target.ibShare = null;
    target.toolbar = null;
    target.tvShowQty = null;
    target.tvShowSalesQty = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvIsPresell = null;
    target.tvMoney = null;
    target.ivNumberSUB = null;
    target.tvNumber = null;
    target.ivNumberADD = null;
    target.llShopSpecsLayout = null;
    target.llProductVerifyLayout = null;
    target.llCommentLayout = null;
    target.llAreaLayout = null;
    target.llDetailsInfoLayout = null;
    target.tvTreaty = null;
    target.tvArea = null;
    target.llCommentNumber = null;
    target.ivFavorite = null;
    target.ivFavoriteText = null;
    target.rlFavorite = null;
    target.ivShopCark = null;
    target.textView3 = null;
    target.tvShopCarNumber = null;
    target.rlShopCar = null;
    target.tvPayLayout = null;
    target.tvAddCartLayout = null;
    target.tvPayNowLayout = null;
    target.rvProductVerify = null;
    target.llPayLin = null;
  }
}
