/*
 * Connects each view field of GroupConfirmAddressActivity to its view in the activity's layout,
 * and routes taps on five of those views to the activity's handler methods. bind looks up each
 * view by id through the ButterKnife Finder and casts it to the field's declared type. For the two
 * address rows, the minus and plus quantity buttons and the group button, it also attaches a click
 * listener that calls the matching activity method. unbind clears the same fields, in the same
 * order, so the activity no longer holds the views.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * T is bounded by the activity type so that the package-private fields and handler methods of
 * GroupConfirmAddressActivity can be assigned and called on the target directly.
 */
public class GroupConfirmAddressActivity$$ViewBinder<T extends GroupConfirmAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is where views are searched for. The Finder decides how to search it, so the same
   * code serves any root that ButterKnife passes in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView result goes into a field, but
    // setOnClickListener is called on the raw view that was just found.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // description string names the field, and also the method when one is bound, so that failure
    // points at the right member.
    view = finder.findRequiredView(source, R.id.vpPicturePager, "field 'vpPicturePager'");
    target.vpPicturePager = finder.castView(view, R.id.vpPicturePager, "field 'vpPicturePager'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tvStartQty, "field 'tvStartQty'");
    target.tvStartQty = finder.castView(view, R.id.tvStartQty, "field 'tvStartQty'");
    view = finder.findRequiredView(source, R.id.tvInvolveQty, "field 'tvInvolveQty'");
    target.tvInvolveQty = finder.castView(view, R.id.tvInvolveQty, "field 'tvInvolveQty'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    // This view serves as both a field and a click target, which is why its description names both
    // 'llAddressLayout' and 'openSelectedAddressOnClick'.
    view = finder.findRequiredView(source, R.id.llAddressLayout, "field 'llAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llAddressLayout = finder.castView(view, R.id.llAddressLayout, "field 'llAddressLayout'");
    // DebouncingOnClickListener drops taps that come in before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.openSelectedAddressOnClick();
        }
      });
    // Both the filled-address row and the empty-address row call the same handler, so tapping
    // either one opens the address picker.
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout' and method 'openSelectedAddressOnClick'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.openSelectedAddressOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvMoney1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tvMoney1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tvPeopleNumber1, "field 'tvPeopleNumber1'");
    target.tvPeopleNumber1 = finder.castView(view, R.id.tvPeopleNumber1, "field 'tvPeopleNumber1'");
    // The minus button gets its own listener that lowers the quantity through ivNumberSUBOnClick.
    view = finder.findRequiredView(source, R.id.ivNumberSUB1, "field 'ivNumberSUB1' and method 'ivNumberSUBOnClick'");
    target.ivNumberSUB1 = finder.castView(view, R.id.ivNumberSUB1, "field 'ivNumberSUB1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.ivNumberSUBOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvNumber1, "field 'tvNumber1'");
    target.tvNumber1 = finder.castView(view, R.id.tvNumber1, "field 'tvNumber1'");
    // The plus button gets its own listener that raises the quantity through ivNumberADDOnClick.
    view = finder.findRequiredView(source, R.id.ivNumberADD1, "field 'ivNumberADD1' and method 'ivNumberADDOnClick'");
    target.ivNumberADD1 = finder.castView(view, R.id.ivNumberADD1, "field 'ivNumberADD1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.ivNumberADDOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvMoney2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tvMoney2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tvPeopleNumber2, "field 'tvPeopleNumber2'");
    target.tvPeopleNumber2 = finder.castView(view, R.id.tvPeopleNumber2, "field 'tvPeopleNumber2'");
    view = finder.findRequiredView(source, R.id.tvMoney3, "field 'tvMoney3'");
    target.tvMoney3 = finder.castView(view, R.id.tvMoney3, "field 'tvMoney3'");
    view = finder.findRequiredView(source, R.id.tvPeopleNumber3, "field 'tvPeopleNumber3'");
    target.tvPeopleNumber3 = finder.castView(view, R.id.tvPeopleNumber3, "field 'tvPeopleNumber3'");
    view = finder.findRequiredView(source, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    target.llShopSpecsLayout = finder.castView(view, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    // The group button calls btnNowGroupOnClick, which submits the order.
    view = finder.findRequiredView(source, R.id.btnNowGroup, "field 'btnNowGroup' and method 'btnNowGroupOnClick'");
    target.btnNowGroup = finder.castView(view, R.id.btnNowGroup, "field 'btnNowGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.btnNowGroupOnClick();
        }
      });
  }

  /**
   * Only the field references are cleared. Listeners attached in bind stay on their views, and the
   * views themselves are not removed from the layout.
   */
  @Override public void unbind(T target) {
    target.vpPicturePager = null;
    target.llPointLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvStartQty = null;
    target.tvInvolveQty = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.llAddressLayout = null;
    target.llNoAddressLayout = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvMoney1 = null;
    target.tvPeopleNumber1 = null;
    target.ivNumberSUB1 = null;
    target.tvNumber1 = null;
    target.ivNumberADD1 = null;
    target.tvMoney2 = null;
    target.tvPeopleNumber2 = null;
    target.tvMoney3 = null;
    target.tvPeopleNumber3 = null;
    target.llShopSpecsLayout = null;
    target.btnNowGroup = null;
  }
}
