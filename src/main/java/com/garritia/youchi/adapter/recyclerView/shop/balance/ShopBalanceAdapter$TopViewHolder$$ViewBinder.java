/*
 * Binds the header row of the balance screen (photo, name, coin count, balance and recharge
 * button) to ShopBalanceAdapter.TopViewHolder. bind finds each required view and casts it to the
 * field type, and unbind nulls all five fields.
 */
package com.garritia.youchi.adapter.recyclerView.shop.balance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class ShopBalanceAdapter$TopViewHolder$$ViewBinder<T extends ShopBalanceAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The photo field's type comes from the rounded-image library, so a layout view of another
    // type fails at this cast.
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserMi, "field 'tvUserMi'");
    target.tvUserMi = finder.castView(view, R.id.tvUserMi, "field 'tvUserMi'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge'");
    target.btnRecharge = finder.castView(view, R.id.btnRecharge, "field 'btnRecharge'");
  }

  /**
   * Fields are cleared in the same set bound above, so no view is still held after unbind.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserMi = null;
    target.tvMoney = null;
    target.btnRecharge = null;
  }
}
