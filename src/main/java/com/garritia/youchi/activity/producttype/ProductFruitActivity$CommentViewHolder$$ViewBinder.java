/*
 * Fills a comment row holder with five views: the user photo, user name, user level, time and
 * comment text. They are found in whatever source the caller passes, and no click handlers are
 * attached. unbind clears the five fields.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ProductFruitActivity$CommentViewHolder$$ViewBinder<T extends ProductFruitActivity.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a row layout missing any of the five ids throws at that
   * lookup.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCommentContent, "field 'tvCommentContent'");
    target.tvCommentContent = (TextView) view;
  }

  public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTime = null;
    target.tvCommentContent = null;
  }
}
