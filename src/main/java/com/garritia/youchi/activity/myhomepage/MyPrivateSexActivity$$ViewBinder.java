/*
 * Binds two radio buttons for a sex choice and a back button in a selection screen, and sends each
 * button's clicks to its own handler in the activity. The radio buttons are stored so the activity
 * can reach them later; the back button is only wired. unbind clears the two stored radio buttons.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateSexActivity$$ViewBinder<T extends MyPrivateSexActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This listener runs after the RadioButton's own toggle on a tap. A programmatic setChecked
    // does not call it, so rbManOnClick fires only for user taps.
    view = finder.findRequiredView(source, R.id.rbMan, "field 'rbMan' and method 'rbManOnClick'");
    target.rbMan = (RadioButton) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbManOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rbGirl, "field 'rbGirl' and method 'rbGirlOnClick'");
    target.rbGirl = (RadioButton) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbGirlOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnclick();
        }
      });
  }

  public void unbind(T target) {
    target.rbMan = null;
    target.rbGirl = null;
  }
}
