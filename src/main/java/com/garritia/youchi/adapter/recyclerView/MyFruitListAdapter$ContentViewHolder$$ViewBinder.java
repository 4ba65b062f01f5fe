/*
 * Fills MyFruitListAdapter.ContentViewHolder through Butter Knife: bind resolves eight views of
 * one content row in source by resource id, from the photo and text fields to the ivShare and
 * ivDelete icons and the rlLayout container, and casts each one to its field's type; unbind nulls
 * the same eight fields.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyFruitListAdapter$ContentViewHolder$$ViewBinder<T extends MyFruitListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFoodiePhoto, "field 'ivFoodiePhoto'");
    target.ivFoodiePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStepCount, "field 'tvStepCount'");
    target.tvStepCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMaxSpendTime, "field 'tvMaxSpendTime'");
    target.tvMaxSpendTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDifficulty, "field 'tvDifficulty'");
    target.tvDifficulty = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    // ivDelete is the only lookup this row has beyond the UserFruitListAdapter content row, so the
    // seven other ids are required by both binders.
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
  }

  /**
   * Touches only the holder's fields and leaves the views themselves unchanged.
   */
  public void unbind(T target) {
    target.ivFoodiePhoto = null;
    target.tvTitle = null;
    target.tvStepCount = null;
    target.tvMaxSpendTime = null;
    target.tvDifficulty = null;
    target.ivShare = null;
    target.ivDelete = null;
    target.rlLayout = null;
  }
}
