/*
 * Fills UserFruitListAdapter.ContentViewHolder through Butter Knife: bind resolves seven views of
 * a content row in source by resource id (the photo, the title, step count, time and difficulty
 * texts, ivShare and the rlLayout container), and unbind nulls them. It looks up no ivDelete, so
 * this row layout needs no delete icon.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class UserFruitListAdapter$ContentViewHolder$$ViewBinder<T extends UserFruitListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops bind at that lookup, and the fields after it keep whatever they held
    // before.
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
    view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
  }

  /**
   * Afterwards the holder holds no view references.
   */
  public void unbind(T target) {
    target.ivFoodiePhoto = null;
    target.tvTitle = null;
    target.tvStepCount = null;
    target.tvMaxSpendTime = null;
    target.tvDifficulty = null;
    target.ivShare = null;
    target.rlLayout = null;
  }
}
