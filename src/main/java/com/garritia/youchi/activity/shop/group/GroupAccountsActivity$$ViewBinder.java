/*
 * Connects the views of GroupAccountsActivity's layout to the activity's fields and attaches five
 * of its click handlers, following ButterKnife's ViewBinder contract. ButterKnife.bind(this) in
 * the activity's onCreate reaches bind, with the activity as both target and source. For each id,
 * bind looks up the view in the source, casts it to the field's declared type and stores it on the
 * target. The minus, plus, comment, area and settle views also get listeners that call the
 * matching activity method. unbind later nulls the same 41 fields that bind fills.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * The bound fields are written directly as target.field, so in GroupAccountsActivity they must be
 * non-private members of this package; T also accepts subclasses of the activity.
 */
public class GroupAccountsActivity$$ViewBinder<T extends GroupAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast, stored and, where needed,
    // given its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent, and its message includes this description
    // string, so every id listed here must exist in the activity's layout. The string has no other
    // use.
    view = finder.findRequiredView(source, R.id.vpPicturePager, "field 'vpPicturePager'");
    // castView checks the found view against the field's type; a layout element of another class
    // makes bind fail at this step, and the error names the field.
    target.vpPicturePager = finder.castView(view, R.id.vpPicturePager, "field 'vpPicturePager'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibCancelGroup, "field 'ibCancelGroup'");
    target.ibCancelGroup = finder.castView(view, R.id.ibCancelGroup, "field 'ibCancelGroup'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.ivStartPeoplePhoto, "field 'ivStartPeoplePhoto'");
    target.ivStartPeoplePhoto = finder.castView(view, R.id.ivStartPeoplePhoto, "field 'ivStartPeoplePhoto'");
    view = finder.findRequiredView(source, R.id.tvStartPeopleName, "field 'tvStartPeopleName'");
    target.tvStartPeopleName = finder.castView(view, R.id.tvStartPeopleName, "field 'tvStartPeopleName'");
    view = finder.findRequiredView(source, R.id.tvGroupShopName, "field 'tvGroupShopName'");
    target.tvGroupShopName = finder.castView(view, R.id.tvGroupShopName, "field 'tvGroupShopName'");
    view = finder.findRequiredView(source, R.id.tvLackToDiscount, "field 'tvLackToDiscount'");
    target.tvLackToDiscount = finder.castView(view, R.id.tvLackToDiscount, "field 'tvLackToDiscount'");
    view = finder.findRequiredView(source, R.id.tLackMan, "field 'tLackMan'");
    target.tLackMan = finder.castView(view, R.id.tLackMan, "field 'tLackMan'");
    view = finder.findRequiredView(source, R.id.tvNowDiscount, "field 'tvNowDiscount'");
    target.tvNowDiscount = finder.castView(view, R.id.tvNowDiscount, "field 'tvNowDiscount'");
    view = finder.findRequiredView(source, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    target.tvClassDiscount = finder.castView(view, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    view = finder.findRequiredView(source, R.id.llInvolveMan, "field 'llInvolveMan'");
    target.llInvolveMan = finder.castView(view, R.id.llInvolveMan, "field 'llInvolveMan'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The description names both the field and the handler, so a missing minus button is reported
    // as breaking both.
    view = finder.findRequiredView(source, R.id.ivNumberSUB, "field 'ivNumberSUB' and method 'ivNumberSUBOnClick'");
    target.ivNumberSUB = finder.castView(view, R.id.ivNumberSUB, "field 'ivNumberSUB'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on minus normally lowers the quantity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // target is final so the anonymous listener can capture it. The listener calls the
        // activity method directly, and the quantity rules live in that method, not here.
        target.ivNumberSUBOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ivNumberADD, "field 'ivNumberADD' and method 'ivNumberADDOnClick'");
    target.ivNumberADD = finder.castView(view, R.id.ivNumberADD, "field 'ivNumberADD'");
    // Same pattern for the plus button; the stock cap is applied inside ivNumberADDOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ivNumberADDOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    target.llShopSpecsLayout = finder.castView(view, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
    view = finder.findRequiredView(source, R.id.rvProductVerify, "field 'rvProductVerify'");
    target.rvProductVerify = finder.castView(view, R.id.rvProductVerify, "field 'rvProductVerify'");
    view = finder.findRequiredView(source, R.id.llProductVerifyLayout, "field 'llProductVerifyLayout'");
    target.llProductVerifyLayout = finder.castView(view, R.id.llProductVerifyLayout, "field 'llProductVerifyLayout'");
    view = finder.findRequiredView(source, R.id.ivPeoplePicture, "field 'ivPeoplePicture'");
    target.ivPeoplePicture = finder.castView(view, R.id.ivPeoplePicture, "field 'ivPeoplePicture'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.cvAccount, "field 'cvAccount'");
    target.cvAccount = finder.castView(view, R.id.cvAccount, "field 'cvAccount'");
    view = finder.findRequiredView(source, R.id.llOtherAccountsInfo, "field 'llOtherAccountsInfo'");
    target.llOtherAccountsInfo = finder.castView(view, R.id.llOtherAccountsInfo, "field 'llOtherAccountsInfo'");
    view = finder.findRequiredView(source, R.id.tvIsPresell, "field 'tvIsPresell'");
    target.tvIsPresell = finder.castView(view, R.id.tvIsPresell, "field 'tvIsPresell'");
    view = finder.findRequiredView(source, R.id.llCommentNumber, "field 'llCommentNumber'");
    target.llCommentNumber = finder.castView(view, R.id.llCommentNumber, "field 'llCommentNumber'");
    // The comment and area rows are both stored as fields and wired as click targets; a tap runs
    // whatever the activity's handler currently contains.
    view = finder.findRequiredView(source, R.id.llCommentLayout, "field 'llCommentLayout' and method 'llCommentLayoutOnClick'");
    target.llCommentLayout = finder.castView(view, R.id.llCommentLayout, "field 'llCommentLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.llCommentLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'llAreaLayoutOnClick'");
    target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.llAreaLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    target.llDetailsInfoLayout = finder.castView(view, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    view = finder.findRequiredView(source, R.id.tvTreaty, "field 'tvTreaty'");
    target.tvTreaty = finder.castView(view, R.id.tvTreaty, "field 'tvTreaty'");
    view = finder.findRequiredView(source, R.id.tvLack, "field 'tvLack'");
    target.tvLack = finder.castView(view, R.id.tvLack, "field 'tvLack'");
    // The settle button's tap goes to btnNowGroupAccountOnClick, and the same debouncing applies
    // as for the other four listeners.
    view = finder.findRequiredView(source, R.id.btnNowGroupAccount, "field 'btnNowGroupAccount' and method 'btnNowGroupAccountOnClick'");
    target.btnNowGroupAccount = finder.castView(view, R.id.btnNowGroupAccount, "field 'btnNowGroupAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.btnNowGroupAccountOnClick();
      }
    });
    // llBTN is the last lookup and bind does nothing after it. Adding a binding means adding a
    // pair of lines here and a matching null-out in unbind.
    view = finder.findRequiredView(source, R.id.llBTN, "field 'llBTN'");
    target.llBTN = finder.castView(view, R.id.llBTN, "field 'llBTN'");
  }

  /**
   * Drops the activity's references to all 41 views so they are no longer held through these
   * fields. The click listeners set in bind stay on the views, and any of these fields read
   * afterwards is null.
   */
  @Override
  public void unbind(T target) {
    target.vpPicturePager = null;
    target.llPointLayout = null;
    target.toolbarTitle = null;
    target.ibCancelGroup = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivStartPeoplePhoto = null;
    target.tvStartPeopleName = null;
    target.tvGroupShopName = null;
    target.tvLackToDiscount = null;
    target.tLackMan = null;
    target.tvNowDiscount = null;
    target.tvClassDiscount = null;
    target.llInvolveMan = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.llNoAddressLayout = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvMoney = null;
    target.ivNumberSUB = null;
    target.tvNumber = null;
    target.ivNumberADD = null;
    target.llShopSpecsLayout = null;
    target.rvProductVerify = null;
    target.llProductVerifyLayout = null;
    target.ivPeoplePicture = null;
    target.ll = null;
    target.cvAccount = null;
    target.llOtherAccountsInfo = null;
    target.tvIsPresell = null;
    target.llCommentNumber = null;
    target.llCommentLayout = null;
    target.tvArea = null;
    target.llAreaLayout = null;
    target.llDetailsInfoLayout = null;
    target.tvTreaty = null;
    target.tvLack = null;
    target.btnNowGroupAccount = null;
    target.llBTN = null;
  }
}
