/*
 * Looks up the seven views of a MyCollectVideoAdapter.ViewHolder row by resource id, stores them
 * in the holder's fields and later clears them. bind runs from ButterKnife.bind in the holder's
 * constructor, and unbind sets every field back to null.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyCollectVideoAdapter$ViewHolder$$ViewBinder<T extends MyCollectVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first found as a required view in source and then cast to the field's declared
   * type. The quoted field name goes into ButterKnife's error message when the view is absent or
   * has the wrong type, so a row layout missing any of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    target.ivVideoPicture = finder.castView(view, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvPlayTime, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tvPlayTime, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.tvFollowTitle, "field 'tvFollowTitle'");
    target.tvFollowTitle = finder.castView(view, R.id.tvFollowTitle, "field 'tvFollowTitle'");
    view = finder.findRequiredView(source, R.id.ibFavorite, "field 'ibFavorite'");
    target.ibFavorite = finder.castView(view, R.id.ibFavorite, "field 'ibFavorite'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
  }

  /**
   * Dropping all seven references lets the row's views be released.
   */
  @Override public void unbind(T target) {
    target.ivVideoPicture = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPlayTime = null;
    target.tvFollowTitle = null;
    target.ibFavorite = null;
    target.llLayout = null;
  }
}
