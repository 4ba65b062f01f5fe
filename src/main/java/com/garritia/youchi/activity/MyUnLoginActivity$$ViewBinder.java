/*
 * Attaches click listeners for MyUnLoginActivity's back and login views, which call ibBackOnClick
 * and btnLoginOnClick; no view is stored on the activity.
 */
package com.garritia.youchi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyUnLoginActivity$$ViewBinder<T extends MyUnLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnLoginOnClick();
      }
    });
  }

  /**
   * Left empty because bind assigns no fields; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
  }
}
