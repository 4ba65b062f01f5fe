/*
 * Fills the four views of one comment row from the given source, the inflated row, and nulls them
 * on unbind. Because lookups are scoped to that row, an id such as tvCreatedDate that the activity
 * layout also uses resolves to the row's own view. No listeners are set here; the activity
 * attaches them per row.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class VideoDetailsActivity$CommentViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.details.VideoDetailsActivity.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    target.ivCommentUserPhoto = finder.castView(view, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
  }

  @Override
  public void unbind(T target) {
    target.ivCommentUserPhoto = null;
    target.tvUserName = null;
    target.tvCreatedDate = null;
    target.ivComment = null;
  }
}
