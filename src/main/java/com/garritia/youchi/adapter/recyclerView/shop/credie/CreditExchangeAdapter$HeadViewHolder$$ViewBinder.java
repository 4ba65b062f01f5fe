/*
 * Fills the four header fields of CreditExchangeAdapter.HeadViewHolder from the views with
 * matching ids in the source, and sets them to null in unbind. ButterKnife.bind in the holder's
 * constructor reaches bind. Every view is required, so a header layout missing any of these ids
 * fails when the holder is created.
 */
package com.garritia.youchi.adapter.recyclerView.shop.credie;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CreditExchangeAdapter$HeadViewHolder$$ViewBinder<T extends CreditExchangeAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's SelectableRoundedImageView type, so the header layout must use
    // that view class for this id.
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserMi, "field 'tvUserMi'");
    target.tvUserMi = finder.castView(view, R.id.tvUserMi, "field 'tvUserMi'");
    view = finder.findRequiredView(source, R.id.tvHowToGet, "field 'tvHowToGet'");
    target.tvHowToGet = finder.castView(view, R.id.tvHowToGet, "field 'tvHowToGet'");
  }

  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserMi = null;
    target.tvHowToGet = null;
  }
}
