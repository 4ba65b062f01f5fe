/*
 * Binds the text views and the divider view of a balance-record row to
 * ShopBalanceAdapter.DataViewHolder, and unbind clears all five fields. Each view is found by id
 * as a required view.
 */
package com.garritia.youchi.adapter.recyclerView.shop.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopBalanceAdapter$DataViewHolder$$ViewBinder<T extends ShopBalanceAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvData, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tvData, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // vLines is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
    target.vLines = view;
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvData = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.vLines = null;
  }
}
