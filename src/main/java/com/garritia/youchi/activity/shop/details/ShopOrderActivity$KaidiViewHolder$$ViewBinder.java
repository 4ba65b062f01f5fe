/*
 * Binds a KaidiViewHolder of ShopOrderActivity. bind finds the tvTitle, tvOrderStatus and
 * llkaidiLayout views under the holder's root and assigns them, and unbind nulls the three fields.
 * If a layout puts a view under one of these ids whose class does not match the field, castView
 * throws.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopOrderActivity$KaidiViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopOrderActivity.KaidiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.llkaidiLayout, "field 'llkaidiLayout'");
    target.llkaidiLayout = finder.castView(view, R.id.llkaidiLayout, "field 'llkaidiLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.llkaidiLayout = null;
  }
}
