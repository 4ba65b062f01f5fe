/*
 * Copies the eight views of a NearGroupNewAdapter row into the matching ViewHolder fields, and
 * clears them on unbind. Each id is looked up with findRequiredView, which fails naming the field
 * when the layout lacks it, then castView casts the view to the field's type.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garritia.youchi.R;

public class NearGroupNewAdapter$ViewHolder$$ViewBinder<T extends NearGroupNewAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The row layout must contain all eight ids with matching widget types, or binding stops at the
   * first one that is missing or mismatched.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
    target.ivNearGroupProduct = finder.castView(view, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
    view = finder.findRequiredView(source, R.id.tvNearGroupNumber, "field 'tvNearGroupNumber'");
    target.tvNearGroupNumber = finder.castView(view, R.id.tvNearGroupNumber, "field 'tvNearGroupNumber'");
    view = finder.findRequiredView(source, R.id.tvNearGroupName, "field 'tvNearGroupName'");
    target.tvNearGroupName = finder.castView(view, R.id.tvNearGroupName, "field 'tvNearGroupName'");
    view = finder.findRequiredView(source, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
    target.tvNearGroupPrice = finder.castView(view, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
    view = finder.findRequiredView(source, R.id.tvShopPrice, "field 'tvShopPrice'");
    target.tvShopPrice = finder.castView(view, R.id.tvShopPrice, "field 'tvShopPrice'");
    view = finder.findRequiredView(source, R.id.tvNearGroupAlreadyNumber, "field 'tvNearGroupAlreadyNumber'");
    target.tvNearGroupAlreadyNumber = finder.castView(view, R.id.tvNearGroupAlreadyNumber, "field 'tvNearGroupAlreadyNumber'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    // groupnewrela is the container onBindViewHolder resizes to screen width.
    view = finder.findRequiredView(source, R.id.groupnewrela, "field 'groupnewrela'");
    target.groupnewrela = finder.castView(view, R.id.groupnewrela, "field 'groupnewrela'");
  }

  /**
   * Clears exactly the fields bind sets; adding a bound field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.ivNearGroupProduct = null;
    target.tvNearGroupNumber = null;
    target.tvNearGroupName = null;
    target.tvNearGroupPrice = null;
    target.tvShopPrice = null;
    target.tvNearGroupAlreadyNumber = null;
    target.btnSure = null;
    target.groupnewrela = null;
  }
}
