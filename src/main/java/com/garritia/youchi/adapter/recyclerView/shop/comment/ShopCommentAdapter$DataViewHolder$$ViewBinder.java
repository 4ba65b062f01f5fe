/*
 * Wires the eight views of a comment row into the holder. bind looks up each id in the source and
 * stores the view in the field of the same name, and unbind nulls every field in the same order.
 * Each lookup is required, so the row layout has to contain all eight ids, including the like
 * icon, the like text and the surrounding like layout.
 */
package com.garritia.youchi.adapter.recyclerView.shop.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopCommentAdapter$DataViewHolder$$ViewBinder<T extends ShopCommentAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCommentData, "field 'tvCommentData'");
    target.tvCommentData = finder.castView(view, R.id.tvCommentData, "field 'tvCommentData'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.ivLike, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tvLike, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.llLikeLayout, "field 'llLikeLayout'");
    target.llLikeLayout = finder.castView(view, R.id.llLikeLayout, "field 'llLikeLayout'");
  }

  /**
   * Clearing every field means the holder no longer refers to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvCommentData = null;
    target.tvComment = null;
    target.viewLine = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llLikeLayout = null;
  }
}
