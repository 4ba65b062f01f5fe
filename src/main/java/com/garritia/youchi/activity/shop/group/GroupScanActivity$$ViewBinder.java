/*
 * Connects each view field of a GroupScanActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up every id in the given source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fifteen fields back to null.
 * bind has to run after the layout is set, because every lookup here is required and none may come
 * back empty.
 */
package com.garritia.youchi.activity.shop.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GroupScanActivity$$ViewBinder<T extends GroupScanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target's fields are assigned directly, so they must not be private; source is the object
   * the views are searched in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field when the id is absent, so a layout
    // that lacks any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    // castView casts the view to the field's type; the description string only shows up in the
    // error raised when the view has some other type.
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivStartPeoplePhoto, "field 'ivStartPeoplePhoto'");
    target.ivStartPeoplePhoto = finder.castView(view, R.id.ivStartPeoplePhoto, "field 'ivStartPeoplePhoto'");
    view = finder.findRequiredView(source, R.id.tvStartPeopleName, "field 'tvStartPeopleName'");
    target.tvStartPeopleName = finder.castView(view, R.id.tvStartPeopleName, "field 'tvStartPeopleName'");
    view = finder.findRequiredView(source, R.id.llInvolveMan, "field 'llInvolveMan'");
    target.llInvolveMan = finder.castView(view, R.id.llInvolveMan, "field 'llInvolveMan'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.ivEncoding, "field 'ivEncoding'");
    target.ivEncoding = finder.castView(view, R.id.ivEncoding, "field 'ivEncoding'");
    view = finder.findRequiredView(source, R.id.tvGroupShopName, "field 'tvGroupShopName'");
    target.tvGroupShopName = finder.castView(view, R.id.tvGroupShopName, "field 'tvGroupShopName'");
    view = finder.findRequiredView(source, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    target.llNoAddressLayout = finder.castView(view, R.id.llNoAddressLayout, "field 'llNoAddressLayout'");
    view = finder.findRequiredView(source, R.id.tLackMan, "field 'tLackMan'");
    target.tLackMan = finder.castView(view, R.id.tLackMan, "field 'tLackMan'");
    view = finder.findRequiredView(source, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    target.tvClassDiscount = finder.castView(view, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    view = finder.findRequiredView(source, R.id.tvLackToDiscount, "field 'tvLackToDiscount'");
    target.tvLackToDiscount = finder.castView(view, R.id.tvLackToDiscount, "field 'tvLackToDiscount'");
    view = finder.findRequiredView(source, R.id.tvNowDiscount, "field 'tvNowDiscount'");
    target.tvNowDiscount = finder.castView(view, R.id.tvNowDiscount, "field 'tvNowDiscount'");
  }

  /**
   * Clears exactly the fields set in bind, so the target no longer holds its view references; any
   * later access to them yields null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivStartPeoplePhoto = null;
    target.tvStartPeopleName = null;
    target.llInvolveMan = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.ivEncoding = null;
    target.tvGroupShopName = null;
    target.llNoAddressLayout = null;
    target.tLackMan = null;
    target.tvClassDiscount = null;
    target.tvLackToDiscount = null;
    target.tvNowDiscount = null;
  }
}
