/*
 * Fills MyTaskCardAdapter.ViewHolder through Butter Knife: bind sets six fields from the card view
 * passed as source (ivFoodiePhoto, the title, the user's photo, name and level, and the btnShare
 * button), and unbind sets them to null.
 */
package com.garritia.youchi.adapter.recyclerview.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * description:  我的-任务-任务卡
 */
public class MyTaskCardAdapter$ViewHolder$$ViewBinder<T extends MyTaskCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // Sharing here goes through a Button under R.id.btnShare, where the MyCollectAdapter row uses
    // the ImageView ivShare; the first five lookups use the same ids as that row.
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.btnShare = (Button) view;
  }

  public void unbind(T target) {
    target.ivFoodiePhoto = null;
    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.btnShare = null;
  }
}
