/*
 * Connects the views of MyPrivateMessageActivity's layout to its fields and click methods. bind
 * looks up each view by resource id in the given source through the finder, casts it to the
 * field's type and stores it on the target. For the five row layouts and the back button it also
 * attaches a click listener that calls the matching method on the target. unbind clears the fields
 * that bind set, so it belongs after bind, once the views are no longer needed.
 */
package com.garritia.youchi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateMessageActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.MyPrivateMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For every id, findRequiredView looks the view up, and the quoted text names the field or
   * method that needs it, so a missing id is reported against that member instead of leaving a
   * null field; castView then checks the view against the field's type using the same text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (com.joooonho.SelectableRoundedImageView) finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = (View) finder.findRequiredView(source, R.id.llUserPhoto, "field 'llUserPhoto' and method 'setllUserPhoto'");
    target.llUserPhoto = (android.widget.LinearLayout) finder.castView(view, R.id.llUserPhoto, "field 'llUserPhoto'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap opens the edit screen once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserPhoto();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = (android.widget.TextView) finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
    // Each row layout is both stored as a field and given a listener, which is why its description
    // names the field and the method together.
    view = (View) finder.findRequiredView(source, R.id.llUserName, "field 'llUserName' and method 'setllUserName'");
    target.llUserName = (android.widget.LinearLayout) finder.castView(view, R.id.llUserName, "field 'llUserName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserName();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (android.widget.ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = (View) finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = (android.widget.TextView) finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = (View) finder.findRequiredView(source, R.id.llUserSex, "field 'llUserSex' and method 'setllUserSex'");
    target.llUserSex = (android.widget.LinearLayout) finder.castView(view, R.id.llUserSex, "field 'llUserSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserSex();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth'");
    target.tvBirth = (android.widget.TextView) finder.castView(view, R.id.tvBirth, "field 'tvBirth'");
    view = (View) finder.findRequiredView(source, R.id.llUserBirth, "field 'llUserBirth' and method 'setllUserBirth'");
    target.llUserBirth = (android.widget.LinearLayout) finder.castView(view, R.id.llUserBirth, "field 'llUserBirth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserBirth();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = (android.widget.TextView) finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = (View) finder.findRequiredView(source, R.id.llUserSign, "field 'llUserSign' and method 'setllUserSign'");
    target.llUserSign = (android.widget.LinearLayout) finder.castView(view, R.id.llUserSign, "field 'llUserSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserSign();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (android.widget.TextView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.llUserPhone, "field 'llUserPhone' and method 'setllUserPhone'");
    target.llUserPhone = (android.widget.LinearLayout) finder.castView(view, R.id.llUserPhone, "field 'llUserPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setllUserPhone();
        }
      });
    // The back button has no field on the activity, so only its click listener is wired and unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setIbBackOnClick();
        }
      });
  }

  /**
   * Only the fields are set to null; the anonymous listeners stay attached to their views and keep
   * a reference to the target until those views go away.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.llUserPhoto = null;
    target.tvNickName = null;
    target.llUserName = null;
    target.ivSex = null;
    target.tvSex = null;
    target.llUserSex = null;
    target.tvBirth = null;
    target.llUserBirth = null;
    target.tvSign = null;
    target.llUserSign = null;
    target.tvPhone = null;
    target.llUserPhone = null;
  }
}
