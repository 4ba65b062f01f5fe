/*
 * Binds UserActivity's layout for ButterKnife. Eight views are stored in fields on the activity,
 * and eleven views get click listeners that call the activity's handler methods. The profile photo
 * is the only view that is both a field and a click target. unbind clears the eight fields when
 * the activity unbinds.
 */
package com.garritia.youchi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

/**
 * Unlike the login binder, fields are filled with a plain cast rather than finder.castView, so a
 * view of the wrong class ends in a ClassCastException.
 */
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing. The description string only names the field or
   * method in that error.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, so if an id is missing, findRequiredView throws at that point and
    // the views after it stay unbound.
    view = finder.findRequiredView(source, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    target.tvFollowerCount = (TextView) view;
    // ivUserPhoto is both an injected field and a click target, so it is looked up once and used
    // for both.
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'ivUserPhotoOnClick'");
    // The layout's view must be a SelectableRoundedImageView or a subclass of it, or this cast
    // throws.
    target.ivUserPhoto = (SelectableRoundedImageView) view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not start the same activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The listener captures target rather than view, so reusing the view variable for later
          // lookups does not change what this handler calls.
          target.ivUserPhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
    target.tvFansCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserlevel, "field 'tvUserlevel'");
    target.tvUserlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserSignature, "field 'tvUserSignature'");
    target.tvUserSignature = (TextView) view;
    // The field name textCost differs from the id text_cost; only the id decides which view is
    // found.
    view = finder.findRequiredView(source, R.id.text_cost, "field 'textCost'");
    target.textCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_user_gender, "field 'imageviewUserGender'");
    target.imageviewUserGender = (ImageView) view;
    // From here on, views are bound only for their click handlers and get no field on the
    // activity.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSet, "method 'tvSetOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvSetOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFans, "method 'llFansOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llFansOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFollow, "method 'llFollowOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llFollowOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llMessage, "method 'llMessageOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llMessageOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llTaskCard, "method 'llTaskCardOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llTaskCardOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFruitList, "method 'llFruitListOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llFruitListOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llRandomPhoto, "method 'llRandomPhotoOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llRandomPhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCollect, "method 'llCollectOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llCollectOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCard, "method 'llCardOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llCardOnClick();
        }
      });
  }

  /**
   * Only the injected fields are nulled. Click listeners stay on the views, and handler-only views
   * have nothing to clear.
   */
  public void unbind(T target) {
    // Every listener still holds target after unbind, since each one captures it.
    target.tvFollowerCount = null;
    target.ivUserPhoto = null;
    target.tvFansCount = null;
    target.tvUserName = null;
    target.tvUserlevel = null;
    target.tvUserSignature = null;
    target.textCost = null;
    target.imageviewUserGender = null;
  }
}
