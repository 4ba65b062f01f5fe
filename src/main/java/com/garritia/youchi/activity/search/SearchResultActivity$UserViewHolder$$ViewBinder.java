/*
 * Binds the eight views of one user result row to the fields of
 * SearchResultActivity.UserViewHolder. The holder's constructor calls ButterKnife.bind(this,
 * view), which reaches this binder with the inflated row as source. Every lookup is required, so
 * the user row layout must contain each id. No click listeners are set here; the activity attaches
 * them itself while it fills the list.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SearchResultActivity$UserViewHolder$$ViewBinder<T extends SearchResultActivity.UserViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in declaration order, and a missing or mistyped id stops binding at that
   * view with an exception naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llUserIsFollow, "field 'llUserIsFollow'");
    target.llUserIsFollow = finder.castView(view, R.id.llUserIsFollow, "field 'llUserIsFollow'");
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.ivFollowIcon, "field 'ivFollowIcon'");
    target.ivFollowIcon = finder.castView(view, R.id.ivFollowIcon, "field 'ivFollowIcon'");
    view = finder.findRequiredView(source, R.id.tvFollowText, "field 'tvFollowText'");
    target.tvFollowText = finder.castView(view, R.id.tvFollowText, "field 'tvFollowText'");
    view = finder.findRequiredView(source, R.id.llFollowLayout, "field 'llFollowLayout'");
    target.llFollowLayout = finder.castView(view, R.id.llFollowLayout, "field 'llFollowLayout'");
    view = finder.findRequiredView(source, R.id.llFollowOutLayout, "field 'llFollowOutLayout'");
    target.llFollowOutLayout = finder.castView(view, R.id.llFollowOutLayout, "field 'llFollowOutLayout'");
  }

  /**
   * Nulls the same eight fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.llUserIsFollow = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSign = null;
    target.ivFollowIcon = null;
    target.tvFollowText = null;
    target.llFollowLayout = null;
    target.llFollowOutLayout = null;
  }
}
