/*
 * Connects GuideActivity's three view fields to views found by id in the given source and routes
 * clicks on the btnGo view to btnGoOnClick; unbind clears the same fields again.
 */
package com.garritia.youchi.activity.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class GuideActivity$$ViewBinder<T extends com.garritia.youchi.activity.guide.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpContent, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vpContent, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.llPoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llPoint, "field 'llPoint'");
    // The btnGo view is looked up once and used both for the field and for the click listener,
    // which ignores rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'btnGoOnClick'");
    target.btnGo = finder.castView(view, R.id.btnGo, "field 'btnGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnGoOnClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.vpContent = null;
    target.llPoint = null;
    target.btnGo = null;
  }
}
