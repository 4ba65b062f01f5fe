/*
 * Binds a SearchFruitListAdapter ViewHolder: bind finds seven views by id in source via the
 * Finder, casts one to ImageView, five to TextView and one to LinearLayout, and stores them on
 * target; unbind resets those seven fields to null.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SearchFruitListAdapter$ViewHolder$$ViewBinder<T extends SearchFruitListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Despite the tv prefix the field is an ImageView, so the view with this id must be an
    // ImageView or the cast on the next line throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tvFoodiePhoto, "field 'tvFoodiePhoto'");
    target.tvFoodiePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvFoodName, "field 'tvFoodName'");
    target.tvFoodName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStepCount, "field 'tvStepCount'");
    target.tvStepCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
    target.tvLikeCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
  }

  /**
   * Mirrors bind field for field; a lookup added there needs a matching null here.
   */
  public void unbind(T target) {
    target.tvFoodiePhoto = null;
    target.tvFoodName = null;
    target.tvDescription = null;
    target.tvStepCount = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.llLayout = null;
  }
}
