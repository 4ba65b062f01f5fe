/*
 * Fills the four views of one comment row into a CommentViewHolder. bind finds each required id
 * inside the row view passed as source and casts it into the holder's field, and unbind sets the
 * same four fields back to null. The holder's constructor reaches this binder by calling
 * ButterKnife.bind with the inflated row.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class RandomPhotoDetailActivity$CommentViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.details.RandomPhotoDetailActivity.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    target.ivCommentUserPhoto = finder.castView(view, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    // The lookup is scoped to the row, so this tvUserName does not clash with the activity's own
    // view of the same id.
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
