/*
 * Binds a StateListAdapter ViewHolder: bind looks up nine views by id in source through the
 * Finder, casting them to an ImageView, four TextViews, a LinearLayout, two ImageButtons and a
 * SelectableRoundedImageView, and sets them on target; unbind returns all nine fields to null.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class StateListAdapter$ViewHolder$$ViewBinder<T extends StateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_food_list_cover, "field 'imageviewFoodListCover'");
    target.imageviewFoodListCover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_food_list_name, "field 'textviewFoodListName'");
    target.textviewFoodListName = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_material_list, "field 'layoutMaterialList'");
    target.layoutMaterialList = (LinearLayout) view;
    // The id is ibPraise but the field and the quoted text say btnPraise, so a failure message
    // names btnPraise; the same holds for ibReprinted and btnReprinted below.
    view = finder.findRequiredView(source, R.id.ibPraise, "field 'btnPraise'");
    target.btnPraise = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ibReprinted, "field 'btnReprinted'");
    target.btnReprinted = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.imageView_userPic, "field 'imageViewUserPic'");
    target.imageViewUserPic = (SelectableRoundedImageView) view;
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_user_level, "field 'textviewUserLevel'");
    target.textviewUserLevel = (TextView) view;
  }

  /**
   * Each field set in bind is nulled here, so after unbind the holder holds none of the nine
   * views.
   */
  public void unbind(T target) {
    target.imageviewFoodListCover = null;
    target.textviewFoodListName = null;
    target.layoutMaterialList = null;
    target.btnPraise = null;
    target.btnReprinted = null;
    target.imageViewUserPic = null;
    target.textviewUsername = null;
    target.tvTime = null;
    target.textviewUserLevel = null;
  }
}
