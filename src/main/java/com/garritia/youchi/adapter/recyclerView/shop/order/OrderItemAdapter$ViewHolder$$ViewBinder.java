/*
 * Binds the ten views of one order card to the fields of OrderItemAdapter.ViewHolder and releases
 * them again. bind resolves each id inside source, which is the inflated order item layout, and
 * casts the view to the field's declared type: llGoodLayout becomes a LinearLayout and the rest
 * become TextViews. The ViewHolder constructor reaches bind through ButterKnife.bind, so every
 * field is set before onBindViewHolder reads it.
 */
package com.garritia.youchi.adapter.recyclerView.shop.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OrderItemAdapter$ViewHolder$$ViewBinder<T extends OrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A layout that lacks one of these ids, or holds a different view type
   * under it, fails when the holder is created, with the quoted field description, rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.llGoodLayout, "field 'llGoodLayout'");
    target.llGoodLayout = finder.castView(view, R.id.llGoodLayout, "field 'llGoodLayout'");
    view = finder.findRequiredView(source, R.id.tvRealPayTitle, "field 'tvRealPayTitle'");
    target.tvRealPayTitle = finder.castView(view, R.id.tvRealPayTitle, "field 'tvRealPayTitle'");
    view = finder.findRequiredView(source, R.id.tvRealPayMoney, "field 'tvRealPayMoney'");
    target.tvRealPayMoney = finder.castView(view, R.id.tvRealPayMoney, "field 'tvRealPayMoney'");
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    view = finder.findRequiredView(source, R.id.tvReceiptGood, "field 'tvReceiptGood'");
    target.tvReceiptGood = finder.castView(view, R.id.tvReceiptGood, "field 'tvReceiptGood'");
    view = finder.findRequiredView(source, R.id.tvGOPay, "field 'tvGOPay'");
    target.tvGOPay = finder.castView(view, R.id.tvGOPay, "field 'tvGOPay'");
    view = finder.findRequiredView(source, R.id.tvDeleteOrder, "field 'tvDeleteOrder'");
    target.tvDeleteOrder = finder.castView(view, R.id.tvDeleteOrder, "field 'tvDeleteOrder'");
    view = finder.findRequiredView(source, R.id.tvReturnMoney, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tvReturnMoney, "field 'tvReturnMoney'");
  }

  /**
   * Nulls the same ten fields that bind filled, so the card's views are no longer held. Reading
   * the fields again needs a new bind.
   */
  @Override public void unbind(T target) {
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.llGoodLayout = null;
    target.tvRealPayTitle = null;
    target.tvRealPayMoney = null;
    target.tvCancelOrder = null;
    target.tvReceiptGood = null;
    target.tvGOPay = null;
    target.tvDeleteOrder = null;
    target.tvReturnMoney = null;
  }
}
