/*
 * Wires the nine views of a MessageCommentAdapter.CommentViewHolder from an inflated comment row
 * and releases them again. bind pairs each resource id with the holder field of the same name.
 * findRequiredView throws when the row lacks that id, and castView converts the view to the
 * field's type, so tvGoodRootLayout becomes the holder's LinearLayout and the others become
 * ImageView or TextView.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MessageCommentAdapter$CommentViewHolder$$ViewBinder<T extends MessageCommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The lookups do not depend on one another; each field is found and cast on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvReply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tvReply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ivGoodPicture, "field 'ivGoodPicture'");
    target.ivGoodPicture = finder.castView(view, R.id.ivGoodPicture, "field 'ivGoodPicture'");
    view = finder.findRequiredView(source, R.id.tvGoodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tvGoodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tvGoodInfo, "field 'tvGoodInfo'");
    target.tvGoodInfo = finder.castView(view, R.id.tvGoodInfo, "field 'tvGoodInfo'");
    view = finder.findRequiredView(source, R.id.tvGoodRootLayout, "field 'tvGoodRootLayout'");
    target.tvGoodRootLayout = finder.castView(view, R.id.tvGoodRootLayout, "field 'tvGoodRootLayout'");
    view = finder.findRequiredView(source, R.id.tvData, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tvData, "field 'tvData'");
  }

  /**
   * Nulls all nine fields assigned by bind, leaving the holder without references to its row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvReply = null;
    target.tvComment = null;
    target.ivGoodPicture = null;
    target.tvGoodName = null;
    target.tvGoodInfo = null;
    target.tvGoodRootLayout = null;
    target.tvData = null;
  }
}
