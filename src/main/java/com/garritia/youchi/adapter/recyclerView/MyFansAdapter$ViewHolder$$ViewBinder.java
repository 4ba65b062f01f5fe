/*
 * Looks up the six views of a MyFansAdapter.ViewHolder row by id and stores them in the holder's
 * fields, then clears them on unbind. bind runs from ButterKnife.bind in the holder's constructor.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyFansAdapter$ViewHolder$$ViewBinder<T extends MyFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match the field's type. Otherwise the lookup fails with the
   * quoted field name in its message, so the row layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.llFollowOutLayout, "field 'llFollowOutLayout'");
    target.llFollowOutLayout = finder.castView(view, R.id.llFollowOutLayout, "field 'llFollowOutLayout'");
    view = finder.findRequiredView(source, R.id.llFollowLayout, "field 'llFollowLayout'");
    target.llFollowLayout = finder.castView(view, R.id.llFollowLayout, "field 'llFollowLayout'");
    view = finder.findRequiredView(source, R.id.tvFollowText, "field 'tvFollowText'");
    target.tvFollowText = finder.castView(view, R.id.tvFollowText, "field 'tvFollowText'");
  }

  /**
   * Nulls all six fields so the holder stops referencing the row views.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSign = null;
    target.llFollowOutLayout = null;
    target.llFollowLayout = null;
    target.tvFollowText = null;
  }
}
