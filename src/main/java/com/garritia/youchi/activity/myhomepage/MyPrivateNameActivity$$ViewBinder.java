/*
 * Binds a nickname edit field and attaches debounced click handlers to an OK button and a back
 * button in a name-editing screen. Only the edit field is stored, so it is the one field that
 * unbind clears.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateNameActivity$$ViewBinder<T extends MyPrivateNameActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = (EditText) view;
    // btnOk is looked up only to attach its listener. The string names the method, so a missing id
    // reports which handler could not be wired.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnOkOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The handler name must match the activity's method exactly, and here it is spelled
          // ibBackOnclick.
          target.ibBackOnclick();
        }
      });
  }

  public void unbind(T target) {
    target.etNickName = null;
  }
}
