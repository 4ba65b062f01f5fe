/*
 * Copies the four views of a LikeRandomPhotoMoreAdapter.ViewHolder out of its inflated row and
 * clears them again. bind looks up each id through the ButterKnife Finder, which throws if a
 * required view is absent, then casts the view to the type of the holder field with the same name.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class LikeRandomPhotoMoreAdapter$ViewHolder$$ViewBinder<T extends LikeRandomPhotoMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
  }

  /**
   * Nulls the same four fields that bind set, so the holder drops its references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.llLayout = null;
    target.tvUserName = null;
    target.tvCreatedDate = null;
  }
}
