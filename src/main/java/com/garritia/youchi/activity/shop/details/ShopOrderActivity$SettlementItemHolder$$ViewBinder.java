/*
 * Binds a SettlementItemHolder of ShopOrderActivity. bind takes the five views settlement_head
 * through settlement_button from under the row root and stores them in the holder, and unbind
 * nulls the same five fields.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopOrderActivity$SettlementItemHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopOrderActivity.SettlementItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settlement_head, "field 'settlement_head'");
    target.settlement_head = finder.castView(view, R.id.settlement_head, "field 'settlement_head'");
    view = finder.findRequiredView(source, R.id.settlement_name, "field 'settlement_name'");
    target.settlement_name = finder.castView(view, R.id.settlement_name, "field 'settlement_name'");
    view = finder.findRequiredView(source, R.id.settlement_price, "field 'settlement_price'");
    target.settlement_price = finder.castView(view, R.id.settlement_price, "field 'settlement_price'");
    view = finder.findRequiredView(source, R.id.settlement_number, "field 'settlement_number'");
    target.settlement_number = finder.castView(view, R.id.settlement_number, "field 'settlement_number'");
    // settlement_button is only stored. No click listener is attached here, so a tap has no effect
    // unless a listener is set on the field after bind.
    view = finder.findRequiredView(source, R.id.settlement_button, "field 'settlement_button'");
    target.settlement_button = finder.castView(view, R.id.settlement_button, "field 'settlement_button'");
  }

  /**
   * Nulling the fields ends the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.settlement_head = null;
    target.settlement_name = null;
    target.settlement_price = null;
    target.settlement_number = null;
    target.settlement_button = null;
  }
}
