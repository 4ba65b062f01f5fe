/*
 * Connects a row holder to its views: bind asks the ButterKnife finder for thirteen ids in the
 * inflated source, casts each view to its field's widget type and stores it on the holder, and
 * unbind nulls those same thirteen fields. Both methods act only on the holder's fields, so the
 * two field lists must stay matched.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Assigns each TypePhotoHolder field from its view id, including the pager and its page tip. A
 * missing id in the photo layout makes findRequiredView throw, naming the field.
 */
public class FoodHomeRecommendAdapter$TypePhotoHolder$$ViewBinder<T extends FoodHomeRecommendAdapter.TypePhotoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run one after another, so if one throws, the fields assigned before it stay set
   * and the later ones keep whatever values they held.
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
    // The cast needs a support-library ViewPager under this id; any other view type fails with
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.vpFoodiehomePhoto, "field 'vpFoodiehomePhoto'");
    target.vpFoodiehomePhoto = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.textview_img_tip, "field 'textviewImgTip'");
    target.textviewImgTip = (TextView) view;
    // The id and the field name differ here, so a missing ibPraise view is reported as field
    // 'btnPraise'; ibReprinted and btnReprinted below work the same way.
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
   * Clears every field that inject set.
   */
  public void unbind(T target) {
    // After this, each field reads null until bind runs again.
    target.textView = null;
    target.imageviewUserpic = null;
    target.textviewUsername = null;
    target.textviewUserLevel = null;
    target.textviewDatetime = null;
    target.textviewContent = null;
    target.vpFoodiehomePhoto = null;
    target.textviewImgTip = null;
    target.btnPraise = null;
    target.ilPraise = null;
    target.btnReprinted = null;
    target.llLayout = null;
    target.rlReprinted = null;
  }
}
