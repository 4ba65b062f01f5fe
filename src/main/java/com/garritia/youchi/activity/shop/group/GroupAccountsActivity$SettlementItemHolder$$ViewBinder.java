/*
 * Fills the five view fields of one settlement row holder from that row's inflated view, in
 * ButterKnife's ViewBinder form. The holder's constructor calls ButterKnife.bind(this, view),
 * which reaches bind with the row view as source; unbind nulls the same fields.
 */
package com.garritia.youchi.activity.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GroupAccountsActivity$SettlementItemHolder$$ViewBinder<T extends GroupAccountsActivity.SettlementItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must exist in the row layout, or bind fails and names the field. No click handlers
    // are attached here; the activity sets them itself.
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

  @Override
  public void unbind(T target) {
    target.settlement_head = null;
    target.settlement_name = null;
    target.settlement_price = null;
    target.settlement_number = null;
    target.settlement_button = null;
  }
}
