/*
 * Connects the follow-do row holder to its layout: bind reads fifteen ids from the source view,
 * casting each to the widget type its field declares, and unbind sets those fifteen fields back to
 * null. The fields can be read only after bind completes. A failed lookup stops bind partway, with
 * the earlier fields already assigned.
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
 * Assigns each FollowdoViewHolder field from its view id. findRequiredView throws when an id is
 * missing from the layout, and names the field in the message, so every id here must exist in the
 * follow-do layout.
 */
public class FoodHomeRecommendAdapter$FollowdoViewHolder$$ViewBinder<T extends FoodHomeRecommendAdapter.FollowdoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the given finder against the same source object, in the order the
   * fields are listed.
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
    // imageviewFollowImage is the one field this holder has that the recipe holder's binder lacks,
    // so the follow-do layout needs this extra id.
    view = finder.findRequiredView(source, R.id.imageview_follow_image, "field 'imageviewFollowImage'");
    target.imageviewFollowImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivFoodieFollowdoOwnerPicture, "field 'ivFoodieFollowdoOwnerPicture'");
    target.ivFoodieFollowdoOwnerPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'imageviewOwnerUserpic'");
    target.imageviewOwnerUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_food_name, "field 'textviewFoodName'");
    target.textviewFoodName = (TextView) view;
    // Here the id and the field name differ: the lookup uses ibPraise but the message quotes
    // btnPraise, so an error names the field rather than the id, and the same holds for
    // ibReprinted below. An ImageButton in the layout also passes this ImageView cast, because
    // ImageButton extends ImageView.
    view = finder.findRequiredView(source, R.id.ibPraise, "field 'btnPraise'");
    target.btnPraise = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ilPraise, "field 'ilPraise'");
    target.ilPraise = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ibReprinted, "field 'btnReprinted'");
    target.btnReprinted = (ImageView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlReprinted, "field 'rlReprinted'");
    target.rlReprinted = (RelativeLayout) view;
  }

  /**
   * Clears every field set by inject, so the holder keeps no view references after reset.
   */
  public void unbind(T target) {
    // Fields are nulled in bind order. Each of the fifteen assignments in bind has a line here,
    // and a new field needs a line in both places.
    target.textView = null;
    target.imageviewUserpic = null;
    target.textviewUsername = null;
    target.textviewUserLevel = null;
    target.textviewDatetime = null;
    target.textviewContent = null;
    target.imageviewFollowImage = null;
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
