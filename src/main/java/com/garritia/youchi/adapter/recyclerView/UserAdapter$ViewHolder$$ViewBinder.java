/*
 * Copies the seven views of a user row into a UserAdapter.ViewHolder: the photo, the name and the
 * signature, the outer and inner follow layouts, the follow text and the follow icon. bind looks
 * up each one by resource id through the ButterKnife finder, which fails if an id is missing from
 * the layout. It then casts the view to the field's declared type, so ivUserPhoto receives the
 * rounded image view type that the holder declares. unbind sets all seven fields back to null,
 * releasing the holder's references to the views.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class UserAdapter$ViewHolder$$ViewBinder<T extends UserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.ivFollowIcon, "field 'ivFollowIcon'");
    target.ivFollowIcon = finder.castView(view, R.id.ivFollowIcon, "field 'ivFollowIcon'");
  }

  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSign = null;
    target.llFollowOutLayout = null;
    target.llFollowLayout = null;
    target.tvFollowText = null;
    target.ivFollowIcon = null;
  }
}
