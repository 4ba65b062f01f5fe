/*
 * Fills the five view fields of the video comment adapter's row holder from views found by id, and
 * clears them again. Each id is looked up as a required view, so a row without one of these ids
 * fails immediately with the field name in the message. The view is then cast to the field's
 * declared type, and unbind sets every field back to null.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class CommentVideoMoreAdapter$ViewHolder$$ViewBinder<T extends CommentVideoMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the holder's constructor hands to ButterKnife.bind, and finder
   * resolves ids against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
