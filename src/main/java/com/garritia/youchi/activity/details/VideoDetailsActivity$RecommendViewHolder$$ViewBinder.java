/*
 * Binds the six views of one recommended-video row from the inflated row passed as source, and
 * nulls them on unbind. Lookups are scoped to that row, so ivVideoPicture, tvTitle and
 * tvDescription here are not the activity's views with the same ids.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class VideoDetailsActivity$RecommendViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.details.VideoDetailsActivity.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // ibFavorite is cast to the holder's LinearLayout field, so the row layout must declare that
    // id on a LinearLayout or subclass, or castView fails when the row is bound.
    view = finder.findRequiredView(source, R.id.ibFavorite, "field 'ibFavorite'");
    target.ibFavorite = finder.castView(view, R.id.ibFavorite, "field 'ibFavorite'");
  }

  @Override
  public void unbind(T target) {
    target.ivVideoPicture = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPlayTime = null;
    target.tvFollowTitle = null;
    target.ibFavorite = null;
  }
}
