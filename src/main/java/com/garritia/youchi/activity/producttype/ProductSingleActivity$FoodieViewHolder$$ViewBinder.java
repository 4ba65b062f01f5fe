/*
 * Fills a foodie item holder with four views from one item layout, and unbind nulls them again.
 * Nothing here attaches a listener, so the holder only gives access to the views.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class ProductSingleActivity$FoodieViewHolder$$ViewBinder<T extends ProductSingleActivity.FoodieViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated item view. ivUserPhoto must be a SelectableRoundedImageView in that
   * layout, or the cast fails.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If rlLayout is absent, findRequiredView throws, and the quoted text names the missing field
    // in the error. The later lookups never run in that case.
    view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (SelectableRoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }
  /**
   * Clears the four views bound in inject.
   */
  public void unbind(T target) {
    // Clears the same four fields in bind order. The item view and its children are not modified.
    target.rlLayout = null;
    target.ivPhoto = null;
    target.ivUserPhoto = null;
    target.tvTitle = null;
  }
}
