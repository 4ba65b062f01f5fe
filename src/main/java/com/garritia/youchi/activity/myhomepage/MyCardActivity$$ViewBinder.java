/*
 * Copies six profile views of MyCardActivity into the target's fields: a QR code image, the name,
 * a sex icon, the follower and fan counts and the user photo. It then wires three click-only views
 * to ibBack, llFansOnClick and llFollowOnClick. All six fields are filled before any listener is
 * attached, so a missing click view fails only after every field is set. unbind reverses only the
 * six field assignments.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Binds MyCardActivity's injected fields and click handlers to views in the source. It runs from
 * ButterKnife.bind(this) after setContentView, so every id must exist in that layout.
 */
public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQrcodePath, "field 'tvQrcodePath'");
    // tvQrcodePath is cast to ImageView, not TextView, so the view at that id must be an ImageView
    // or the cast throws.
    target.tvQrcodePath = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    target.tvFollowerCount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
    target.tvFansCount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBack'");
    // Each listener is a separate debouncing instance, and a click that arrives before the
    // debounce re-arms on the main thread is dropped.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBack();
        }
      });
    // llFans and llFollow are reachable only through their listeners, which call into the target
    // with no arguments.
    view = finder.findRequiredView(source, R.id.llFans, "method 'llFansOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llFansOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFollow, "method 'llFollowOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llFollowOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.tvQrcodePath = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvFollowerCount = null;
    target.tvFansCount = null;
    target.ivUserPhoto = null;
  }
}
