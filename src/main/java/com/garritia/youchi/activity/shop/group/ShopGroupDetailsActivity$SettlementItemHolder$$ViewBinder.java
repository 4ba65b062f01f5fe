/*
 * Binds six views of one settlement entry into SettlementItemHolder. bind resolves each id in
 * source, casts it to the field's type and stores it. unbind sets all six fields back to null.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopGroupDetailsActivity$SettlementItemHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity.SettlementItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in order, and a missing or mistyped view throws at that step, leaving
   * the later fields unset. settlement_button is bound as a plain field with no listener, so any
   * click behaviour for it has to be attached by code that reads the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlJoinUserList, "field 'rlJoinUserList'");
    target.rlJoinUserList = finder.castView(view, R.id.rlJoinUserList, "field 'rlJoinUserList'");
    view = finder.findRequiredView(source, R.id.settlement_head, "field 'settlement_head'");
    target.settlement_head = finder.castView(view, R.id.settlement_head, "field 'settlement_head'");
    view = finder.findRequiredView(source, R.id.settlement_name, "field 'settlement_name'");
    target.settlement_name = finder.castView(view, R.id.settlement_name, "field 'settlement_name'");
    view = finder.findRequiredView(source, R.id.settlement_price, "field 'settlement_price'");
    target.settlement_price = finder.castView(view, R.id.settlement_price, "field 'settlement_price'");
    view = finder.findRequiredView(source, R.id.settlement_number, "field 'settlement_number'");
    target.settlement_number = finder.castView(view, R.id.settlement_number, "field 'settlement_number'");
    view = finder.findRequiredView(source, R.id.settlement_button, "field 'settlement_button'");
    target.settlement_button = finder.castView(view, R.id.settlement_button, "field 'settlement_button'");
  }

  /**
   * Sets the same six fields to null so the holder no longer references its views. Nothing else on
   * the views is changed.
   */
  @Override
  public void unbind(T target) {
    target.rlJoinUserList = null;
    target.settlement_head = null;
    target.settlement_name = null;
    target.settlement_price = null;
    target.settlement_number = null;
    target.settlement_button = null;
  }
}
