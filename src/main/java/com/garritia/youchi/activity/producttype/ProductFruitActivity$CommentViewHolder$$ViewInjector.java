package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ProductFruitActivity$CommentViewHolder$$ViewInjector {
  /**
   * Looks ids up inside one comment row, not the activity. That is why ivUserPhoto, tvUserName,
   * tvUserLevel and tvTime can share ids with the activity header without clashing.
   */
  public static void inject(ButterKnife.Finder finder, final ProductFruitActivity.CommentViewHolder target, Object source) {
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

  /**
   * Nulls the row's field references; the row view itself is untouched.
   */
  public static void reset(ProductFruitActivity.CommentViewHolder target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTime = null;
    target.tvCommentContent = null;
  }
}
