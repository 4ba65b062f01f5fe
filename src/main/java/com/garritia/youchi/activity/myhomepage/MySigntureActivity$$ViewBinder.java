/*
 * Binds a signature edit field into a signature-editing screen and attaches debounced handlers to
 * its back and OK buttons. Only the edit field is kept, so it is the one field unbind clears.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MySigntureActivity$$ViewBinder<T extends MySigntureActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSignature, "field 'etSignature'");
    target.etSignature = (EditText) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnclick();
        }
      });
    // Reassigning view does not affect the listener above, because that listener holds its own
    // reference to target, not to this variable.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnOkOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.etSignature = null;
  }
}
