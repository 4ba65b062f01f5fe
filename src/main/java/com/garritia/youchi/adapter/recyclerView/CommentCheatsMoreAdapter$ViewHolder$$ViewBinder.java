/*
 * Connects the comment row holder's five fields to views in its layout. bind finds each id with
 * findRequiredView, which throws if the id is missing, and castView checks the view's type before
 * assignment. unbind nulls the same five fields so the holder drops its views.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CommentCheatsMoreAdapter$ViewHolder$$ViewBinder<T extends CommentCheatsMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names are used only in the error messages of a failed lookup or cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    target.ivCommentUserPhoto = finder.castView(view, R.id.ivCommentUserPhoto, "field 'ivCommentUserPhoto'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
  }

  @Override public void unbind(T target) {
    target.ivCommentUserPhoto = null;
    target.llLayout = null;
    target.tvUserName = null;
    target.tvCreatedDate = null;
    target.ivComment = null;
  }
}
