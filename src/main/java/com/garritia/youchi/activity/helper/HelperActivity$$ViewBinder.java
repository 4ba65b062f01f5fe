/*
 * Binds HelperActivity's three LinearLayout fields and its vEmptyview field from source, then
 * makes the back image call ivBackOnClick through a debounced listener. unbind reverses only the
 * four field assignments.
 */
package com.garritia.youchi.activity.helper;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class HelperActivity$$ViewBinder<T extends HelperActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLeftState, "field 'llLeftState'");
    target.llLeftState = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llRightState, "field 'llRightState'");
    target.llRightState = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llState, "field 'llState'");
    target.llState = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    // vEmptyview is kept as a plain View with no cast, so a widget of any type at that id is
    // accepted.
    target.vEmptyview = view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          // The clicked view passed in is ignored, because the handler takes no argument.
          target.ivBackOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.llLeftState = null;
    target.llRightState = null;
    target.llState = null;
    target.vEmptyview = null;
  }
}
