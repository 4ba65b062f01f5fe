/*
 * Binds the settings screen's views to fields of a SettingActivity and sends their clicks to its
 * handler methods. bind looks up each id with findRequiredView, which throws with the given
 * description if the layout lacks it. It casts the view into the target field where one exists and
 * attaches a click listener that calls the matching method. unbind nulls the four fields but
 * leaves the listeners on the views.
 */
package com.garritia.youchi.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.garritia.youchi.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the exception message if the id is missing, naming both
    // the field and the method that depend on it.
    view = finder.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'btnLoginOutOnClick'");
    target.btnLoginOut = finder.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'");
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap calls btnLoginOutOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnLoginOutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llModifyLayout, "field 'llModifyLayout' and method 'llModifyLayoutOnClick'");
    target.llModifyLayout = finder.castView(view, R.id.llModifyLayout, "field 'llModifyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.llModifyLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tbShowNotification, "field 'tbShowNotification'");
    target.tbShowNotification = finder.castView(view, R.id.tbShowNotification, "field 'tbShowNotification'");
    view = finder.findRequiredView(source, R.id.edition, "field 'edition'");
    target.edition = finder.castView(view, R.id.edition, "field 'edition'");
    // Ids bound only to a method have no field, so the shared view local is reused just to attach
    // the listener.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCleanCacheLayout, "method 'tvCleanCacheLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvCleanCacheLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llAboutLayout, "method 'llAboutLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.llAboutLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdateLayout, "method 'llUpdateLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.llUpdateLayoutOnClick();
      }
    });
  }

  /**
   * Only field references are cleared, so views set up here stop being reachable through the
   * activity.
   */
  @Override public void unbind(T target) {
    target.btnLoginOut = null;
    target.llModifyLayout = null;
    target.tbShowNotification = null;
    target.edition = null;
  }
}
