/*
 * Binds the four views of one photo, video or news result row to SearchResultActivity.ViewHolder,
 * whose constructor calls ButterKnife.bind(this, view). The activity uses this one holder for all
 * three sections because they inflate the same row layout, and it attaches the row's click
 * listener itself.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SearchResultActivity$ViewHolder$$ViewBinder<T extends SearchResultActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llDetails, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.llDetails, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tvFollowUserName, "field 'tvFollowUserName'");
    target.tvFollowUserName = finder.castView(view, R.id.tvFollowUserName, "field 'tvFollowUserName'");
    view = finder.findRequiredView(source, R.id.tvFollowUserContent, "field 'tvFollowUserContent'");
    target.tvFollowUserContent = finder.castView(view, R.id.tvFollowUserContent, "field 'tvFollowUserContent'");
  }

  /**
   * Only the four fields are nulled.
   */
  @Override
  public void unbind(T target) {
    target.llDetails = null;
    target.ivPicture = null;
    target.tvFollowUserName = null;
    target.tvFollowUserContent = null;
  }
}
