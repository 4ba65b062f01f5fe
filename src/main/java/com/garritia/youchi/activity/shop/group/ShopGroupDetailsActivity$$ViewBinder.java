/*
 * Wires the group-purchase details screen to its layout. bind looks up each required view by
 * resource id through the supplied finder, casts it to the field's declared type and stores it on
 * the target. For clickable views it also installs a debouncing listener that forwards to a
 * no-argument handler on the target. unbind clears every field that bind assigned but leaves the
 * click listeners in place, so it belongs after bind on the same target. A missing or wrongly
 * typed view makes bind throw at that step, and every field after it stays unassigned.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * The type parameter lets one binder serve ShopGroupDetailsActivity or any subclass, because every
 * access goes through the target's fields and handler methods. Those members therefore cannot be
 * private, and renaming one on the activity without changing this class breaks compilation.
 */
public class ShopGroupDetailsActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity or a root view. The finder
   * decides how an id is resolved against it, so the body is the same whichever kind is passed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is resolved, cast and stored, or given a
    // listener, before the next lookup overwrites it, so the steps for one view must stay
    // together.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. A layout without tvReceiverName stops binding here with nothing
    // assigned.
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    // castView checks the found view against the declared type of tvReceiverName and throws with
    // the same field name if they differ. Changing the widget type in the layout without changing
    // the field fails here at runtime, not at compile time.
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    // The description names both the field and the handler because one view serves both. A missing
    // btnInvite therefore reports btnInviteOnClick too.
    view = finder.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'btnInviteOnClick'");
    target.btnInvite = finder.castView(view, R.id.btnInvite, "field 'btnInvite'");
    // The listener goes on the view only after the cast has succeeded. DebouncingOnClickListener
    // drops further clicks until the main thread re-enables it, and that flag is shared among all
    // such listeners. A double tap, or taps on two bound buttons in the same frame, reach only the
    // first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can hold it. The clicked view p0 is not passed
        // on, so btnInviteOnClick takes no arguments and cannot tell which view fired.
        target.btnInviteOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vpPicturePager, "field 'vpPicturePager'");
    target.vpPicturePager = finder.castView(view, R.id.vpPicturePager, "field 'vpPicturePager'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    // ibCancelGroup and ibDismissGroup are bound one after the other with separate handlers.
    // Because of the shared debounce flag, tapping both in one frame runs only the first.
    view = finder.findRequiredView(source, R.id.ibCancelGroup, "field 'ibCancelGroup' and method 'ibCancelGroupOnClick'");
    target.ibCancelGroup = finder.castView(view, R.id.ibCancelGroup, "field 'ibCancelGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ibCancelGroupOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibDismissGroup, "field 'ibDismissGroup' and method 'ibDismissGroupOnClick'");
    target.ibDismissGroup = finder.castView(view, R.id.ibDismissGroup, "field 'ibDismissGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ibDismissGroupOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvStartQty, "field 'tvStartQty'");
    target.tvStartQty = finder.castView(view, R.id.tvStartQty, "field 'tvStartQty'");
    view = finder.findRequiredView(source, R.id.tvInvolveQty, "field 'tvInvolveQty'");
    target.tvInvolveQty = finder.castView(view, R.id.tvInvolveQty, "field 'tvInvolveQty'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The two quantity controls, ivNumberSUB and ivNumberADD, each forward to their own handler,
    // with tvNumber bound between them. Rapid repeated taps on either within one frame are
    // collapsed into a single call.
    view = finder.findRequiredView(source, R.id.ivNumberSUB, "field 'ivNumberSUB' and method 'ivNumberSUBOnClick'");
    target.ivNumberSUB = finder.castView(view, R.id.ivNumberSUB, "field 'ivNumberSUB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ivNumberSUBOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ivNumberADD, "field 'ivNumberADD' and method 'ivNumberADDOnClick'");
    target.ivNumberADD = finder.castView(view, R.id.ivNumberADD, "field 'ivNumberADD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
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
    view = finder.findRequiredView(source, R.id.llIsPayUserLayout, "field 'llIsPayUserLayout'");
    target.llIsPayUserLayout = finder.castView(view, R.id.llIsPayUserLayout, "field 'llIsPayUserLayout'");
    view = finder.findRequiredView(source, R.id.llIsNotPayGongLueLayout, "field 'llIsNotPayGongLueLayout'");
    target.llIsNotPayGongLueLayout = finder.castView(view, R.id.llIsNotPayGongLueLayout, "field 'llIsNotPayGongLueLayout'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.llStrategy, "field 'llStrategy'");
    target.llStrategy = finder.castView(view, R.id.llStrategy, "field 'llStrategy'");
    // Any view type can carry a handler. llAreaLayout is stored as a field and also made
    // clickable, forwarding to llAreaLayoutOnClick.
    view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'llAreaLayoutOnClick'");
    target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llAreaLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    target.llDetailsInfoLayout = finder.castView(view, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    view = finder.findRequiredView(source, R.id.llBTN, "field 'llBTN'");
    target.llBTN = finder.castView(view, R.id.llBTN, "field 'llBTN'");
    // btnNowGroup follows the same field-plus-handler pattern. If either the id or
    // btnNowGroupOnClick goes away, this line or the call below stops compiling.
    view = finder.findRequiredView(source, R.id.btnNowGroup, "field 'btnNowGroup' and method 'btnNowGroupOnClick'");
    target.btnNowGroup = finder.castView(view, R.id.btnNowGroup, "field 'btnNowGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnNowGroupOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llNumberGroup, "field 'llNumberGroup'");
    target.llNumberGroup = finder.castView(view, R.id.llNumberGroup, "field 'llNumberGroup'");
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
    view = finder.findRequiredView(source, R.id.llOtherAccountsInfo, "field 'llOtherAccountsInfo'");
    target.llOtherAccountsInfo = finder.castView(view, R.id.llOtherAccountsInfo, "field 'llOtherAccountsInfo'");
    view = finder.findRequiredView(source, R.id.cvStartUserInfo, "field 'cvStartUserInfo'");
    target.cvStartUserInfo = finder.castView(view, R.id.cvStartUserInfo, "field 'cvStartUserInfo'");
    view = finder.findRequiredView(source, R.id.dizhicard, "field 'dizhicard'");
    target.dizhicard = finder.castView(view, R.id.dizhicard, "field 'dizhicard'");
    view = finder.findRequiredView(source, R.id.tvIsPayLack, "field 'tvIsPayLack'");
    target.tvIsPayLack = finder.castView(view, R.id.tvIsPayLack, "field 'tvIsPayLack'");
    view = finder.findRequiredView(source, R.id.btnStartPeopleIsNotPay, "field 'btnStartPeopleIsNotPay'");
    target.btnStartPeopleIsNotPay = finder.castView(view, R.id.btnStartPeopleIsNotPay, "field 'btnStartPeopleIsNotPay'");
    // btnJoinGroup, btnNowGroupAccount and btnIsPayNowGroupAccount each get a listener.
    // btnStartPeopleIsNotPay and btnCanNotAccount are bound as fields only and receive no listener
    // here.
    view = finder.findRequiredView(source, R.id.btnJoinGroup, "field 'btnJoinGroup' and method 'btnJoinGroupOnClick'");
    target.btnJoinGroup = finder.castView(view, R.id.btnJoinGroup, "field 'btnJoinGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnJoinGroupOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCanNotAccount, "field 'btnCanNotAccount'");
    target.btnCanNotAccount = finder.castView(view, R.id.btnCanNotAccount, "field 'btnCanNotAccount'");
    view = finder.findRequiredView(source, R.id.btnNowGroupAccount, "field 'btnNowGroupAccount' and method 'btnNowGroupAccountOnClick'");
    target.btnNowGroupAccount = finder.castView(view, R.id.btnNowGroupAccount, "field 'btnNowGroupAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnNowGroupAccountOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnIsPayNowGroupAccount, "field 'btnIsPayNowGroupAccount' and method 'btnIsPayNowGroupAccountOnClick'");
    target.btnIsPayNowGroupAccount = finder.castView(view, R.id.btnIsPayNowGroupAccount, "field 'btnIsPayNowGroupAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnIsPayNowGroupAccountOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDiscountTop, "field 'tvDiscountTop'");
    target.tvDiscountTop = finder.castView(view, R.id.tvDiscountTop, "field 'tvDiscountTop'");
    view = finder.findRequiredView(source, R.id.groupdetailsswip, "field 'groupdetailsswip'");
    target.groupdetailsswip = finder.castView(view, R.id.groupdetailsswip, "field 'groupdetailsswip'");
    // The handler name gotobcak is used as it stands. The binder calls it directly, so renaming
    // the method on the activity requires changing this call.
    view = finder.findRequiredView(source, R.id.detailsback, "field 'detailsback' and method 'gotobcak'");
    target.detailsback = finder.castView(view, R.id.detailsback, "field 'detailsback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotobcak();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpagerlayout, "field 'viewpagerlayout'");
    target.viewpagerlayout = finder.castView(view, R.id.viewpagerlayout, "field 'viewpagerlayout'");
    // gl_details is both stored and made clickable. Its handler name keeps the underscore form of
    // the field, gl_detailsOnClick.
    view = finder.findRequiredView(source, R.id.gl_details, "field 'gl_details' and method 'gl_detailsOnClick'");
    target.gl_details = finder.castView(view, R.id.gl_details, "field 'gl_details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gl_detailsOnClick();
      }
    });
    // The lookup uses id videocard but stores into the field vidrocard. The two are tied only by
    // this line, and the error text quotes the field name, so a failure reports vidrocard.
    view = finder.findRequiredView(source, R.id.videocard, "field 'vidrocard'");
    target.vidrocard = finder.castView(view, R.id.videocard, "field 'vidrocard'");
    // llCommentLayout is looked up only to receive a click handler, and no field holds it. unbind
    // therefore has nothing to clear for it, and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.llCommentLayout, "method 'llCommentLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llCommentLayoutOnClick();
      }
    });
  }

  /**
   * Assigns null to each field bind set, in the same order, so the activity stops holding view
   * references. Listeners installed by bind are not removed. Calling this on a target that was
   * never bound only writes nulls.
   */
  @Override
  public void unbind(T target) {
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.btnInvite = null;
    target.vpPicturePager = null;
    target.llPointLayout = null;
    target.toolbarTitle = null;
    target.ibCancelGroup = null;
    target.ibDismissGroup = null;
    target.tvStartQty = null;
    target.tvInvolveQty = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvMoney = null;
    target.ivNumberSUB = null;
    target.tvNumber = null;
    target.ivNumberADD = null;
    target.llShopSpecsLayout = null;
    target.rvProductVerify = null;
    target.llProductVerifyLayout = null;
    target.llIsPayUserLayout = null;
    target.llIsNotPayGongLueLayout = null;
    target.tvArea = null;
    target.llStrategy = null;
    target.llAreaLayout = null;
    target.llDetailsInfoLayout = null;
    target.llNoAddressLayout = null;
    target.llBTN = null;
    target.btnNowGroup = null;
    target.llNumberGroup = null;
    target.ivStartPeoplePhoto = null;
    target.tvStartPeopleName = null;
    target.tvGroupShopName = null;
    target.tvLackToDiscount = null;
    target.tLackMan = null;
    target.tvNowDiscount = null;
    target.tvClassDiscount = null;
    target.llInvolveMan = null;
    target.llOtherAccountsInfo = null;
    target.cvStartUserInfo = null;
    target.dizhicard = null;
    target.tvIsPayLack = null;
    target.btnStartPeopleIsNotPay = null;
    target.btnJoinGroup = null;
    target.btnCanNotAccount = null;
    target.btnNowGroupAccount = null;
    target.btnIsPayNowGroupAccount = null;
    target.tvDiscountTop = null;
    target.groupdetailsswip = null;
    target.detailsback = null;
    target.viewpagerlayout = null;
    target.gl_details = null;
    target.vidrocard = null;
  }
}
