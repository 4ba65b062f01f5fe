/*
 * Binds the four views of one comment row to a CommentViewHolder, looking each id up only inside
 * the row view passed as source. unbind nulls the same fields.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CheatsDetailActivity$CommentViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.details.CheatsDetailActivity.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    target.ivCommentUserPhoto = finder.castView(view, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    // tvUserName is also an id in the activity layout, but this lookup is confined to the row
    // view, so it finds this row's own name text.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
  }
  /**
   * Clears only the holder's fields; the row view stays in whatever parent it was added to.
   */
  @Override
  public void unbind(T target) {
    target.ivCommentUserPhoto = null;
    target.tvUserName = null;
    target.tvCreatedDate = null;
    target.ivComment = null;
  }
}
