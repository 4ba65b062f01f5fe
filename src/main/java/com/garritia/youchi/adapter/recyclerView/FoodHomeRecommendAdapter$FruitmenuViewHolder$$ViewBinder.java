/*
 * Connects the recipe row holder to its layout: bind resolves fourteen ids against the source view
 * and stores each as its declared widget type, and unbind nulls the same fourteen fields. It
 * matches the follow-do binder except that it has no follow-image field, so the recipe layout
 * needs every id the follow-do layout has except that one.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Assigns each FruitmenuViewHolder field from its view id. A missing id makes findRequiredView
 * throw, naming the field, so the recipe layout must contain all of these.
 */
public class FoodHomeRecommendAdapter$FruitmenuViewHolder$$ViewBinder<T extends FoodHomeRecommendAdapter.FruitmenuViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All fourteen lookups use the same finder and source, in order. The first missing id or wrong
   * cast stops bind, leaving earlier fields set and later ones unset.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_userpic, "field 'imageviewUserpic'");
    target.imageviewUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_user_level, "field 'textviewUserLevel'");
    target.textviewUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_datetime, "field 'textviewDatetime'");
    target.textviewDatetime = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivFoodieFollowdoOwnerPicture, "field 'ivFoodieFollowdoOwnerPicture'");
    target.ivFoodieFollowdoOwnerPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'imageviewOwnerUserpic'");
    target.imageviewOwnerUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_food_name, "field 'textviewFoodName'");
    target.textviewFoodName = (TextView) view;
    // The lookup id ibPraise differs from the field btnPraise, as ibReprinted does from
    // btnReprinted, so an error message names the field. The ImageView cast also accepts an
    // ImageButton.
    view = finder.findRequiredView(source, R.id.ibPraise, "field 'btnPraise'");
    target.btnPraise = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ilPraise, "field 'ilPraise'");
    target.ilPraise = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ibReprinted, "field 'btnReprinted'");
    target.btnReprinted = (ImageView) view;
    // llLayout and rlReprinted are containers cast to LinearLayout and RelativeLayout, so the
    // layout must use those classes or subclasses of them for the casts to pass.
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlReprinted, "field 'rlReprinted'");
    target.rlReprinted = (RelativeLayout) view;
  }

  /**
   * Clears every field that inject set, leaving the holder without view references.
   */
  public void unbind(T target) {
    // Each null mirrors an assignment in bind, so keep the two lists in step whenever fields
    // change.
    target.textView = null;
    target.imageviewUserpic = null;
    target.textviewUsername = null;
    target.textviewUserLevel = null;
    target.textviewDatetime = null;
    target.textviewContent = null;
    target.ivFoodieFollowdoOwnerPicture = null;
    target.imageviewOwnerUserpic = null;
    target.textviewFoodName = null;
    target.btnPraise = null;
    target.ilPraise = null;
    target.btnReprinted = null;
    target.llLayout = null;
    target.rlReprinted = null;
  }
}
