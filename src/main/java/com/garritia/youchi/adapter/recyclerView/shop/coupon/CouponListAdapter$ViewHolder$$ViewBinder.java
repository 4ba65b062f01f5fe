/*
 * Fills the six view fields of CouponListAdapter.ViewHolder from the views with matching ids
 * inside the source, and sets them back to null in unbind. ButterKnife.bind(this, view) in the
 * holder's constructor reaches bind. Every lookup is required, so a layout missing any of these
 * ids fails when the holder is built instead of leaving a null field.
 */
package com.garritia.youchi.adapter.recyclerView.shop.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to each field's declared type, so in the inflated layout ivPhoto must be an
    // ImageView and btnGetCoupon a Button.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvMask, "field 'tvMask'");
    target.tvMask = finder.castView(view, R.id.tvMask, "field 'tvMask'");
    view = finder.findRequiredView(source, R.id.ivStataLogo, "field 'ivStataLogo'");
    target.ivStataLogo = finder.castView(view, R.id.ivStataLogo, "field 'ivStataLogo'");
    view = finder.findRequiredView(source, R.id.llInfoLayout, "field 'llInfoLayout'");
    target.llInfoLayout = finder.castView(view, R.id.llInfoLayout, "field 'llInfoLayout'");
    view = finder.findRequiredView(source, R.id.tvData, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tvData, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.btnGetCoupon, "field 'btnGetCoupon'");
    target.btnGetCoupon = finder.castView(view, R.id.btnGetCoupon, "field 'btnGetCoupon'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvMask = null;
    target.ivStataLogo = null;
    target.llInfoLayout = null;
    target.tvData = null;
    target.btnGetCoupon = null;
  }
}
