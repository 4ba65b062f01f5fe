/*
 * Connects the nine widget fields of a comment row holder to the views of the inflated row. bind
 * looks up each id as a required view in the source and casts it into the matching field. unbind
 * sets the same nine fields back to null. The holder constructor reaches bind through
 * ButterKnife.bind, so every field is set before the adapter fills the row.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopCommentDetailsAdapter$ContentViewHolder$$ViewBinder<T extends ShopCommentDetailsAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, so the content row
   * layout must contain all nine ids. castView returns the view as the widget type that the
   * receiving field declares.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCommentData, "field 'tvCommentData'");
    target.tvCommentData = finder.castView(view, R.id.tvCommentData, "field 'tvCommentData'");
    view = finder.findRequiredView(source, R.id.tvCommentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tvCommentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.llPicture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.llPicture, "field 'llPicture'");
    view = finder.findRequiredView(source, R.id.tvBuyData, "field 'tvBuyData'");
    target.tvBuyData = finder.castView(view, R.id.tvBuyData, "field 'tvBuyData'");
    view = finder.findRequiredView(source, R.id.ivGood, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.ivGood, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tvIsLike, "field 'tvIsLike'");
    target.tvIsLike = finder.castView(view, R.id.tvIsLike, "field 'tvIsLike'");
    view = finder.findRequiredView(source, R.id.llIsLike, "field 'llIsLike'");
    target.llIsLike = finder.castView(view, R.id.llIsLike, "field 'llIsLike'");
  }

  /**
   * Clearing the fields drops the holder's references to the row widgets, so they cannot be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvCommentData = null;
    target.tvCommentContent = null;
    target.llPicture = null;
    target.tvBuyData = null;
    target.ivGood = null;
    target.tvIsLike = null;
    target.llIsLike = null;
  }
}
