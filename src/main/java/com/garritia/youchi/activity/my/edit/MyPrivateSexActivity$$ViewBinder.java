/*
 * Connects MyPrivateSexActivity's two radio buttons and its back button to the activity. bind
 * looks up each required view in source, stores the two radio buttons in the target's fields, and
 * routes clicks through debouncing listeners to the target's handlers. unbind clears only the two
 * stored fields; the click listeners stay on the views.
 */
package com.garritia.youchi.activity.my.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateSexActivity$$ViewBinder<T extends MyPrivateSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.rbMan, "field 'rbMan' and method 'rbManOkOnClick'");
    target.rbMan = finder.castView(view, R.id.rbMan, "field 'rbMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbManOkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rbGirl, "field 'rbGirl' and method 'rbGirlOkOnClick'");
    target.rbGirl = finder.castView(view, R.id.rbGirl, "field 'rbGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbGirlOkOnClick();
      }
    });
    // The back button only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIbBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rbMan = null;
    target.rbGirl = null;
  }
}
