/*
 * Links the sixteen view fields of OtherUserInfoAdapter.UserInfoViewHolder, the profile header
 * row, to the views with matching ids in its item view. Most fields go through findRequiredView
 * followed by castView. The three plain View separators are assigned straight from the lookup,
 * since their field type needs no cast. unbind nulls every one of those fields. The adapter relies
 * on all of them being set, because it writes text, colours, visibility and click listeners into
 * them on each bind.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OtherUserInfoAdapter$UserInfoViewHolder$$ViewBinder<T extends OtherUserInfoAdapter.UserInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the header layout must contain all sixteen of them. The first one
   * missing stops the bind with an error that names its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    target.tvFollowerCount = finder.castView(view, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    view = finder.findRequiredView(source, R.id.llFollowerLayout, "field 'llFollowerLayout'");
    target.llFollowerLayout = finder.castView(view, R.id.llFollowerLayout, "field 'llFollowerLayout'");
    view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tvFansCount, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.llFansLayout, "field 'llFansLayout'");
    target.llFansLayout = finder.castView(view, R.id.llFansLayout, "field 'llFansLayout'");
    // The field is declared as View, so the found view is stored without castView. The same
    // applies to vRandomPhotoLines and vCheatsLines below.
    view = finder.findRequiredView(source, R.id.vFollowTopLines, "field 'vFollowTopLines'");
    target.vFollowTopLines = view;
    view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tvFollow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tvRandomPhoto, "field 'tvRandomPhoto'");
    target.tvRandomPhoto = finder.castView(view, R.id.tvRandomPhoto, "field 'tvRandomPhoto'");
    view = finder.findRequiredView(source, R.id.vRandomPhotoLines, "field 'vRandomPhotoLines'");
    target.vRandomPhotoLines = view;
    // This view and rlCheatsRoot below act as the two tab areas whose clicks the adapter turns
    // into a data-state switch.
    view = finder.findRequiredView(source, R.id.rlRandomPhotoRoot, "field 'rlRandomPhotoRoot'");
    target.rlRandomPhotoRoot = finder.castView(view, R.id.rlRandomPhotoRoot, "field 'rlRandomPhotoRoot'");
    view = finder.findRequiredView(source, R.id.tvCheats, "field 'tvCheats'");
    target.tvCheats = finder.castView(view, R.id.tvCheats, "field 'tvCheats'");
    view = finder.findRequiredView(source, R.id.vCheatsLines, "field 'vCheatsLines'");
    target.vCheatsLines = view;
    view = finder.findRequiredView(source, R.id.rlCheatsRoot, "field 'rlCheatsRoot'");
    target.rlCheatsRoot = finder.castView(view, R.id.rlCheatsRoot, "field 'rlCheatsRoot'");
  }

  /**
   * Resets all sixteen header fields to null, matching the set that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSign = null;
    target.tvLevel = null;
    target.tvFollowerCount = null;
    target.llFollowerLayout = null;
    target.tvFansCount = null;
    target.llFansLayout = null;
    target.vFollowTopLines = null;
    target.tvFollow = null;
    target.tvRandomPhoto = null;
    target.vRandomPhotoLines = null;
    target.rlRandomPhotoRoot = null;
    target.tvCheats = null;
    target.vCheatsLines = null;
    target.rlCheatsRoot = null;
  }
}
