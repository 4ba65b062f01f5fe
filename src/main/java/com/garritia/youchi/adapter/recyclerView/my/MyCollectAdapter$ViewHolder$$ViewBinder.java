/*
 * Fills MyCollectAdapter.ViewHolder through Butter Knife: bind finds seven views in source by id
 * (ivFoodiePhoto and the title, the user's photo, name and level, and the ivShare and ivDelete
 * icons), and unbind nulls those seven fields.
 */
package com.garritia.youchi.adapter.recyclerview.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * description: 我的-收藏食谱
 */
public class MyCollectAdapter$ViewHolder$$ViewBinder<T extends MyCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view; findRequiredView throws if any of the seven ids is missing from it,
   * and a cast fails if a view is not of its field's widget type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFoodiePhoto, "field 'ivFoodiePhoto'");
    target.ivFoodiePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivFoodiePhoto = null;
    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.ivShare = null;
    target.ivDelete = null;
  }
}
